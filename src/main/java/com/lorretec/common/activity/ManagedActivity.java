/*
 * Registers each instance with ActivityManager: it is pushed onto the managed stack and made
 * current after creation, then removed on destruction; subclasses set excludeFromFinish to survive
 * backToRoot.
 */
package com.lorretec.common.activity;

import android.os.Bundle;

/**
 * 被 ActivityManager 管理的Activity
 * 
 */
public class ManagedActivity extends BaseActivity {
	protected boolean excludeFromFinish = false;// 退到首页时不被强制关闭

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.type = 1;
		ActivityManager.getInstance().addManagedActivity(this);
		ActivityManager.getInstance().setCurrActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManager.getInstance().removeManagedActivity(this);
	}

}// end ManagedActivity
