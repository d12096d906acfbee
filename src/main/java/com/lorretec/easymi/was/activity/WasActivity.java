/*
 * Base activity for app pages that ends itself when it gets the "com.se.kkplus.easyMI.was.exited"
 * broadcast and reports resume, pause and touch events through ActivityManager. The receiver,
 * registered in childOnCreate and removed in onDestroy, hands the command to innerHander, which
 * calls finish().
 */
package com.lorretec.easymi.was.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

/**
 * 所有应用运行页面的父类
 */
public class WasActivity extends TitleManageActivity{
	private InnerReceiver innerReceiver;
	
	@Override
	protected void childOnCreate(){
		super.childOnCreate();
		
		/*注册广播，用于接收退出Activity的命令*/
		innerReceiver = new InnerReceiver();
		IntentFilter filter = new IntentFilter("com.se.kkplus.easyMI.was.exited");
		// Only senders holding "kk.permission.bc_secure" can reach this receiver, so the exit
		// broadcast must be sent with that permission.
		registerReceiver(innerReceiver,filter,"kk.permission.bc_secure",null);
	}
	
	@Override
	protected void onDestroy(){
		// The null check and reset keep a second onDestroy, or one without childOnCreate, from
		// unregistering a receiver that is not registered.
		if(innerReceiver!=null){
			unregisterReceiver(innerReceiver);
			innerReceiver=null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.RESUME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.PAUSE);
	}
	
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		ActivityManager.sendActivityEventBC(this, ActivityManager.ActivityEvent.TOUCH);
	}
	
	private class InnerReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals("com.se.kkplus.easyMI.was.exited")){
				// finish() runs in handleMessage on the looper innerHander was created on, not
				// inside onReceive.
				innerHander.sendEmptyMessage(0);
			}
		}
	}
	
	private Handler innerHander = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			finish();
		}
	};
}
