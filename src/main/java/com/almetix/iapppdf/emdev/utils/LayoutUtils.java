/*
 * Makes a child view fill its parent by giving it MATCH_PARENT layout parameters of the class that
 * the parent's layout type expects.
 */
package com.almetix.iapppdf.emdev.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class LayoutUtils {

    private LayoutUtils() {
    }

    /**
     * Gives the view layout parameters of the parent's kind that make it fill the parent.
     */
    public static void fillInParent(final View parent, final View view) {
        final int mp = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams lp;
        // The LayoutParams subclass has to match the parent type, because each layout reads the
        // fields of its own subclass; an unrecognised parent gets plain ViewGroup parameters.
        if (parent instanceof FrameLayout) {
            lp = new FrameLayout.LayoutParams(mp, mp);
        } else if (parent instanceof RelativeLayout) {
            lp = new RelativeLayout.LayoutParams(mp, mp);
        } else if (parent instanceof LinearLayout) {
            final LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(mp, mp);
            // A weight of 1 lets the view share the leftover space along the LinearLayout's
            // orientation with any other weighted children.
            llp.weight = 1;
            lp = llp;
        } else {
            lp = new ViewGroup.LayoutParams(mp, mp);
        }
        view.setLayoutParams(lp);
    }
}
