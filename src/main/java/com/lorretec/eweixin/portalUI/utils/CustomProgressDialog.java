/*
 * Shows a full-screen loading overlay built from LoadingCircleLayout inside a PopupWindow. The
 * constructor builds the window once. show sets the hint and attaches the window to the activity's
 * decor view if it is not already up. It then starts the spinner and dot animations, and hide
 * stops both animations before dismissing.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.lorretec.common.log.Log;

public class CustomProgressDialog{
    Activity context;

    private LoadingCircleLayout popView;
    private PopupWindow popWindow;

    public CustomProgressDialog(Activity context){
        this.context = context;
        init();
    }

    private void init(){
        int width =  context.getResources().getDisplayMetrics().widthPixels ;//屏幕宽有多少像素
        int height = context.getResources().getDisplayMetrics().heightPixels;
        popView = new LoadingCircleLayout(context);
        // The popup is sized to the full display in pixels, so the translucent backdrop covers the
        // whole screen. Focus is switched off right after, so the popup does not take key input.
        popWindow = new PopupWindow(popView, width, height, true);
        popWindow.setFocusable(false);
    }

    public void show(String hint){
        Log.debug("ZHD", "show");
        popView.setHintString(hint);
        if (!popWindow.isShowing()) {
            popWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        popView.startRolling();
    }

    public void hide(){
        if(popWindow==null){
            Log.debug("popWindow", "pop = null");
            return;
        }
        popView.stopRolling();//停止加载进度条
        if(popWindow.isShowing()){
            Log.debug("popWindow","isShowing");
            popWindow.dismiss();
        }
    }

    public boolean isShowing(){
        return popWindow.isShowing();
    }


}
