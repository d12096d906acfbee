/*
 * Lays out every item on each pass, left to right with wrapping, and records the total content
 * height so that scrolling can be clamped. onLayoutChildren scraps all views and calls layoutAll,
 * which places each child shifted up by verticalOffset. scrollVerticallyBy then moves the existing
 * children and updates that offset. Views are not recycled during scrolling, so every item stays
 * attached.
 */
package com.lorretec.eweixin.portalUI.search.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 流式布局：子项按顺序从左到右排列，一行放不下就换行（最近搜索标签）。
 * 内容高于 RecyclerView 时可上下滚动。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int verticalOffset = 0; // 已滚动的距离
    private int totalHeight = 0; // 全部内容的高度

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets RecyclerView measure wrap_content sizes from the laid-out children.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            totalHeight = 0;
            verticalOffset = 0;
            return;
        }
        // The pre-layout pass used for animations is skipped; the real layout pass follows it.
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        layoutAll(recycler);
    }

    private void layoutAll(RecyclerView.Recycler recycler) {
        int usableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int cw = w + lp.leftMargin + lp.rightMargin;
            int ch = h + lp.topMargin + lp.bottomMargin;
            // Wraps only when the item overflows and the line already holds something. An item
            // wider than the row therefore sits alone on its own line instead of wrapping forever.
            if (left + cw > getPaddingLeft() + usableWidth && left > getPaddingLeft()) {
                // 换行
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Subtracting verticalOffset keeps the current scroll position when the items are laid
            // out again.
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin - verticalOffset,
                    left + lp.leftMargin + w, top + lp.topMargin + h - verticalOffset);
            left += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        totalHeight = top + lineHeight + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A totalHeight of 100 in a 60 px view allows offsets from 0 to 40; content shorter than
        // the view allows no scrolling.
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int travel = dy;
        if (verticalOffset + dy < 0) {
            travel = -verticalOffset;
        } else if (verticalOffset + dy > maxOffset) {
            travel = maxOffset - verticalOffset;
        }
        verticalOffset += travel;
        offsetChildrenVertical(-travel);
        // Returning the clamped distance tells RecyclerView how much was used, which stops flings
        // at the edges.
        return travel;
    }
}
