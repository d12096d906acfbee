/*
 * Holds the state of one webview page: user, app id, runtime info, screen orientation and mode,
 * and two independent string-keyed parameter maps.
 */
package com.lorretec.easymi.was.webruntime;

import android.content.pm.ActivityInfo;

import com.lorretec.common.config.Config;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.was.app.AppRuntimeInfo;

import java.util.HashMap;

public class WasWebviewContext {
	
	/**
	 * Holds params such as __onCreateEventData, __kkReady and __SSOTokenReady, which
	 * WasWebviewClient uses. It is separate from otherMap, so a key set in one map is never seen
	 * by the other map's getter.
	 */
	private HashMap<String,Object> map;
	
	private HashMap<String,Object> otherMap;
	
	private AppRuntimeInfo runtime;
	
	private String appID;
	
	private User user;
	
	/**
	 * Read from the "Engine" config item WasViewDefaultOrient, with portrait passed as the
	 * default.
	 */
	private int screenOrientation = Config.getInstance().getMoudle("Engine").getIntItem(
			"WasViewDefaultOrient",
			ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	
	private int screenMode;
	
	public WasWebviewContext(User user,String appID,AppRuntimeInfo appInfo){
		
		this.appID = appID;
		this.user = user;
		
		map = new HashMap<String, Object>();
		otherMap = new HashMap<String, Object>();
		
		runtime = appInfo;
		
	}
	
	public String getAppID(){
		return appID;
	}
	
	/**
	 * With no user, the id is 0 and both name getters return null.
	 */
	public int getUserID(){
		return user==null ? 0 : user.getUserId();
	}
	
	public String getUserName(){
		return user==null ? null : user.getUserName();
	}
	
	public String getUserNName(){
		return user==null ? null : user.getUserRealName();
	}
	
	public AppRuntimeInfo getRuntime() {
		return runtime;
	}

	public void setRuntime(AppRuntimeInfo runtime) {
		this.runtime = runtime;
	}

	public void setParam(String key,Object v){
		map.put(key, v);
	}
	
	public Object getParam(String key){
		return map.get(key);
	}
	
	public Object removeParam(String key){
		return map.remove(key);
	}

	public int getScreenOrientation() {
		return screenOrientation;
	}

	public void setScreenOrientation(int screenOrientation) {
		this.screenOrientation = screenOrientation;
	}
	
	public int getScreenMode() {
		return screenMode;
	}

	public void setScreenMode(int screenMode) {
		this.screenMode = screenMode;
	}
	
	public void setOtherParam(String key,Object v){
		otherMap.put(key, v);
	}
	
	public Object getOtherParam(String key){
		return otherMap.get(key);
	}
	
}
