/*
 * Pairs each toast placement with its Gravity flags; the constant's name is what AppSettings keeps
 * in preferences, so names must stay stable.
 */
package com.almetix.iapppdf.common.settings.types;

import android.view.Gravity;

/**
 * Where page-number and zoom toasts are shown; {@link #Invisible} shows none.
 */
public enum ToastPosition {
    Invisible(0),
    LeftTop(Gravity.LEFT | Gravity.TOP),
    RightTop(Gravity.RIGHT | Gravity.TOP),
    LeftBottom(Gravity.LEFT | Gravity.BOTTOM),
    Bottom(Gravity.CENTER | Gravity.BOTTOM),
    RightBottom(Gravity.RIGHT | Gravity.BOTTOM);

    /** Gravity passed to {@code Toast.setGravity}. */
    public final int position;

    ToastPosition(final int position) {
        this.position = position;
    }
}
