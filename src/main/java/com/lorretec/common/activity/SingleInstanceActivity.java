/*
 * Claims ActivityManager's single-instance slot on create, throwing if the slot is already held,
 * and frees it on destroy; type 2 reroutes launches.
 */
package com.lorretec.common.activity;

import android.os.Bundle;

public class SingleInstanceActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().setSingleInstanceActivity(this);
		this.type = 2;
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		ActivityManager.getInstance().setSingleInstanceActivity(null);
	}
}
