/*
 * Reports screen-on, screen-off and unlock events to a single ScreenStateListener. begin stores
 * the listener, registers a broadcast receiver for the three system actions on the given context,
 * and then queries PowerManager once. That query lets the listener learn the current state without
 * waiting for the next broadcast. The owner detaches the receiver with unregisterListener.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 监听屏幕点亮、熄灭和解锁（用户回到桌面）。begin 时按当前屏幕状态立即回调一次。
 */
public class ScreenListener {

    /**
     * 屏幕状态回调
     */
    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private final Context mContext;
    private final ScreenBroadcastReceiver mScreenReceiver;
    private ScreenStateListener mScreenStateListener;
    /**
     * Lets unregisterListener skip repeated calls. It is cleared before unregisterReceiver runs,
     * so it ends up false even if that call throws.
     */
    private boolean registered = false;

    public ScreenListener(Context context) {
        mContext = context;
        mScreenReceiver = new ScreenBroadcastReceiver();
    }

    /**
     * 开始监听
     */
    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        registerListener();
        // Runs after registration, so a change right after the query still arrives as a broadcast.
        // The listener may therefore receive the same state twice.
        getScreenState();
    }

    private void getScreenState() {
        PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if (mScreenStateListener == null || manager == null) {
            return;
        }
        // isInteractive reports whether the screen is on, not whether the keyguard is dismissed.
        // For that reason onUserPresent comes only from broadcasts.
        if (manager.isInteractive()) {
            mScreenStateListener.onScreenOn();
        } else {
            mScreenStateListener.onScreenOff();
        }
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);
        registered = true;
    }

    /**
     * 停止监听
     */
    public void unregisterListener() {
        if (registered) {
            registered = false;
            try {
                mContext.unregisterReceiver(mScreenReceiver);
            } catch (IllegalArgumentException e) {
                // 已被注销
            }
        }
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while no listener is set are dropped.
            if (mScreenStateListener == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mScreenStateListener.onUserPresent();
            }
        }
    }
}
