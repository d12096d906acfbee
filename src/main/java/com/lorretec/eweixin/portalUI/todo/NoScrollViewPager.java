/*
 * A ViewPager that ignores all touch input. Pages change only from code, and the single-argument
 * setCurrentItem jumps to the page without animation.
 */
package com.lorretec.eweixin.portalUI.todo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能用手指左右滑动的 ViewPager，只能由页签切换（setCurrentItem）。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here and in onInterceptTouchEvent leaves touches to the child views and
        // never starts a page drag.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // 页签切换不做滑动动画
        super.setCurrentItem(item, false);
    }
}
