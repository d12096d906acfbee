/*
 * Process-wide singleton that debounces taps. It compares SystemClock.elapsedRealtime with the
 * time stored by an earlier call, keeping separate timestamps for the continuous-click and
 * double-click checks. It also builds repeatable view ids.
 */
package com.lorretec.common.util;

import android.os.SystemClock;

/**
 * 界面点击防抖与动态视图id
 */
public class UiUtil {
    /** 连续点击判定间隔(ms) */
    private static final long CONTINUOUS_CLICK_INTERVAL = 1000;
    /** 双击判定间隔(ms) */
    private static final long DOUBLE_CLICK_INTERVAL = 500;

    private static UiUtil instance = new UiUtil();
    private long lastClickTime = 0;
    private long lastDoubleCheckTime = 0;

    private UiUtil() {
    }

    public static UiUtil getInstance() {
        return instance;
    }

    /**
     * 距上次点击不足1秒时返回true（本次点击应忽略）；否则记录本次点击并返回false
     */
    public synchronized boolean isContinuousClick() {
        long now = SystemClock.elapsedRealtime();
        // A rejected click does not move lastClickTime, so the one-second window runs from the
        // last accepted click. isDoubleClick instead updates on every call.
        if (now - lastClickTime < CONTINUOUS_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 距上次调用不足0.5秒时返回true（视为双击）；每次调用都记录时间
     */
    public synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean ret = now - lastDoubleCheckTime < DOUBLE_CLICK_INTERVAL;
        lastDoubleCheckTime = now;
        return ret;
    }

    /**
     * 由布局中的原始id和序号拼出一个固定的新id（同样的参数总得到同样的结果），
     * 高8位放序号，不落在资源id区间内。
     */
    public int spliceViewId(int defaultId, int index) {
        // The index goes into the top byte and the low 24 bits of defaultId are kept. For example,
        // index 1 with defaultId 0x7f0a0012 gives 0x210a0012.
        return ((index + 0x20) << 24) | (defaultId & 0x00FFFFFF);
    }
}
