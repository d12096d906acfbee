/*
 * Process-wide singleton that holds the current main-screen controller and starts one of the main
 * activities by style code. init must run before loadUIStyle, because it stores the Context used
 * to start the activity and fills the map from style code to activity class name.
 */
package com.lorretec.eweixin.portalUI.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lorretec.common.log.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>类说明：首页界面管理器</p>
 */

public class MainUIManager {
	public final static String TAG = "MainUIManager";
	private static MainUIManager instance = new MainUIManager();

	Context context;
	IActivityController controller;
	Map<String,String> styleClassMap = new HashMap<String,String>();
	
	private MainUIManager(){		
	}
	
	public static MainUIManager getInstance(){
		return instance;
	}
	
	
	public IActivityController getController() {
		return controller;
	}

	public void setController(IActivityController controller) {
		this.controller = controller;
	}

	public void init(Context context){
		this.context = context;
		
		// Only these two codes are known; loadUIStyle sends any other code to default.
		styleClassMap.put("default","com.lorretec.eweixin.portalUI.main.KKMainActivity");
		styleClassMap.put("style1","com.lorretec.eweixin.portalUI.main.OtherKKMainActivity");
	}
	
	public void destory(){
		styleClassMap.clear();
	}
	
	public void loadDefault(){
		loadUIStyle("default");
	}
	
	public void loadUIStyle(String styleCode){
		// An unknown code falls back to the default style, which init maps to KKMainActivity.
		if(!styleClassMap.containsKey(styleCode)){
			loadDefault();
			return;
		}
		try {
			Intent intent = new Intent();
			String activityClass = styleClassMap.get(styleCode);
			// The class name is resolved inside this app's own package, so each style must name
			// one of this app's activities.
			intent.setComponent(new ComponentName(context.getPackageName(), activityClass));
			context.startActivity(intent);
		} catch (Throwable e) {
			Log.error(TAG, "启动styleCode "+styleCode,e);
		}
	}
	
	
}
