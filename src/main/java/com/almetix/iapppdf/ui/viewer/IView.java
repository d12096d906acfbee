/*
 * Sets out the scrolling page view as the controller and activity use it: size, scroll position,
 * fling and smooth scroll, and redraw requests. ViewStub answers it with zero size and no effect
 * until a real view exists.
 */
package com.almetix.iapppdf.ui.viewer;

import android.graphics.Rect;
import android.view.View;

/**
 * The page view as the activity and controllers use it.
 */
public interface IView {

    /** The Android view, or null while there is none. */
    View getView();

    int getWidth();

    int getHeight();

    int getScrollY();

    void scrollTo(int x, int y);

    boolean isScrollFinished();

    void forceFinishScroll();

    /** Starts a fling with the given speed, kept inside the limits (scroll range). */
    void startFling(float velocityX, float velocityY, Rect limits);

    /** Scrolls smoothly by dx, dy. */
    void startPageScroll(int dx, int dy);

    void redrawView();

    void onDestroy();
}
