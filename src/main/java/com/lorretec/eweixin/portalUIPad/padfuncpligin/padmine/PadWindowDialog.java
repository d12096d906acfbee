/*
 * Shows a cancel/confirm prompt as a floating overlay window added directly through the
 * WindowManager rather than through an activity. showPopupWindow inflates a new view from
 * forget_pwd_populayout and adds it, and hidePopupWindow removes it. The isShown flag makes a
 * second show a no-op until hide runs. Both buttons notify the optional listener and then hide the
 * window, and the back key hides it as well.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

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

public class PadWindowDialog {
    // 定义浮动窗口布局,
    private View mView = null;
    // 实例化的WindowManager系统服务
    private WindowManager mWindowManager = null;
    private Context mContext = null;
    private final static String LOG_TAG = "WindowUtils";
    /**
     * Public and boxed; written only by show and hide, it keeps addView and removeView paired.
     */
    public Boolean isShown = false;
    private int screenWidth;
    private OnPopuClickListener clickListener;

    public PadWindowDialog(Context context) {
        // Only the application context is kept, so the overlay holds no reference to the caller's
        // activity.
        mContext = context.getApplicationContext();
    }
    //显示弹出框
    public void showPopupWindow() {
        if (isShown) {
            return;
        }
        isShown = true;

        mWindowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        mView = setUpView(mContext);

        screenWidth = DeviceInfo.getScreenWidth();
        // 设置LayoutParams相关参数
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.windowAnimations = android.R.style.Animation_Dialog;
        params.format = PixelFormat.RGBA_8888;

        params.flags = WindowManager.LayoutParams.FLAG_DITHER;

        // From Android O on, apps must use TYPE_APPLICATION_OVERLAY, and earlier releases use
        // TYPE_SYSTEM_ALERT; both need the overlay permission.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else{
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // A fixed 300 dp width is converted to pixels, the height follows the content, and the
        // window is centred on screen.
        params.width = AndroidUtil.dip2px(mContext, 300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        mWindowManager.addView(mView, params);
    }

    public void setClickListener(OnPopuClickListener listener) {
        this.clickListener = listener;
    }


    // 隐藏弹出框
    public void hidePopupWindow() {
        // Guarded so that hiding twice, or before any show, does nothing.
        if (isShown && null != mView) {
            mWindowManager.removeView(mView);
            isShown = false;
        }
    }

    // 初始化弹出框里面view
    private View setUpView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(
                R.layout.forget_pwd_populayout, null);

        Button cnlBtn = (Button) view.findViewById(R.id.forget_cencel);
        Button okBtn = (Button) view.findViewById(R.id.forget_sure);

        // The listener runs before the window is removed, so isShown is still true inside the
        // callback.
        cnlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onCancelClick();
                }
                hidePopupWindow();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onSureClick();
                }
                hidePopupWindow();
            }
        });

        // The back key hides the popup and consumes the event; other keys pass through.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    hidePopupWindow();
                    return true;
                }
                return false;
            }
        });

        return view;
    }


    /**
     * The window hides itself after either callback, so implementers need not call
     * hidePopupWindow.
     */
    public interface OnPopuClickListener{
        //取消
        void onCancelClick();
        //确定
        void onSureClick();
    }

}
