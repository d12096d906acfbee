/*
 * Scroller that ignores any requested duration and always animates over mDuration milliseconds,
 * which is 1500 unless setmDuration changes it. Both startScroll overloads pass the same fixed
 * duration to the superclass.
 */
package com.lorretec.eweixin.portalUI.ad;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定时长的 Scroller：ViewPager 翻页动画一律用 mDuration 毫秒。
 */
public class FixedSpeedScroller extends Scroller {

    private int mDuration = 1500;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The passed duration is discarded, so every scroll takes the same time whatever its
        // distance.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Affects only scrolls started after this call.
     */
    public void setmDuration(int time) {
        mDuration = time;
    }
}
