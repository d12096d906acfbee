/*
 * Displays the device-locked notice and closes itself once the device is unlocked. It learns of
 * the unlock in two ways: a permission-protected unlock broadcast handled by the inner receiver,
 * and a check of DeviceModule each time the window gains focus. Back is disabled, so the user can
 * leave only through the exit button, which finishes all activities tracked by ActivityManager.
 * The receiver registered in childOnCreate is unregistered in onDestroy.
 */
package com.lorretec.eweixin.portalUI.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.se.kkplus.R;

public class LockHintActivity extends EWeixinManagedActivity {

    private static final String TAG = "PortalUI.System";
    private DeviceUnLockBroadcastReceiver unlockReceiver;

    @Override
    protected void childOnCreate() {

        Log.info(TAG,"LockHintActivity.onCreate()");

        super.childOnCreate();

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 注册解锁后，此界面自动销毁的消息
        unlockReceiver = new DeviceUnLockBroadcastReceiver();
        IntentFilter ift = new IntentFilter("com.se.kkplus.easyMI.deviceUnLock");
        // Passing a permission means the broadcast is delivered only if its sender holds
        // "kk.permission.bc_secure".
        registerReceiver(unlockReceiver, ift, "kk.permission.bc_secure", null);

        // The layout is set after the receiver is registered, and the views below are looked up
        // from it.
        setContentView(R.layout.activity_lock_hint);

        TextView hintMsg = (TextView) findViewById(R.id.hintMsg);
        hintMsg.setText(this.getResources().getString(R.string.str_system_device_lock));

        // 设置是否显示退出按钮
        Button btnExit = (Button) findViewById(R.id.btn_exit);
        btnExit.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitPortal(View sender) {
        ActivityManager.getInstance().finishAll();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) { // 当本Activity真正显示时，才去判断状态
        if (hasFocus) {
            if (!DeviceModule.getInstance().isDeviceLocked()) {
                this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // The check skips unregistering when childOnCreate never reached the registration step.
        if (unlockReceiver != null) {
            unregisterReceiver(unlockReceiver);
        }
    }

    /**
     * Any unlock broadcast closes this activity; the intent's contents are not read.
     */
    private class DeviceUnLockBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LockHintActivity.this.finish();
        }
    }
}
