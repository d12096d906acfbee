/*
 * Activity that checks whether fingerprint use is possible and runs one fingerprint
 * authentication. Failures go back to the caller as RESULT_CANCELED with an int "isError" extra.
 * childOnCreate waits 500 ms, then initFinger checks hardware, a secure lock screen and enrolled
 * fingerprints in that order and stops at the first one missing. When all pass, the prompt dialog
 * is shown, and that dialog and the activity's handler are handed to the callback that drives
 * authentication. Outcomes arrive as handler messages; cancel or the back key in the dialog end
 * the activity with CODE_CANCEL.
 */
package com.lorretec.easymi.was.plugin.crypto;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserConfigManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerCallBackFactory;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;
import com.se.kkplus.R;

/**
 * 验证指纹
 */
public class FingerprintActivity extends TitleManageActivity{
	private Context mContext;
	private FingerprintManager mFingerprintManager;
	private CustomFingerDialog customDialog;

	/**
	 * Values put in the "isError" extra so the caller can tell the failure reasons apart.
	 */
	private final int CODE_NONSUPPORT = 1;
	private final int CODE_NOPASSWORD = 2;
	private final int CODE_NOFINGERPRINTS = 3;
	private final int CODE_CANCEL = 4;
	private final int CODE_LIMIT_TIMES = 6;
	private final int CODE_UNKNOWERROR = 9;

	@Override
	protected void childOnCreate(){
		super.childOnCreate();
		mContext = this;
		mFingerprintManager = FingerprintManager.getInstance(mContext);
		// initFinger runs on the handler's thread after 500 ms; handler is a field set when the
		// object is built, so it already exists here.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				initFinger();
			}
		},500);
	}

	private void initFinger() {
		Intent intent = new Intent();
		// 检查是否支持指纹识别
		if ( !mFingerprintManager.isHardwareDetected() ){
			intent.putExtra("isError",CODE_NONSUPPORT);
			setResult(RESULT_CANCELED,intent);
			finish();
			return;
		}
		// 支持指纹识别,
		if ( !mFingerprintManager.isKeyguardSecure() ){
			intent.putExtra("isError",CODE_NOPASSWORD);
			setResult(RESULT_CANCELED,intent);
			finish();
			return;
		}
		// 设置了锁屏密码,
		if ( !mFingerprintManager.hasEnrolledFingerprints() ){
			intent.putExtra("isError",CODE_NOFINGERPRINTS);
			setResult(RESULT_CANCELED,intent);
			finish();
			return;
		}
		// 有指纹录入,键盘安全,支持指纹,弹出指纹认证提示框
		verifyFingerDialog();
		// customDialog is created by verifyFingerDialog just above, so the callback gets the live
		// dialog to update and handler to send outcome messages to.
		FingerprintManager.onFingerCallback mFingerCallBack = FingerCallBackFactory.getInstance().getStandFingerCallback(this,handler,customDialog,false);
		mFingerprintManager.authenticateByOtherApp(mFingerCallBack);

	}

	/**
	 * 验证机主对话框
	 */
	public void verifyFingerDialog() {
		customDialog = new CustomFingerDialog(this, R.style.FingerDialog);
		String str = "";
		// The extra tip is filled in only when the gesture status is 3 and hasMayiFingerPring is
		// true; otherwise the empty string keeps the dialog's tip views hidden.
		if ((mFingerprintManager.getGestureStatus() == 3 ) && mFingerprintManager.hasMayiFingerPring()) {
			str = getString(R.string.m06_finger_use_mayi_tips);
		}
		customDialog.setOnCancelListener(getResources().getString(R.string.m06_finger_tip), str, new CustomFingerDialog.OnCloseListener() {
			@Override
			public void onCancel() {
				Log.debug("FingerprintManager", "FingerprintActivity customDialog onCancel");
				Intent intent = new Intent();
				// The result is set before the request is cancelled, the dialog closed and the
				// activity finished, so the caller receives CODE_CANCEL.
				intent.putExtra("isError",CODE_CANCEL);
				setResult(RESULT_CANCELED,intent);
				mFingerprintManager.cancelRequest();
				customDialog.dismiss();
				finish();
			}

			@Override
			public void onOpen() {
			}
		});
		customDialog.show();
		// Registered after show(). It handles the back key itself and returns true to consume it,
		// reporting CODE_CANCEL as the cancel button does; any other key returns false and keeps
		// its default handling.
		customDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
				if(keyCode==KeyEvent.KEYCODE_BACK){
					Log.debug("FingerprintManager", "FingerprintActivity customDialog KEYCODE_BACK");
					if (customDialog != null && customDialog.isShowing()){
						customDialog.dismiss();
					}
					Intent intent = new Intent();
					intent.putExtra("isError",CODE_CANCEL);
					setResult(RESULT_CANCELED,intent);
					finish();
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Built with no Looper argument, so it binds to the thread that creates the activity; the
	 * fingerprint callback sends its outcome messages here.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			Intent intent = new Intent();
			switch (msg.what){
				case 33://达到限制次数
					// Reaching the attempt limit ends the activity with CODE_LIMIT_TIMES in the
					// extra.
					intent.putExtra("isError",CODE_LIMIT_TIMES);
					setResult(RESULT_CANCELED,intent);
					finish();
					break;
				case 16://指纹验证成功
					UserSettingModule.getInstance().setNeedUserTimeout(true);//登录完成后需要进行超时判断（无用户不判断）
					// On success, user timeout tracking restarts from the current time.
					TimerDetectedModule.getInstance().reset();
					TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
					// The saved flag depends on the gesture status: 2 saves the fingerprint flag,
					// 3 saves the Mayi fingerprint flag, and any other status saves nothing. This
					// branch sets no result and does not finish the activity.
					switch (mFingerprintManager.getGestureStatus()){
						case 2:
							UserConfigManager.getInstance().saveUserConfigFingerprintPwd(true);
							break;
						case 3:
							UserConfigManager.getInstance().saveUserConfigMayiFingerprintPwd(true);
							break;
						default:
							break;
					}
					break;
				default:

					break;
			}
		}
	};
}
