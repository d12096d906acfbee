/*
 * Exposes the pushSettingView action under the plugin name nativeView. A call from a web page is
 * handed to the webview's aidlManager, and the AIDL entry opens the MySettingNormal screen. It
 * passes HasIMModule as whether a function plugin with id tab_mobile_message is registered. Other
 * actions are ignored and get no callback.
 */
package com.lorretec.easymi.was.plugin;

import android.content.Context;
import android.content.Intent;

import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;

import java.util.Map;

public class NativeViewPlugin extends Plugin {

	public NativeViewPlugin() {
		super();
		// This name is the key PluginManager registers the plugin under.
		name = "nativeView";
	}

	@Override
	public void doMethod(String appID, String action, Map<String, String> args, String callbackID,WasWebview wasWebview) {
		if (action.equals("pushSettingView")) {
			wasWebview.aidlManager.aidlPluginCall(this, callbackID, wasWebview, appID, name, action, args) ;
		}
	}
	
	@Override
	public void doAIDLMethod(Context context, String appID,
			String callbackID, String action, Map<String,String> args) {
		if (action.equals("pushSettingView")) {
			boolean hasIMModule = false ;//判断是否有能找到IM模块 
			hasIMModule = FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message")!=null ;
			Intent it = new Intent(context,MySettingNormal.class) ;
			it.putExtra("HasIMModule", hasIMModule) ;
			context.startActivity(it) ;
			
		}
	}

	
	
}
