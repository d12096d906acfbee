/*
 * Builds and shows an anchored popup menu of setting buttons, assembled afresh on every call to
 * show from state set beforehand through the setters. The display type decides whether the
 * field-setting button appears. A global config flag decides whether the find-password button and
 * its divider appear, and an optional string relabels the field-setting button. Every button
 * reports through the single button listener and then dismisses the popup, and tapping the
 * background or pressing back also dismisses it; every dismissal, whatever its cause, then fires
 * the cancel listener.
 */
package com.lorretec.eweixin.portalUIPad.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.se.kkplus.R;

/***************************************************************
 * Description: 更多设置页面点击，弹出自定义弹出层
 **************************************************************/
public class PadMoreSettingPopuView {

    /**
     * Accepted by setType; any value other than TYPE_SINGLE, not only TYPE_DOUBLE, makes show
     * display the field-setting button.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_DOUBLE = 2;
    private int type = TYPE_SINGLE;
    private Context context;
    /**
     * Holds the popup built by the latest call to show; the click, key and dismiss handlers all
     * reach it through this field.
     */
    private PopupWindow popuWindow;
    private OnCancelListener onCancelListener;
    private OnButtonListenter onbuttonListenter;
    private String title;
    /**
     * Replaces the field-setting button's label in show when non-empty; null or an empty string
     * keeps the layout's own text.
     */
    private String buttonString;

    //构造方法
    public PadMoreSettingPopuView(Context context){
        this.context = context;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setButtonString(String string){
        this.buttonString = string;
    }

    public void setOnCancelListener(OnCancelListener listener){
        this.onCancelListener = listener;
    }


    /**
     * Read only while show builds the view, so it has to be called before show to take effect.
     */
    public void setType(int type) {
        this.type = type;
    }

    //初始化popuwindow
    public PopupWindow show(View view){
        RelativeLayout backgroundLayout = new RelativeLayout(context);
        backgroundLayout.setBackgroundColor(Color.parseColor("#00000000"));
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        backgroundLayout.setLayoutParams(relativeLayoutParams);
        LinearLayout layout = (LinearLayout)View.inflate(context, R.layout.pad_m01_moresetting_popuwindow_layout,null);
        Button fildSetting =  (Button) layout.findViewById(R.id.field_setting_button);
        final Button findPwd =  (Button) layout.findViewById(R.id.field_find_password);
        final TextView findPwdLine = (TextView) layout.findViewById(R.id.find_pwd_line);
        if (type == TYPE_SINGLE) {
            fildSetting.setVisibility(View.GONE);
        } else {
            fildSetting.setVisibility(View.VISIBLE);
        }
        Button serverSetting =  (Button) layout.findViewById(R.id.server_setting_button);
        Button cancel = (Button) layout.findViewById(R.id.cancel_delte_button);
        LinearLayout bg = (LinearLayout)layout.findViewById(R.id.bootompopu_layout);
        LinearLayout blankLayout = (LinearLayout)layout.findViewById(R.id.blankLayout);
        if (!TextUtils.isEmpty(buttonString)) {
            fildSetting.setText(buttonString);
        }
        // Any value other than the default "0" shows the find-password button and its divider; a
        // missing key yields "0", so both stay hidden.
        String openFindPwd = ConfigManager.getInstance().getGlobalConfig("kk_config_open_find_pwd", "0");
        if (openFindPwd.equals("0")) {
            findPwd.setVisibility(View.GONE);
            findPwdLine.setVisibility(View.GONE);
        }else {
            findPwd.setVisibility(View.VISIBLE);
            findPwdLine.setVisibility(View.VISIBLE);
        }
        // Lays the menu out at its content size, lifted by a bottom margin computed from 60
        // through AndroidUtil.px2dip.
        RelativeLayout.LayoutParams paramsLayout = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        paramsLayout.setMargins(0,0,0, AndroidUtil.px2dip(context,60));
        paramsLayout.addRule(RelativeLayout.ALIGN_BOTTOM);
        layout.setLayoutParams(paramsLayout);
        backgroundLayout.addView(layout);
        // The final true makes the window focusable, so it receives key input such as back while
        // it is open.
        popuWindow = new PopupWindow(backgroundLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popuWindow.setFocusable(true);
        popuWindow.setBackgroundDrawable(new BitmapDrawable());
        // With a background drawable set and outside touch enabled, a tap outside the popup
        // dismisses it, which in turn fires the cancel listener.
        popuWindow.setOutsideTouchable(true);
        //点击事件
        fildSetting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener is read at click time, so one set after show still receives the
                // click; with none set the popup just closes.
                if (onbuttonListenter != null){
                    onbuttonListenter.onfieldSureClick();
                }
                popuWindow.dismiss();
            }
        });

        // Reports oncancelClick and then dismisses, so the cancel listener fires right after; a
        // caller with both listeners set gets two notifications for one tap.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null){
                    onbuttonListenter.oncancelClick();
                }
                popuWindow.dismiss();
            }
        });

        serverSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null){
                    onbuttonListenter.onserverSureClick();
                }
                popuWindow.dismiss();
            }
        });

        findPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbuttonListenter != null){
                    onbuttonListenter.onFindPassWordClick();
                }
                popuWindow.dismiss();
            }
        });

        // Only dismisses; no button listener method is called for a background tap.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuWindow.dismiss();
            }
        });

        popuWindow.setAnimationStyle(R.style.AnimationFade);
        if (!popuWindow.isShowing()){
            popuWindow.showAsDropDown(view);
        }
        // The background layout must be focusable in touch mode to receive key events at all;
        // otherwise the back-key listener below would never run.
        bg.setFocusable(true);
        bg.setFocusableInTouchMode(true);
        bg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN dismisses once per press rather than again on key up;
                // returning false lets the event continue to other handlers.
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK){
                    popuWindow.dismiss();
                }
                return false;
            }
        });

        // Fires for every dismissal, including those caused by the buttons, the background, the
        // back key and outside touches.
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onCancelListener != null){
                    onCancelListener.onCancel();
                }

            }
        });
        // The returned window lets callers dismiss the popup themselves.
        return popuWindow;
    }

    public interface OnCancelListener{
        void onCancel();
    }

    /**
     * Each method matches one button; only one implementation is held at a time, registered
     * through setOnSureListenner.
     */
    public interface OnButtonListenter{
        void onfieldSureClick();
        void onFindPassWordClick();
        void onserverSureClick();
        void oncancelClick();
    }

    //设置按钮点击监听
    public void setOnSureListenner(OnButtonListenter listenter){
        this.onbuttonListenter = listenter;

    }
}
