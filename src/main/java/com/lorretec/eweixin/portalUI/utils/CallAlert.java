/*
 * Shows a floating caller card over other apps during a phone call, filled from the contact
 * directory. init must run first: it reads the caller identification config, and only when that is
 * enabled starts CallAlertService, builds the overlay layout parameters and inflates the card.
 * showAlert adds the card to the WindowManager once, guarded by isShowing; closeAlert, also wired
 * to the card's close icon, removes it. release only turns off later showAlert calls.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.CallAlertService;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.se.kkplus.R;

public class CallAlert {
    private static final String TAG = "CallAlertService";
    /**
     * Set only by a passing config check in init and cleared by release; showAlert does nothing
     * while it is false.
     */
    private boolean useCallAlert;

    /**
     * showWin compares direction only with CALL_STATE_OUT; any other non-zero value, CALL_STATE_IN
     * included, gets the incoming title.
     */
    public static final int CALL_STATE_OUT = 1115;
    public static final int CALL_STATE_IN = 1116;

    public static final int PHONE_ALERT_ACTION_SHOW = 1111;
    public static final int PHONE_ALERT_ACTION_STOP = 1112;
    public static final int PHONE_ALERT_ACTION_PAUSE = 1113;
    public static final int PHONE_ALERT_ACTION_RESHOW = 1114;



    /**
     * Tracks whether phoneView is attached, so the same view is not added twice or removed when
     * absent.
     */
    private boolean isShowing = false;

    private static CallAlert instance;

    /**
     * 单例
     */
    public static CallAlert getInstance(){
        // Created on first call.
        if(instance == null){
            instance = new CallAlert();
        }
        return instance;
    }
    private CallAlert(){

    }

    private Context context;
    public void init(Context context){
        Log.debug(TAG, "init");
        this.context = context;
        // 是否可用来电提示功能
        boolean useCallerIden = ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_client_caller_iden", true);
        Log.debug(TAG, "useCallerIden = " + useCallerIden);
        if (!useCallerIden) {
            Log.debug(TAG, "来电提示配置项未开启！");
            // Returning here leaves wm, params and phoneView null and useCallAlert false.
            return;
        }
        context.startService(new Intent(context, CallAlertService.class));
        useCallAlert = true;
        // 获取WindowManager
        LayoutInflater inflater = LayoutInflater.from(context);
        wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // 设置LayoutParams(全局变量）相关参数
        params = new WindowManager.LayoutParams();

        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // versions use TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }

        // Not focusable, so the call screen keeps key input; not touch modal, so touches outside
        // the card pass to windows behind; also shown over the lock screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;

        params.width = AndroidUtil.dip2px(context, 336);
        params.height = AndroidUtil.dip2px(context, 193);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        // With TOP gravity, y moves the card 134dp down from the top edge.
        params.y = AndroidUtil.dip2px(context, 134);
        params.format = PixelFormat.RGBA_8888;

        // 新建悬浮窗控件
        phoneView = inflater.inflate(R.layout.phone_alert, null);

        alertTitle = (TextView) phoneView.findViewById(R.id.call_alert_title);
        alertIcon = (ImageView) phoneView.findViewById(R.id.call_alert_icon);
        alertName = (TextView) phoneView.findViewById(R.id.call_alert_name);
        alertPos = (TextView) phoneView.findViewById(R.id.call_alert_pos);
        alertDept = (TextView) phoneView.findViewById(R.id.call_alert_dept);
        ImageView alertClose = (ImageView) phoneView.findViewById(R.id.call_alert_close);
        alertClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAlert();
            }
        });

    }

    public void release(){
        Log.debug(TAG, "release");
        useCallAlert = false;
    }

    public void showAlert(){
        // Direction 0 shows the card with whatever texts it already holds.
        showAlert(0, null);
    }
    public void showAlert(int direction, PersonInfo info){
        if(useCallAlert) {
            showWin(direction, info);
        }
    }

    private WindowManager wm;
    private WindowManager.LayoutParams params;
    // 悬浮窗View
    private View phoneView;
    private ImageView alertIcon;
    private TextView alertTitle;
    private TextView alertName;
    private TextView alertPos;
    private TextView alertDept;

    private void showWin(int direction, PersonInfo info) {

        if(isShowing){
            return;
        }
        try {
            // Only a non-zero direction fills the texts, and then info must be non-null; any
            // exception here is caught below and the card is not added.
            if(direction != 0){
                // 设置界面标题
                String sTitle = context.getResources().getString(direction == CALL_STATE_OUT ?
                        R.string.m00_call_alert_title_out : R.string.m00_call_alert_title_in);
                alertTitle.setText(context.getResources().getString(R.string.m00_app_name) + sTitle);

                // 设置头像
                Bitmap icon = ContactModule.getInstance().getPersonIcon(info.userID, info.getNameN18i());
                alertIcon.setImageBitmap(icon);

                // 设置姓名
                alertName.setText(info.getNameN18i());

                // 设置职位
                String sPos = info.getPositionN18i();
                alertPos.setText(sPos);

                // 设置部门
                DeptInfo dInfo = ContactModule.getInstance().getDepartment(info.departmentID);
                // Without a department record the previous department text stays.
                if(dInfo != null){
                    String sDept = ContactModule.getInstance().getUserVisibleDeptString(dInfo);
                    alertDept.setText(sDept);
                }

            }
            // 添加悬浮窗
            wm.addView(phoneView, params);
            // Set only after addView returns, so a failed add leaves the flag false and a later
            // call tries again.
            isShowing = true;
        } catch (Exception e) {
            Log.error(TAG, "phoneView ", e);
        }
    }

    public void closeAlert(){
        if(isShowing) {
            try {
                // isShowing is cleared only when removal succeeds.
                wm.removeView(phoneView);
                isShowing = false;
            } catch (Exception e) {
                Log.error(TAG, "phoneView ", e);
            }
        }
    }
}
