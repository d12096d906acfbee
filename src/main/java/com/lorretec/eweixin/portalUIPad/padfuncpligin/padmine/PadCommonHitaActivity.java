/*
 * Shows a fixed prompt asking the user to set a password, with a single button that opens
 * PadSettingGestureViewActivity with the "form_server" extra set to true and then closes the
 * prompt.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.se.kkplus.R;

public class PadCommonHitaActivity extends EWeixinManagedActivity {
	private TextView mTv_sure;
	private TextView mTv_content;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.common_hit_activity);
		initView();

	}

	private void initView() {
		mTv_sure = (TextView) findViewById(R.id.sure);
		mTv_content=(TextView) findViewById(R.id.content);
		mTv_content.setText(getResources().getString(R.string.m05_l_Please_set_heard_password));
		mTv_sure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				//前往设置页面
				Intent intent=new Intent(PadCommonHitaActivity.this,PadSettingGestureViewActivity.class);
				intent.putExtra("form_server", true);
				// The settings screen is started with FLAG_ACTIVITY_NEW_TASK, and finish removes
				// this prompt from the back stack.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Back is ignored, so the sure button is the only way to leave this screen.
	 */
	@Override
	public void onBackPressed() {

	}
}
