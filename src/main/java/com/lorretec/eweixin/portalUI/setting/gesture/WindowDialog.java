/*
 * Shows a confirm-or-cancel prompt as an overlay window added through WindowManager with the
 * application context, so it is not tied to an activity window. showPopupWindow inflates a new
 * view and adds it, hidePopupWindow removes it, and isShown guards both so repeated calls do
 * nothing. Both buttons notify the optional OnPopuClickListener and then hide the window; the back
 * key hides it without notifying.
 */
package com.lorretec.eweixin.portalUI.setting.gesture;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.se.kkplus.R;

/**
 * 悬浮弹出框辅助类
 *
 */
public class WindowDialog {
    private static final String LOG_TAG                 = "WindowUtils";
    private              View mView                     = null;
    private              WindowManager mWindowManager   = null;
    private              Context mContext               = null;
    public Boolean isShown                      = false;
    private              int screenWidth;
    private OnPopuClickListener clickListener;

    /**
     * 实例化一个WindowDialog
     */
    public WindowDialog(Context context) {
        // Only the application context is kept, so the view is inflated and the window added
        // outside any activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 显示弹出框
     */
    public void showPopupWindow() {
        // Prevents adding a second overlay while one is up; the flag is public, so callers can
        // read it directly.
        if (isShown) {
            return;
        }
        isShown = true;
        // 获取WindowManager
        mWindowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // A fresh view is inflated on every show, so its button listeners are bound anew each
        // time.
        mView = setUpView(mContext);
        screenWidth = DeviceInfo.getScreenWidth();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.windowAnimations = android.R.style.Animation_Dialog;
        params.format = PixelFormat.RGBA_8888;
        params.flags = 4096;
        // 类型
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // 设置弹出框的宽高
        params.width = screenWidth - AndroidUtil.dip2px(mContext, 50);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 居中显示
        params.gravity = Gravity.CENTER;
        mWindowManager.addView(mView, params);
    }

    /**
     * The buttons read clickListener when clicked, so it can be set before or after the window is
     * shown.
     */
    public void setClickListener(OnPopuClickListener listener){
        clickListener = listener;
    }

    /**
     * 隐藏弹出框
     */
    public void hidePopupWindow() {
        // A hide while not shown does nothing; mWindowManager is set whenever mView is, since
        // showPopupWindow assigns both.
        if (isShown && null != mView) {
            mWindowManager.removeView(mView);
            isShown = false;
        }
    }

    private View setUpView(final Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.forget_pwd_populayout, null);
        Button forgetCancel = view.findViewById(R.id.forget_cencel);
        forgetCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener runs before the window is removed, so it fires even though hiding
                // follows.
                if(clickListener != null){
                    clickListener.onCancelClick();
                }
                hidePopupWindow();
            }
        });
        Button forgetSure = view.findViewById(R.id.forget_sure);
        forgetSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onSureClick();
                }
                hidePopupWindow();
            }
        });
        // Back hides the window without calling either listener method.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hidePopupWindow();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * 点击事件回调接口
     */
    public interface OnPopuClickListener{
        void onCancelClick();
        void onSureClick();
    }


}
