/*
 * Shows short centered toasts from any thread. Calls made off the main thread re-post themselves
 * to the main looper, and the one static Toast field lets each new message cancel the previous one
 * before it is shown.
 */
package com.ali.meeting.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 会议模块的提示：屏幕中间的短提示，后一条提示替换前一条。可在任意线程调用。
 */
public class CustomToast {

    private static Toast toast;

    public static void showToast(final Context context, final String msg) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, msg);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context is passed, so the static field does not hold the caller's
        // context.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
