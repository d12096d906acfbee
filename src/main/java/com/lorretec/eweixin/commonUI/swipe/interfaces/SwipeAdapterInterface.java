/*
 * Lets SwipeItemMangerImpl look up each row's SwipeLayout view id by position.
 */
package com.lorretec.eweixin.commonUI.swipe.interfaces;

/**
 * 侧滑列表适配器需提供每行中 SwipeLayout 的视图 id
 */
public interface SwipeAdapterInterface {

    int getSwipeLayoutResourceId(int position);
}
