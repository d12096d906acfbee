/*
 * Handles windows where adjustResize has no effect by resizing the content's first child to the
 * visible display height. A global layout listener compares the visible frame's bottom with the
 * last value it saw and, on a change, sets the child's LayoutParams height. reSet removes that
 * listener and restores the original height. Each assistActivity call builds its own instance and
 * listener.
 */
package com.lorretec.eweixin.commonUI.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 沉浸式（透明状态栏/全屏）界面下 adjustResize 不生效时的键盘适配：
 * 监听内容区可见高度，键盘弹出时把内容根视图的高度缩到可见区域，键盘收起时恢复。
 * 每次 assistActivity 都挂上一个新的监听，reSet 取下监听并恢复原来的高度。
 */
public class ChenJingET {

    private View mChildOfContent;
    private int usableHeightPrevious;
    private int originalHeight;
    private FrameLayout.LayoutParams frameLayoutParams;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static ChenJingET assistActivity(Activity activity) {
        return new ChenJingET(activity);
    }

    private ChenJingET(Activity activity) {
        // Assumes the content root is a FrameLayout; with no child, the other fields stay unset
        // and reSet returns early.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent == null) {
            return;
        }
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        // The raw LayoutParams height, kept so reSet can put it back.
        originalHeight = frameLayoutParams.height;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        };
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout pass with a nonzero bottom always
        // sets a height.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Hiding more than a quarter of the root height counts as the keyboard being open:
            // root 2000 with bottom 1200 gives 800 > 500, so the height becomes 1200; bottom 1900
            // gives 100, so the height becomes the full 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // 全屏模式下 top 为 0，可见高度即 bottom
        return r.bottom;
    }

    /**
     * 取消适配，恢复内容根视图原来的高度
     */
    public void reSet() {
        if (mChildOfContent == null) {
            return;
        }
        // Cleared after removal, so a second reSet only restores the height.
        if (layoutListener != null) {
            mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        frameLayoutParams.height = originalHeight;
        mChildOfContent.requestLayout();
        usableHeightPrevious = 0;
    }
}
