/*
 * Draws the visible pages with the platform canvas and turns touches into scrolling, flinging and
 * zooming. The view's own scroll position is the document scroll, always clamped between 0 and the
 * controller's maximum, and each change updates the current page. onDraw looks up a bitmap at the
 * drawn width, capped by GLConfiguration.maxTextureSize, and starts a decode when none is cached;
 * decodeComplete then asks for another frame. Zoom gestures go through the controller's ZoomModel,
 * whose listener rescrolls the view.
 */
package com.almetix.iapppdf.ui.viewer.viewers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.almetix.iapppdf.common.settings.AppSettings;
import com.almetix.iapppdf.core.AbstractViewController;
import com.almetix.iapppdf.core.DecodeServiceBase;
import com.almetix.iapppdf.core.Page;
import com.almetix.iapppdf.core.ViewState;
import com.almetix.iapppdf.droids.mupdf.codec.PageText;
import com.almetix.iapppdf.emdev.ui.gl.GLConfiguration;
import com.almetix.iapppdf.ui.viewer.IAppPDFActivity;
import com.almetix.iapppdf.ui.viewer.IView;
import com.almetix.iapppdf.ui.viewer.ViewerActivityController;

/**
 * The page view: draws the visible pages (rendered by the decode service, drawn scaled until a
 * sharper rendering arrives), scrolls and flings with the finger and zooms with two fingers or
 * a double tap. Scroll, fling and long press are reported to the activity's listeners.
 */
public class GLView extends View implements IView, DecodeServiceBase.DecodeCallback {

    private final ViewerActivityController base;
    /**
     * Drives flings and smooth page scrolls; computeScroll copies its position into the view's
     * scroll each frame.
     */
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private final Paint pagePaint = new Paint();
    /**
     * Filtering smooths bitmaps stretched into page bounds, such as a zoom-1 rendering drawn at a
     * higher zoom.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint markPaint = new Paint();
    /**
     * Set by onDestroy so that late decode callbacks no longer request redraws.
     */
    private boolean destroyed;

    public GLView(final ViewerActivityController base) {
        super(base.getActivity());
        this.base = base;
        this.scroller = new OverScroller(getContext());
        pagePaint.setColor(Color.WHITE);
        setBackgroundColor(Color.GRAY);
        setFocusable(true);
        setFocusableInTouchMode(true);
        gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(final MotionEvent e) {
                // A touch stops a running fling where it is. Returning true lets the detector
                // receive the rest of the gesture.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                return true;
            }

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float dx, final float dy) {
                // dx and dy are the distances moved since the last event, positive when the finger
                // moves left or up, so they add straight to the scroll.
                scrollByClamped((int) dx, (int) dy);
                // The listener gets the deltas as requested, even when clamping stopped the view
                // at an edge.
                final IAppPDFActivity a = activity();
                if (a != null && a.synchronizationOptionListener != null) {
                    a.synchronizationOptionListener.onScroll((int) dx, (int) dy);
                }
                return true;
            }

