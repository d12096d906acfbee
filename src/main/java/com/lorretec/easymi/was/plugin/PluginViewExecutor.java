/*
 * Launches plugin screens and routes their results back to registered PluginViewCallback objects.
 * The single shared instance must be given a context through init, which registers one broadcast
 * receiver; startPluginView and startPluginViewWaitingForBroadCast then store a callback keyed by
 * request code text or by broadcast action. When a matching broadcast arrives, the receiver
 * removes the callback and invokes it, so each registration fires at most once. release
 * unregisters the receiver.
 */
package com.lorretec.easymi.was.plugin;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Intent启动的插件View处理类
 */

public class PluginViewExecutor {

	private static PluginViewExecutor instance;

	Context context, activityContext;
	BroadcastReceiver receiver;
	/**
	 * Pending callbacks, keyed either by a request code as decimal text (e.g. 5 becomes "5") or by
	 * a broadcast action name; a new registration under an existing key replaces the old callback.
	 */
	Map<String, PluginViewCallback> resultCallbackMap = new HashMap<>();
	List<String> supportPluginViewList = new ArrayList<>();
	private Intent pluginIntent;

	private PluginViewExecutor() {
		/**
		 * 注册插件页面广播，通过广播方式返回数据
		 */

		supportPluginViewList.add("kk.send_multi_pics");
		supportPluginViewList.add("kk.sharetowx");
		supportPluginViewList.add("kk.wxpay");
		supportPluginViewList.add("kk.wps");
		supportPluginViewList.add("kk.signature");
		supportPluginViewList.add("kk.mapdetail.navigation");
		supportPluginViewList.add("kk.cooperative.group");
		supportPluginViewList.add("kk.choose_card_wx");
	}

	public static PluginViewExecutor getInstance() {
		if (instance == null) {
			instance = new PluginViewExecutor();
		}
		return instance;
	}

	/**
	 * 初始化，注册广播
	 * 
	 * @param context
	 */
	public void init(Context context) {
		this.context = context;
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// Results on this action carry requestCode, resultCode and a nested data intent;
				// the code is turned back into its text key to find the callback, with 0 used when
				// the extra is absent.
				if (action.equals("plugin_callback_result")) {
					int requestCode = intent.getIntExtra("requestCode", 0);
					int resultCode = intent.getIntExtra("resultCode", 0);
					Intent resultIntent = intent.getParcelableExtra("data");
					PluginViewCallback callback = resultCallbackMap.remove("" + requestCode);
					if (callback != null) {
						callback.onActivityResult(requestCode, resultCode, resultIntent);
					}
				} else {
					// 判断是否匹配插件的接收的广播
					for (String action2 : supportPluginViewList) {
						if (action.equals(action2)) {
							PluginViewCallback callback = resultCallbackMap.remove(action2);
							if (callback != null) {
								// Callbacks registered by action receive zero for both codes and
								// the broadcast intent itself as the data.
								callback.onActivityResult(0, 0, intent);
							}
							break;
						}
					}
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		for (String action : supportPluginViewList) {
			filter.addAction(action);
		}
		filter.addAction("plugin_callback_result");

		// Registered with a broadcast permission, so only senders holding that permission can
		// reach this receiver.
		context.registerReceiver(receiver, filter, "kk.permission.bc_secure", null);
	}

	public void setActivityContext(Activity activity) {
		this.activityContext = activity;
	}

	/**
	 * 释放资源，注销相关广播
	 */
	public void release() {
		// Requires init to have run first, since it unregisters the receiver created there.
		context.unregisterReceiver(receiver);
		context = null;
	}

	/**
	 * 执行基于Activity的页面跳转，支持回调通知
	 * 
	 * @param requestCode
	 * @param intent
	 * @param callback
	 */
	public void startPluginView(int requestCode, Intent intent, PluginViewCallback callback) {
	    Context contextObj;
	    // The activity set through setActivityContext is preferred over the init context when
	    // present.
	    if(activityContext==null){
            contextObj=context;
        }else {
	        contextObj=activityContext;
        }

		Intent targetIntent = new Intent(contextObj, PluginBridgeActivity.class);
		targetIntent.putExtra("requestCode", requestCode);
		targetIntent.putExtra("targetIntent", intent);
		contextObj.startActivity(targetIntent);
		resultCallbackMap.put("" + requestCode, callback);
	}

	/**
	 * 跳转指定的页面，将回调通过广播方式返回
	 * 
	 * @param callbackAction
	 * @param intent
	 * @param callback
	 */
	public void startPluginViewWaitingForBroadCast(String callbackAction, Intent intent, PluginViewCallback callback) {
		resultCallbackMap.put(callbackAction, callback);
		// The callback is stored even when no intent is given, so it can still fire on a later
		// broadcast of that action; launches here use the init context.
		if (intent != null)
			context.startActivity(intent);
	}

	/**
	 * 启动第三方页面
	 * @param requestCode
	 * @param intent
	 * @param isUriIntent 标记是否是原生intent
	 * @param callback
	 */
	public void startPluginView(int requestCode, Intent intent, boolean isUriIntent, PluginViewCallback callback) {
		Context contextObj;
		if(activityContext==null){
			contextObj=context;
		}else {
			contextObj=activityContext;
		}

		Intent targetIntent = new Intent(contextObj, PluginBridgeActivity.class);
		targetIntent.putExtra("requestCode", requestCode);
		targetIntent.putExtra("isUriIntent", isUriIntent);
		// A native URI intent is held in the shared pluginIntent field, read back through
		// getPluginIntent, instead of travelling as an extra.
		if(isUriIntent){
			//说明是原生intent
			setPluginIntent(intent);
		}else {
			targetIntent.putExtra("targetIntent", intent);
		}

		contextObj.startActivity(targetIntent);
		resultCallbackMap.put("" + requestCode, callback);
	}


	/**
	 * 保存原生uri的intent，不通过extra传递
	 * @param pluginIntent
	 */
	public void setPluginIntent(Intent pluginIntent){
		this.pluginIntent = pluginIntent;
	}


	public Intent getPluginIntent(){
		return this.pluginIntent;
	}

}
