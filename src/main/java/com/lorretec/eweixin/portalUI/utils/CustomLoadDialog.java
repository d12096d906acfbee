/*
 * Keeps at most one static loading dialog at a time, with a message and a phone or pad layout
 * chosen by DeviceUtil. showLoadDialog closes any earlier dialog before building a new one,
 * dismissLoadingDialog closes and forgets it, and setMessage updates the text of the current one.
 * Failures while showing or dismissing are swallowed, so a caller gets no error if the dialog
 * cannot appear.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.util.DeviceUtil;
import com.se.kkplus.R;

public class CustomLoadDialog {

    private static Dialog loadDialog;

    public static void showLoadDialog(Context context, String content, boolean isCancel){
        try {
            // Replacing the earlier dialog keeps the static field pointing at the one on screen,
            // so dismissLoadingDialog closes the right one.
            if( loadDialog != null ){
                loadDialog.dismiss();
                loadDialog = null;
            }
            
            loadDialog = new Dialog( context , R.style.common_dialog );
            loadDialog.setContentView( R.layout.m01_load_progress_dialog );

            LinearLayout phoneLayout = (LinearLayout) loadDialog.findViewById(R.id.phone_layout);
            LinearLayout padLayout = (LinearLayout) loadDialog.findViewById(R.id.pad_layout);

            if (DeviceUtil.isPadVersion()) {
                padLayout.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.GONE);
                TextView tv = (TextView)loadDialog.findViewById( R.id.pad_tv_content );
                tv.setText( content );
            }
            else {
                padLayout.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.VISIBLE);
                TextView tv = (TextView)loadDialog.findViewById( R.id.tv_content );
                tv.setText( content );
            }

            // isCancel governs both outside touches and Back, so with false the dialog stays until
            // dismissLoadingDialog runs or a new one replaces it.
            loadDialog.setCanceledOnTouchOutside( isCancel );
            Window window = loadDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims the content behind to 20 percent; FLAG_DIM_BEHIND makes the amount apply.
            lp.dimAmount = 0.2f;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            loadDialog.setCancelable( isCancel );
            loadDialog.show();
        } catch(Exception e) {}
    }

    public static void dismissLoadingDialog() {
        try {
            if( loadDialog != null ){
                loadDialog.dismiss();
                loadDialog = null;
            }
        } catch(Exception e) {}
    }

    public static void setMessage( String message ){
        // Does nothing when no dialog is current; it always writes tv_content, the view the phone
        // branch of showLoadDialog fills, so with the pad layout the visible pad_tv_content keeps
        // its first text.
        if( loadDialog != null ){
            //通过自定义类找到progressDialog里面的textview,具体看自定义ProgressDialog的布局文件
            TextView tv = (TextView)loadDialog.findViewById( R.id.tv_content );
            tv.setText( message );
        }
    }
}
