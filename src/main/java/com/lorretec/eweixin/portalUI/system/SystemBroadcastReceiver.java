/*
 * Receives five system broadcasts sent under the "kk.permission.bc_secure" permission and turns
 * each into a user-facing response. Most actions first stop the web runtime with
 * stopAfterUserLogout and then start a hint activity through ActivityManager. The pad activities
 * are used when DeviceUtil reports a pad build, and the phone activities otherwise. The message
 * passed to them depends on the action and, for a device reset, on the reset reason. On the phone
 * build, a rooted device that is flagged as still usable gets a one-time RootTipDialog instead of
 * a shutdown. init must run before any broadcast arrives, and release undoes its registration.
 */
package com.lorretec.eweixin.portalUI.system;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.dialog.PerpetualBaseDialog;
import com.lorretec.eweixin.commonUI.dialog.PerpetualDialogManager;
import com.lorretec.eweixin.commonUI.dialog.RootTipDialog;
import com.lorretec.eweixin.portalUIPad.system.PadLockHintActivity;
import com.lorretec.eweixin.portalUIPad.system.PadRestartHintActivity;
import com.lorretec.eweixin.util.DeviceUtil;
import com.se.kkplus.R;

public class SystemBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "PortalUI.System"; // 系统处理
    /**
     * Created eagerly when the class loads, so each caller shares the one registered receiver.
     */
    private static SystemBroadcastReceiver instance = new SystemBroadcastReceiver();
    /**
     * Set the first time the root tip is shown; nothing in this class resets it, so the tip
     * appears at most once while this instance lives.
     */
    public Boolean rootTipShowed = false;
    private Context mContext;

    public static SystemBroadcastReceiver getInstance() {
        return instance;
    }

    private SystemBroadcastReceiver() {

    }

    /**
     * The context stored here is also used later for string lookups in onReceive, and release
     * relies on it to unregister.
     */
    public void init(Context context) {
        mContext = context;
        // System BC
        IntentFilter bcfilt = new IntentFilter();
        bcfilt.addAction("com.se.kkplus.easyMI.deviceLock");
        bcfilt.addAction("com.se.kkplus.easyMI.allUserDataClear");
        bcfilt.addAction("com.se.kkplus.easyMI.deviceReset");
        bcfilt.addAction("com.se.kkplus.easyMI.engineServiceStop");
        bcfilt.addAction("com.se.kkplus.easyMI.deviceRooted");

        // Only senders holding the named permission can reach this receiver.
        mContext.registerReceiver(this, bcfilt, "kk.permission.bc_secure", null);
    }

    public void release() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so release should follow exactly one init.
        mContext.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        Log.info(TAG, "SystemBroadcastReceiver.onReceive:" + action);

        // Pad and phone builds handle the same five actions; they differ in which activities they
        // open and in the rooted case.
        if (DeviceUtil.isPadVersion()) {
            if (action.equals("com.se.kkplus.easyMI.deviceLock")) {
                // 停止
                Was.getInstance().stopAfterUserLogout();
                Intent hint = new Intent(context, PadLockHintActivity.class);
                ActivityManager.getInstance().startActivity(hint);
            } else if (action.equals("com.se.kkplus.easyMI.allUserDataClear")) {
                Was.getInstance().stopAfterUserLogout();
                // 后台帐号被DP，所有帐号的会话数据被清除
                Intent hint = new Intent(context, PadRestartHintActivity.class);
                // The literal "hintMsg" is the same key as RestartHintActivity.EXTRA_HINTMSG used
                // on the phone side.
                hint.putExtra("hintMsg", mContext.getResources().getString(R.string.str_system_data_wiped));
                ActivityManager.getInstance().startActivity(hint);
            } else if (action.equals("com.se.kkplus.easyMI.deviceReset")) {
                Was.getInstance().stopAfterUserLogout();
                Intent hint = new Intent(context, PadRestartHintActivity.class);
                // If the reason extra is missing, the cast yields null, so the else branch shows
                // the clear-data message.
                DeviceManager.DeviceResetReason resetReason = (DeviceManager.DeviceResetReason) intent.getSerializableExtra("com.se.kkplus.easyMI.deviceResetReason");
                if (resetReason == DeviceManager.DeviceResetReason.Admin) {
                    hint.putExtra("hintMsg", context.getResources().getString(R.string.m01_str_system_opration_device_init));
                } else {
                    hint.putExtra("hintMsg", context.getResources().getString(R.string.m01_str_system_opration_clear_data));
                }
                ActivityManager.getInstance().startActivity(hint);
            } else if (action.equals("com.se.kkplus.easyMI.engineServiceStop")) {
                Was.getInstance().stopAfterUserLogout();
                Intent hint = new Intent(context, PadRestartHintActivity.class);
                hint.putExtra("hintMsg", mContext.getResources().getString(R.string.str_system_device_stop));
                ActivityManager.getInstance().startActivity(hint);
            } else if (action.equals("com.se.kkplus.easyMI.deviceRooted")) {
                // On pad the rooted case always stops the runtime and shows the failure message,
                // whatever the "canuse" extra says.
                Was.getInstance().stopAfterUserLogout();

                Intent hint = new Intent(context, PadRestartHintActivity.class);
                hint.putExtra("hintMsg", mContext.getResources().getString(R.string.str_device_copyright_fail));
                ActivityManager.getInstance().startActivity(hint);
            }
        } else {
            if (action.equals("com.se.kkplus.easyMI.deviceLock")) {
                // 停止
                Was.getInstance().stopAfterUserLogout();
                Intent hint = new Intent(context, LockHintActivity.class);
                ActivityManager.getInstance().startActivity(hint);
            } else if (action.equals("com.se.kkplus.easyMI.allUserDataClear")) {
                Was.getInstance().stopAfterUserLogout();
                // 后台帐号被DP，所有帐号的会话数据被清除
                Intent hint = new Intent(context, RestartHintActivity.class);
                hint.putExtra(RestartHintActivity.EXTRA_HINTMSG, mContext.getResources().getString(R.string.str_system_data_wiped));
                ActivityManager.getInstance().startActivity(hint);
            } else if (action.equals("com.se.kkplus.easyMI.deviceReset")) {
                Was.getInstance().stopAfterUserLogout();
                Intent hint = new Intent(context, RestartHintActivity.class);
                DeviceManager.DeviceResetReason resetReason = (DeviceManager.DeviceResetReason) intent.getSerializableExtra("com.se.kkplus.easyMI.deviceResetReason");
                if (resetReason == DeviceManager.DeviceResetReason.Admin) {
                    hint.putExtra(RestartHintActivity.EXTRA_HINTMSG, context.getResources().getString(R.string.m01_str_system_opration_device_init));
                } else {
                    hint.putExtra(RestartHintActivity.EXTRA_HINTMSG, context.getResources().getString(R.string.m01_str_system_opration_clear_data));
                }
                ActivityManager.getInstance().startActivity(hint);
            } else if (action.equals("com.se.kkplus.easyMI.engineServiceStop")) {
                Was.getInstance().stopAfterUserLogout();
                Intent hint = new Intent(context, RestartHintActivity.class);
                hint.putExtra(RestartHintActivity.EXTRA_HINTMSG, mContext.getResources().getString(R.string.str_system_device_stop));
                ActivityManager.getInstance().startActivity(hint);
            } else if (action.equals("com.se.kkplus.easyMI.deviceRooted")) {
                // A missing "canuse" extra defaults to false, which sends the broadcast down the
                // shutdown path.
                if(intent.getBooleanExtra("com.se.kkplus.easyMI.deviceRootedcanuse",false)){
                    // Check-then-set, so repeated rooted broadcasts show the tip only once; on
                    // this path the runtime is not stopped.
                    if(rootTipShowed){
                        return;
                    }else{
                        rootTipShowed = true;
                    }
                    Activity current = ActivityManager.getInstance().getCurrActivity();
                    // The dialog manager is pointed at the current activity before the dialog is
                    // pushed onto that same activity.
                    PerpetualDialogManager.getInstance().initContext(current);

                    RootTipDialog dialog = new RootTipDialog(context);
                    dialog.setOnClickListener(new PerpetualBaseDialog.OnDialogClickListener() {
                        @Override
                        public void onCancelClick() {

                        }
                        @Override
                        public void onSureClick() {
                            // Only the confirm button acts, sending the user-long-time-no-action
                            // broadcast; cancel and generic clicks do nothing.
                            BroadcastSender.getInstance().sendUserLongTimeNoActionBC();
                        }

                        @Override
                        public void onClick(View v) {

                        }


                    });
                    PerpetualDialogManager.getInstance().push(current, dialog);
                }else{
                    Was.getInstance().stopAfterUserLogout();
                    Intent hint = new Intent(context, RestartHintActivity.class);
                    hint.putExtra(RestartHintActivity.EXTRA_HINTMSG, mContext.getResources().getString(R.string.str_device_copyright_fail));
                    ActivityManager.getInstance().startActivity(hint);
                }
            }
        }
    }
}
