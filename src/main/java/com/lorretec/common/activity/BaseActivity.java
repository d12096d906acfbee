/*
 * Base for the app's screens, tying each activity's lifecycle to ActivityManager and
 * TimerDetectedModule: resume and pause are reported as foreground changes, user interaction
 * refreshes the activity time, and resume makes the activity current. Subclasses put their setup
 * in childOnCreate, which onCreate runs only for fresh instances, because saved state always
 * carries a finish marker that makes a recreated instance finish itself. The base context is
 * wrapped with the locale from LanguageManager.
 */
package com.lorretec.common.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.eweixin.commonUI.dialog.PerpetualDialogManager;
import com.lorretec.eweixin.portal.language.LanguageContextWrapper;
import com.lorretec.eweixin.portal.language.LanguageManager;

/**
 * 基础activity
 * 
 */
public class BaseActivity extends Activity {
	public static final String TAG = "BaseActivity";
	protected Context context;
	/**
	 * 0 here, 1 for ManagedActivity and 2 for SingleInstanceActivity;
	 * ActivityManager.startActivity checks for 2.
	 */
	protected int type;
	private Handler baseInnerHander = new Handler();
	protected boolean needCheckHijack = false;
	protected boolean isShowEternalDialog = false;

	/**
	 * 由子类重写
	 */
	protected void childOnCreate() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is set, so this comes ahead of
		// childOnCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		context = this;
		
		if(PerpetualDialogManager.getInstance().isShowing()){
			PerpetualDialogManager.getInstance().perpetualShow(this) ;
		}

		// 被系统重建的activity直接结束
		if(savedInstanceState != null){
			boolean directive;
			// directive ends up as the stored finish flag; onSaveInstanceState always writes true,
			// so a rebuilt instance finishes and skips childOnCreate.
			if(directive = (directive = savedInstanceState.getBoolean("finish")) == true){
				Log.error(TAG, this.toString() + " 自杀");
				finish();
			}
			
			if (!directive) {
				childOnCreate();
			}
		}else {
			childOnCreate();
		}
		
	}

	
	public void onUserInteraction() {
		super.onUserInteraction();
		TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis()) ;
	}
	

	// 隐藏键盘
	public void hideSoftInputKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityManager.getInstance().setCurrActivity(this);
		ActivityManager.getInstance().setIsForeGround(true) ;
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityManager.getInstance().setIsForeGround(false) ;
		// False unless a subclass sets it.
		if(needCheckHijack){
			DeviceUtil.checkHijack(this,baseInnerHander);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Read back in onCreate when the system recreates the activity.
		outState.putBoolean("finish", true);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LanguageContextWrapper.wrap(newBase, LanguageManager.getInstance().getCurrentLocale()));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PerpetualDialogManager.getInstance().close(this) ;
	}

}// end class
