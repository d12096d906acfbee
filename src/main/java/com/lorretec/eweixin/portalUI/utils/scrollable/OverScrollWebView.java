/*
 * A WebView that always allows over-scroll and hands its touch, scroll-change and size-change
 * events to an OverScrollHelper. The helper reads the current scroll position through an
 * OverScrollMeasure callback that returns computeVerticalScrollOffset. init runs from every
 * constructor, so the helper exists before any event reaches the overrides.
 */
package com.lorretec.eweixin.portalUI.utils.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**滚动网页浏览器*/
public class OverScrollWebView extends WebView{

    private OverScrollHelper overScroll;

    public OverScrollWebView(Context context) {
        super(context);
        init();
    }

    public OverScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        overScroll = new OverScrollHelper(this);
        overScroll.setOnOverScrollMeasure(new OverScrollMeasure() {
            @Override
            public int getScrollY() {
                return OverScrollWebView.this.computeVerticalScrollOffset();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The helper sees each event first; when it returns true, the WebView's own touch handling
        // is skipped.
        return overScroll.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The helper is told before the WebView processes the change.
        overScroll.onScrollChanged();
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        overScroll.onSizeChanged(w, h, ow, oh);
        super.onSizeChanged(w, h, ow, oh);
    }

    /**
     * Exposes the helper so callers can configure it directly.
     */
    public OverScrollHelper getOverScroll() {
        return overScroll;
    }
}
