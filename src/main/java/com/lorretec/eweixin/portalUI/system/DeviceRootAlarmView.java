/*
 * Shows a full-screen system overlay, inflated from device_root_dialog, that warns about the
 * device state. The class is a singleton built on the application context. showPopupWindow adds
 * the overlay and, two seconds later, registers itself as a foreground observer, so
 * notifyForeGround shows the overlay again when the app returns to the foreground and removes it
 * when the app leaves. Either button and the Back key call the optional listener and then
 * hidePopupWindow, which unregisters the observer and removes the window. The showFlag field stops
 * a second overlay from being added while one is up.
 */
package com.lorretec.eweixin.portalUI.system;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.eweixin.portalUI.setting.gesture.WindowDialog;
import com.se.kkplus.R;

public class DeviceRootAlarmView implements ActivityManager.ForeGroundObserver{

    private static DeviceRootAlarmView instance;
    private View mView = null;
    private WindowManager mWindowManager = null;
    private WindowDialog.OnPopuClickListener clickListener;
    private Context mContext = null;
    public Boolean showFlag = true;
    private int screenWidth;

    private DeviceRootAlarmView(Context context){
        mContext = context.getApplicationContext();
    }

    /**
     * Only the application context is kept, so the singleton does not hold an activity; the
     * context passed on later calls is ignored.
     */
    public static DeviceRootAlarmView getInstance(Context context){
        if(instance == null){
            instance = new DeviceRootAlarmView(context);
        }
        return instance;
    }

    public void showPopupWindow(){

        // showFlag is set back to true when the overlay is removed, so only one overlay is shown
        // at a time.
        if(!showFlag){
            return;
        }
        showFlag = false;
        Log.debug("pop","showPopupWindow");
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        //设置LayoutParam
        mView = setUpView(mContext);
        // Width and height are set to the screen size so the overlay covers the whole display.
        screenWidth = DeviceInfo.getScreenWidth();
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.windowAnimations = android.R.style.Animation_Dialog;

        params.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window's bounds pass to the windows behind
        // it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_DITHER;
        // From Android O onward, apps must use TYPE_APPLICATION_OVERLAY for overlays; earlier
        // versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        params.width = screenWidth;
        params.height = DeviceInfo.getScreenHeight();
        params.gravity = Gravity.CENTER;
        mWindowManager.addView(mView, params);

        // After a 2 s pause the observer is removed and added again, and from then on foreground
        // changes show or remove the overlay.
        new Thread(){
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {}
                ActivityManager.getInstance().removeForeGroundObserver(DeviceRootAlarmView.this);
                ActivityManager.getInstance().addForeGroundObserver(DeviceRootAlarmView.this);
            }
        }.start();
    }

    public void setClickListener(WindowDialog.OnPopuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Unlike removeOverlay, this also stops foreground tracking, so a dismissed overlay does not
     * come back on the next foreground.
     */
    public void hidePopupWindow() {
        try {
            ActivityManager.getInstance().removeForeGroundObserver(this);
        } catch (Exception e) {}
        removeOverlay();
    }

    private void removeOverlay() {
        // The flag is reset before removal is attempted, so a failed removal still lets the next
        // showPopupWindow run.
        showFlag = true;
        try {
            if (mView != null ) {
                mWindowManager.removeViewImmediate(mView);
            }
            if (mWindowManager != null) {
                mWindowManager = null;
            }
        } catch (Exception e) {}
    }

    private View setUpView(final Context context) {
        Log.debug("pop","setUpView");
        View view = LayoutInflater.from(context).inflate(R.layout.device_root_dialog, null);
        final Button cancel = (Button) view.findViewById(R.id.cancel);
        TextView sure =  (TextView)view.findViewById(R.id.sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null) {
                    clickListener.onCancelClick();
                }
                hidePopupWindow();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null) {
                    clickListener.onSureClick();
                }
                hidePopupWindow();
            }
        });
        // Back closes the overlay and returns true, so the key is consumed and not passed on.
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

    @Override
    public void notifyForeGround(boolean isForegronnd) {
        if(isForegronnd){
            showPopupWindow();
        }else{
            removeOverlay();
        }
    }
}