            @Override
            public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float vx, final float vy) {
                final AbstractViewController c = base.getDocumentController();
                // The fling is bounded by the controller's scroll range so it stops at the
                // document edges.
                final Rect limits = new Rect(0, 0, c.getMaxScrollX(), c.getMaxScrollY());
                startFling(vx, vy, limits);
                final IAppPDFActivity a = activity();
                if (a != null && a.synchronizationOptionListener != null) {
                    a.synchronizationOptionListener.onFling(vx, vy, limits);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(final MotionEvent e) {
                final float zoom = base.getZoomModel().getZoom();
                if (activity() == null || activity().zoomEnable) {
                    // A double tap toggles between zooms. Below 1.5 it goes to 2, otherwise back
                    // to 1, so 1.2 becomes 2 and 3.0 becomes 1. Without an IAppPDFActivity, zoom
                    // is always allowed.
                    base.getZoomModel().setZoom(zoom < 1.5f ? 2.0f : 1.0f);
                    base.getZoomModel().commit();
                }
                return true;
            }

            @Override
            public void onLongPress(final MotionEvent e) {
                final IAppPDFActivity a = activity();
                if (a != null && a.onPageLongPressListener != null) {
                    a.onPageLongPressListener.onPageLongPress(e.getX(), e.getY());
                }
            }
        });
        scaleGestures = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(final ScaleGestureDetector detector) {
                // When the activity has zoom disabled, the gesture is declined.
                if (activity() != null && !activity().zoomEnable) {
                    return false;
                }
                // Scale factors multiply, so two steps of 1.1 from zoom 1 give 1.21. Each step is
                // committed at once and so rescrolls the view.
                base.getZoomModel().setZoom(base.getZoomModel().getZoom() * detector.getScaleFactor());
                base.getZoomModel().commit();
                return true;
            }
        });
    }

    /**
     * Returns null when the controller's activity is not an IAppPDFActivity; every listener call
     * checks for this.
     */
    private IAppPDFActivity activity() {
        return base.getActivity() instanceof IAppPDFActivity ? (IAppPDFActivity) base.getActivity() : null;
    }

    public ViewerActivityController getBase() {
        return base;
    }

    @Override
    public View getView() {
        return this;
    }

    private void scrollByClamped(final int dx, final int dy) {
        final AbstractViewController c = base.getDocumentController();
        // Each axis is clamped to 0..max scroll; for example, scroll 950 plus 100 with a maximum
        // of 1000 ends at 1000.
        scrollTo(Math.max(0, Math.min(c.getMaxScrollX(), getScrollX() + dx)),
                Math.max(0, Math.min(c.getMaxScrollY(), getScrollY() + dy)));
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Every scroll, whether from fingers, flings or zoom, updates the controller's current
        // page.
        base.getDocumentController().updateCurrentPage();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        base.getDocumentController().onViewSizeChanged(w, h);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final IAppPDFActivity a = activity();
        // touchEnable is a static switch, and it refuses touches only when the activity is an
        // IAppPDFActivity.
        if (a != null && !IAppPDFActivity.touchEnable) {
            return false;
        }
        // The scale detector sees every event. The gesture detector is skipped during a pinch so
        // that two fingers do not also scroll.
        boolean handled = scaleGestures.onTouchEvent(event);
        if (!scaleGestures.isInProgress()) {
            handled = gestures.onTouchEvent(event) || handled;
        }
        // On finger lift with no fling running, the scroll is over and the listener is told. If a
        // fling started, computeScroll reports the end later instead.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && scroller.isFinished() && a != null
                && a.synchronizationOptionListener != null) {
            a.synchronizationOptionListener.onScrollFinished(getScrollX(), getScrollY(), true);
        }
        // Plain View handling runs only when neither detector consumed the event.
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // OverScroller still returns true on the call that ends the animation. The last position
        // is therefore applied, and the finished check below fires once.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished()) {
                final IAppPDFActivity a = activity();
                if (a != null && a.synchronizationOptionListener != null) {
                    a.synchronizationOptionListener.onScrollFinished(getScrollX(), getScrollY(), true);
                }
            }
        }
    }

    @Override
    public boolean isScrollFinished() {
        return scroller.isFinished();
    }

    @Override
    public void forceFinishScroll() {
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
    }

    @Override
    public void startFling(final float velocityX, final float velocityY, final Rect limits) {
        // Velocities are negated because a finger moving right or down should scroll toward
        // smaller coordinates. The limits become the minimum and maximum for X and Y.
        scroller.fling(getScrollX(), getScrollY(), -(int) velocityX, -(int) velocityY, limits.left, limits.right,
                limits.top, limits.bottom);
        postInvalidate();
    }

    @Override
    public void startPageScroll(final int dx, final int dy) {
        final AbstractViewController c = base.getDocumentController();
        // The target is clamped first, so the scroller travels only the distance that stays inside
        // the document.
        final int tx = Math.max(0, Math.min(c.getMaxScrollX(), getScrollX() + dx));
        final int ty = Math.max(0, Math.min(c.getMaxScrollY(), getScrollY() + dy));
        scroller.startScroll(getScrollX(), getScrollY(), tx - getScrollX(), ty - getScrollY());
        postInvalidate();
    }

    @Override
    public void redrawView() {
        postInvalidate();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        forceFinishScroll();
    }

    /**
     * Only a redraw is requested here, since onDraw takes the bitmap from the decode service's
     * cache. postInvalidate can be called from any thread.
     */
    @Override
    public void decodeComplete(final int pageIndex, final Bitmap bitmap) {
        if (!destroyed) {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final AbstractViewController c = base.getDocumentController();
        // ViewState supplies visibility and screen bounds for this frame; pages outside it are
        // neither drawn nor decoded.
        final ViewState state = ViewState.get(c);
        final DecodeServiceBase ds = base.getDecodeService();
        final int maxSide = GLConfiguration.maxTextureSize;
        // Search marks and selected text share the selection colour from the current settings.
        markPaint.setColor(AppSettings.current().getSelectTextColor());
        for (final Page page : base.getDocumentModel().getPages()) {
            if (!state.isVisible(page)) {
                continue;
            }
            final RectF b = state.getBounds(page);
            // A white page rectangle is drawn first, so the page shows even while no bitmap
            // exists.
            canvas.drawRect(b, pagePaint);
            final int docIndex = page.index.docIndex;
            // The width is capped by the texture limit and the height follows the aspect ratio; if
            // the height is then too large, it is capped and the width recomputed. For example,
            // bounds 3000 wide with max 2048 and ratio 0.5 give w 2048 and h 4096, which becomes h
            // 2048 and w 1024.
            int w = (int) Math.min(b.width(), maxSide);
            int h = (int) (w / page.getAspectRatio());
            if (h > maxSide) {
                h = maxSide;
                w = (int) (h * page.getAspectRatio());
            }
            // The bitmap is looked up by page and width, so each drawn width needs its own
            // rendering.
            Bitmap bmp = ds.getCached(docIndex, w);
            if (bmp == null) {
                // This view is the decode callback, so completion triggers decodeComplete and a
                // new frame.
                ds.decodePage(docIndex, w, h, state, this);
                // a rendering made for zoom 1 is drawn scaled until this one is ready
                final int w1 = (int) Math.min(page.getBounds(1.0f).width(), maxSide);
                bmp = ds.getCached(docIndex, w1);
            }
            // A recycled or missing bitmap is not drawn, and the white page rectangle stays
            // visible.
            if (bmp != null && !bmp.isRecycled()) {
                canvas.drawBitmap(bmp, null, b, bitmapPaint);
            }
            if (DecodeServiceBase.isNeedHighlight) {
                final int hh = base.getHighlightHeight();
                for (final RectF m : page.getSearchMatches()) {
                    // Stored fractions are mapped onto the page's screen bounds; for example, left
                    // 0.25 on a page drawn from x 100 with width 800 lands at 300.
                    final RectF r = new RectF(b.left + m.left * b.width(), b.top + m.top * b.height(),
                            b.left + m.right * b.width(), b.top + m.bottom * b.height());
                    // A positive highlight height keeps the mark's bottom and puts its top hh
                    // pixels above it, which draws a bar at the bottom of the match.
                    if (hh > 0) {
                        r.top = r.bottom - hh;
                    }
                    canvas.drawRect(r, markPaint);
                }
            }
            if (page.getSelectPageText() != null) {
                canvas.save();
                // Selected-text rectangles are in view coordinates. Translating by the scroll
                // cancels the canvas's scroll offset, so they stay fixed on screen.
                canvas.translate(getScrollX(), getScrollY());
                for (final PageText t : page.getSelectPageText()) {
                    if (t.getScreen_rect() != null) {
                        canvas.drawRect(t.getScreen_rect(), markPaint);
                    }
                }
                // restore pairs with the save above, so the next page is drawn in document
                // coordinates again.
                canvas.restore();
            }
        }
    }
}
