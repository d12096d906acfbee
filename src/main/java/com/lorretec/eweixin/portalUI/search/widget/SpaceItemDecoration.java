/*
 * Adds the same inset on all four sides of each item, so two neighbours end up 2×space apart and
 * edge items keep space from the border.
 */
package com.lorretec.eweixin.portalUI.search.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给每一项四周留出 space 像素的间隔（最近搜索的流式标签之间的空隙）。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.top = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
