package com.lorretec.easymi.was.webruntime;

import android.Manifest;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.util.HashMap;

public class JS2JavaProxy {
	private static final String TAG = "WebRuntime";
	private WasWebview mossWebview;
	private Handler handler;
	private static final String SPLIT1 = "\u0001";
	private static final String SPLIT2 = "\u0002";
	public static HashMap<String, String> map = new HashMap<String, String>();
	public JS2JavaProxy(WasWebview mossWebview) {
		this.mossWebview = mossWebview;
		handler = new Handler();
	}

	/**
	 * 调用插件
	 * 参数说明:
	 *         pluginName:插件名称 method:插件的方法名称 params:传参
	 *         callbackID:回调ID,传给 java 端，这样java端就直接可以调用到对应js的事件处理方法上去，执行相关的回调动作 abilityCode:权限位
	 */
	@JavascriptInterface
	public void execPlugin(final String pluginName, final String method,
			String params, final String callbackID, final String abilityCode) {
		Log.debug(TAG, "execPlugin(" + pluginName + "," + method + "," + params
				+ "," + callbackID + "," + abilityCode + ")");

		final HashMap<String, String> finalArgs = new HashMap<String, String>();
		if (params != null && params.length() > 0) {
			String onlyParam = params.substring(1);
			String[] params1 = onlyParam.split(SPLIT1);
			for (String s : params1) {
				String[] param = s.split(SPLIT2);
				if (param == null || param.length != 2) {
					Log.debug(TAG, "can't parse param:" + s);
					continue;
				} else {
					Log.debug(TAG, "parse a param:" + "[" + param[0] + "]"
							+ ",[" + param[1] + "]");
					finalArgs.put(param[0], param[1]);
				}
			}
		}

		handler.post(new Runnable() {
			@Override
			public void run() {
				if(PermissonCheckModule.getInstance().hasPermisson(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
					PluginManager.getInstance().exec(pluginName, method,
							finalArgs, callbackID,
							mossWebview, abilityCode);
				}else{
					PermissonCheckModule.getInstance().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionResultCallBack() {
						@Override
						public void onResult(boolean permission) {
							if(permission==true){
								PluginManager.getInstance().exec(pluginName, method,
										finalArgs, callbackID,
										mossWebview, abilityCode);
							}else{
								String mes = "plugin permission.MANAGE_EXTERNAL_STORAGE error:";
								PluginManager.getInstance().sendError(callbackID,
										999, mes,
										mossWebview );
							}
						}
					});
				}
			}
		});
	}

	@JavascriptInterface
	public void notifyEventResult(int eventID, boolean result) {
		Log.debug(TAG, "notifyEventResult" + "(" + eventID + ")");
		mossWebview.notifyEventResult(eventID, result);
	}


	/**
	 * 临时传参方法
	 * **/
	@JavascriptInterface
	public void saveWebViewArgs(String  key,String  value){
		Log.debug(TAG, "saveWebViewArgs" + "(" + key + " "+value+ ")");
		map.put(key,value);
	}

	public static void clearWebViewArgs(){
		Log.debug(TAG, "clearWebViewArgs()" );
		map.clear();
	}
}
