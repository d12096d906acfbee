/*
 * A null-object page view: it reports zero size and scroll, a null Android view and a finished
 * scroll, and ignores every command. Callers can therefore hold an IView before the real view
 * exists without null checks.
 */
package com.almetix.iapppdf.ui.viewer.stubs;

import android.graphics.Rect;
import android.view.View;

import com.almetix.iapppdf.ui.viewer.IView;

/**
 * The page view before there is one: no size, no scrolling, nothing to draw.
 */
public class ViewStub implements IView {

    /**
     * The stub has no state, so one shared instance serves every caller.
     */
    public static final ViewStub STUB = new ViewStub();

    private ViewStub() {
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getScrollY() {
        return 0;
    }

    @Override
    public void scrollTo(final int x, final int y) {
    }

    @Override
    public boolean isScrollFinished() {
        // It reports finished so callers that wait for a scroll to end never wait on the stub.
        return true;
    }

    @Override
    public void forceFinishScroll() {
    }

    @Override
    public void startFling(final float velocityX, final float velocityY, final Rect limits) {
    }

    @Override
    public void startPageScroll(final int dx, final int dy) {
    }

    @Override
    public void redrawView() {
    }

    @Override
    public void onDestroy() {
    }
}
