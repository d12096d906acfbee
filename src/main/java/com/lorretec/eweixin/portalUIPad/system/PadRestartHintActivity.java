/*
 * Shows a message passed in the launching Intent under EXTRA_HINTMSG and offers only one way out.
 * Back is swallowed, and exitPortal finishes all tracked activities, stops EngineService and then
 * ends the process.
 */
package com.lorretec.eweixin.portalUIPad.system;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.se.kkplus.R;

/**
 * 显示提示信息，并结束应用
 */
public class PadRestartHintActivity extends EWeixinManagedActivity
{
	public static final String EXTRA_HINTMSG = "hintMsg";
	@Override
	protected void childOnCreate()
	{
		super.childOnCreate();
		
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		setContentView(R.layout.pad_m01_activity_lock_hint);
		Intent intent = getIntent();
		// A missing extra yields null, which the TextView shows as empty text.
		String hint = intent.getStringExtra(EXTRA_HINTMSG);
		TextView textView = (TextView) findViewById(R.id.hintMsg);
		textView.setText(hint);

		Button btn_exit = (Button) findViewById(R.id.btn_exit);
		btn_exit.setVisibility(View.VISIBLE);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void exitPortal(View v)
	{
		ActivityManager.getInstance().finishAll();
		// stopService returns false when no matching service was running, so the logged result
		// tells whether the engine was actually stopped here.
		boolean stopResult = stopService(new Intent(PadRestartHintActivity.this, EngineService.class));
		Log.info("System", "stopServiceResult:" + stopResult);
		// Ends the whole process with status 0 after the activities and the engine service are
		// stopped.
		System.exit(0);
	}
}
