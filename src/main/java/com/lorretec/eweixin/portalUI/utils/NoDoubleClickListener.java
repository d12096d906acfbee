/*
 * A click listener that passes a click on to onNoDoubleClick only when more than
 * MIN_CLICK_DELAY_TIME ms have passed since the last click it passed on.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.view.View;

import java.util.Calendar;

/**
 * @类描述：防止双击事件
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Dropped clicks do not reset the timer: clicks at T, T+600 and T+1200 pass on only at T
        // and T+1200.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public void onNoDoubleClick(View v) {
    }
}
