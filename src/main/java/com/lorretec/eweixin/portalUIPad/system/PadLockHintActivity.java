/*
 * Shows a blocking hint that the device is locked, and closes itself once the lock ends. It learns
 * of the unlock in two ways: a broadcast receiver registered in childOnCreate, and a check of
 * DeviceModule's lock state each time the window regains focus. The back key is swallowed, so the
 * user leaves only by an unlock or by the exit button, whose exitPortal handler finishes every
 * activity tracked by ActivityManager. The receiver is unregistered in onDestroy.
 */
package com.lorretec.eweixin.portalUIPad.system;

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

/**
 * 设备加锁提示信息
 */
public class PadLockHintActivity extends EWeixinManagedActivity
{
	private final static String TAG = "PortalUI.System";
	private DeviceUnLockBroadcastReceiver unlockReceiver;
	@Override
	protected void childOnCreate()
	{
		Log.info(TAG, "LockHintActivity.onCreate()");
		super.childOnCreate();
		//隐藏虚拟键盘
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		unlockReceiver = new DeviceUnLockBroadcastReceiver();
		IntentFilter filter = new IntentFilter("com.se.kkplus.easyMI.deviceUnLock");
		// Only senders holding the named permission can deliver the unlock broadcast. The null
		// handler means onReceive runs on the main thread.
		registerReceiver(unlockReceiver, filter, "kk.permission.bc_secure", null);
		
		setContentView(R.layout.activity_lock_hint);
		TextView textView = (TextView) findViewById(R.id.hintMsg);
		String hint = this.getResources().getString(R.string.str_system_device_lock);
		textView.setText(hint);
		
		Button btn_exit = (Button) findViewById(R.id.btn_exit);
		btn_exit.setVisibility(View.VISIBLE);
	}
	
	public void exitPortal(View v)
	{
		ActivityManager.getInstance().finishAll();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// Rechecks the lock state whenever the window regains focus, so the hint also closes when
		// the device was unlocked without this broadcast reaching the receiver.
		if(hasFocus && !DeviceModule.getInstance().isDeviceLocked())
		{
			finish();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Guards against onDestroy running when childOnCreate never registered the receiver.
		if(unlockReceiver!=null){
			PadLockHintActivity.this.unregisterReceiver(unlockReceiver);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consuming the back key keeps the user from dismissing the hint while the device is still
		// locked.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private class DeviceUnLockBroadcastReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			PadLockHintActivity.this.finish();
		}
	}
}
