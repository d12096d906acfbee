/*
 * Keeps at most one floating call window on screen using static state. createSmallWindow builds a
 * FloatWindowView, gives it overlay layout params and adds it to the system WindowManager.
 * removeWindow takes it off and clears the reference so that a later create builds a fresh one.
 */
package com.lorretec.eweixin.portalUI.avchat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.lorretec.common.util.AndroidUtil;

public class AVChatFlaotWindowManager {
    private static FloatWindowView smallWindow;
    private static Context mContext;

    private static WindowManager mWindowManager;

    /**
     * Caches the WindowManager from the first context passed; later calls reuse it even when a
     * different context is given, though mContext is overwritten every time.
     */
    private static WindowManager getWindowManager(Context context){
        mContext = context;
        if (mWindowManager == null) {
            mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    public static void createSmallWindow(Context context) {
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        windowManager.getDefaultDisplay().getHeight();
        // A second create while a window is showing does nothing, so only one overlay exists.
        if (smallWindow == null) {
            smallWindow = new FloatWindowView(context);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; older
            // releases use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            params.format = PixelFormat.RGBA_8888;
            // Touches outside the window pass through to whatever is beneath, and the window never
            // takes key focus.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL  | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.width = smallWindow.viewWidth;
            params.height = smallWindow.viewHeight;
            // The window starts with x at the full screen width in pixels and y 44 dp from the
            // top.
            params.x = screenWidth;
            params.y = AndroidUtil.dip2px(context, 44);
            // The view keeps this same params object, so its drag handling moves the window by
            // editing it.
            smallWindow.setParams(params);
            windowManager.addView(smallWindow, params);
        }
    }

    public static void removeWindow(Context context) {
        if (smallWindow != null) {
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(smallWindow);
            smallWindow = null;
        }
    }

}
