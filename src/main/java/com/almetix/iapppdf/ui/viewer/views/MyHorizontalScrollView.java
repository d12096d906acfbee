/*
 * Lays adapter items out in one horizontal LinearLayout inside the scroll view, mapping child i to
 * page firstIndex + i. A tap updates the adapter's selection and rebinds only the old and new
 * items. Scroll changes are checked against the ends of the strip, and the listener hears once per
 * arrival at the left or right end.
 */
package com.almetix.iapppdf.ui.viewer.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal strip of page thumbnails. Items come from a {@link HorizontalScrollViewAdapter}
 * whose keys are page indexes starting at the first index given here; a tap reports the page
 * index, and reaching either end of the strip reports which end was reached.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface OnCurrentItemChangeListener {
        void onCurrentItemChanged(boolean isRight);
    }

    /**
     * The only child of the scroll view; all items and the progress view live inside it.
     */
    private final LinearLayout container;
    private final int firstIndex;
    private final int viewHeight;
    private final int itemWidth;
    private HorizontalScrollViewAdapter adapter;
    private OnItemClickListener itemClickListener;
    private OnCurrentItemChangeListener itemChangeListener;
    private View progressView;
    /**
     * The edge seen at the last scroll change: -1 for left, 1 for right, 0 for neither. It makes
     * each arrival at an end report only once.
     */
    private int lastEdge;

    public MyHorizontalScrollView(Context context, int firstIndex, int viewHeight, int itemWidth) {
        super(context);
        this.firstIndex = firstIndex;
        this.viewHeight = viewHeight;
        this.itemWidth = itemWidth;
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnCurrentItemChangeListener(OnCurrentItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    /** Shows the loading view in place of the thumbnails. */
    public void showProgressView(View view) {
        // Any earlier progress view is removed first, so at most one is shown.
        hideProgressView();
        progressView = view;
        // Non-positive sizes fall back to WRAP_CONTENT.
        container.addView(view, new LinearLayout.LayoutParams(itemWidth > 0 ? itemWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                viewHeight > 0 ? viewHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void hideProgressView() {
        if (progressView != null) {
            container.removeView(progressView);
            progressView = null;
        }
    }

    /** Builds one item per thumbnail, for pages firstIndex .. firstIndex + count - 1. */
    public void initData(HorizontalScrollViewAdapter adapter) {
        this.adapter = adapter;
        // Every call rebuilds the strip from scratch, removing any progress view as well.
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = firstIndex + i;
            // Items are created with no view to reuse; refresh later passes the existing item back
            // so it is rebound in place.
            final View item = adapter.getView(page, null);
            // Each listener captures its own page, so a click reports the page of its item.
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the listener runs, so the adapter already
                    // holds the new selection when the listener is called.
                    select(page);
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v, page);
                    }
                }
            });
            container.addView(item);
        }
    }

    private void select(int page) {
        if (adapter == null) {
            return;
        }
        // setSelectPos returns the previous selection, so only that item and the new one are
        // rebound.
        int old = adapter.setSelectPos(page);
        refresh(old);
        refresh(page);
    }

    private void refresh(int page) {
        // Pages outside the strip, and children that are not LinearLayouts, are skipped. For
        // example, page 3 with firstIndex 5 gives -2 and nothing happens.
        int i = page - firstIndex;
        if (i >= 0 && i < container.getChildCount() && container.getChildAt(i) instanceof LinearLayout) {
            adapter.getView(page, (LinearLayout) container.getChildAt(i));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemChangeListener == null) {
            return;
        }
        // The left end is l at or below 0. The right end is reached when the visible right edge
        // meets the container width, such as l 600 plus width 400 on a 1000-wide container.
        int edge = 0;
        if (l <= 0) {
            edge = -1;
        } else if (l + getWidth() >= container.getWidth()) {
            edge = 1;
        }
        // Only arrival at a new edge is reported, with true meaning the right end. Leaving an edge
        // resets lastEdge to 0, so coming back reports again.
        if (edge != 0 && edge != lastEdge) {
            itemChangeListener.onCurrentItemChanged(edge > 0);
        }
        lastEdge = edge;
    }
}
