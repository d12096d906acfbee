/*
 * Captures the zoom and the view rectangle once in get, so later scrolling does not change it.
 * isVisible tests the page's bounds at the captured zoom against the captured view.
 */
package com.almetix.iapppdf.core;

import android.graphics.RectF;

/**
 * Snapshot of the page view: zoom and the visible part of the document.
 */
public class ViewState {

    public final float zoom;
    /** Visible area in document coordinates (scroll position and view size). */
    public final RectF viewRect;

    private ViewState(final float zoom, final RectF viewRect) {
        this.zoom = zoom;
        this.viewRect = viewRect;
    }

    public static ViewState get(final AbstractViewController ctrl) {
        return new ViewState(ctrl.getBase().getZoomModel().getZoom(), ctrl.getViewRect());
    }

    /** The page's place in the document at this state's zoom. */
    public RectF getBounds(final Page page) {
        return page.getBounds(zoom);
    }

    public boolean isVisible(final Page page) {
        // RectF.intersects uses strict comparisons, so a page that only touches the view's edge
        // counts as not visible.
        return RectF.intersects(viewRect, getBounds(page));
    }
}
