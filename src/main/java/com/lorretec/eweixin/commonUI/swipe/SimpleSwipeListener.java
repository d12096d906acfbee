/*
 * Empty SwipeListener so callers override only the callbacks they care about and ignore the other
 * three.
 */
package com.lorretec.eweixin.commonUI.swipe;

/**
 * SwipeListener 的空实现，只覆盖需要的回调即可
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onStartOpen(SwipeLayout layout) {
    }

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
