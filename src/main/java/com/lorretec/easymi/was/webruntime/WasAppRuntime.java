/*
 * Creates one WasEngine and AidlManager pair per runtime and relays numbered events to that
 * engine. sendWasEvent can be called statically from anywhere, for example by SensorCenter. It
 * sends an app-scoped "was_event" broadcast carrying a per-process token, the event id and the
 * arguments. Each runtime's receiver ignores broadcasts without the matching token and passes the
 * rest to wasEngine.postCommand. The app lifecycle methods delegate to the engine. release
 * destroys both objects and unregisters the receiver that the constructor registered.
 */
package com.lorretec.easymi.was.webruntime;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("unused")
public class WasAppRuntime {
	public static final String WAS_EVENT_ARGS = "event_args";
	public static final String WAS_EVENT_ID = "event_id";
	public static final String PAGE_APP_ID_SEPARATOR = "__";
	private static final String WAS_EVENT_TOKEN_KEY = "event_token";
	/**
	 * Generated once when the class loads, so only intents built by sendWasEvent in this process
	 * pass the check in onReceive.
	 */
	private static final String WAS_EVENT_TOKEN = UUID.randomUUID().toString();

	public static final void sendWasEvent(int evetID,Object [] args){
		Context context = EasyMIApplication.getInstance().getApplicationContext();
		Intent intent = new Intent("was_event");
		// Restricts delivery to receivers in this application's own package.
		intent.setPackage(context.getPackageName());
		intent.putExtra(WAS_EVENT_TOKEN_KEY, WAS_EVENT_TOKEN);
		intent.putExtra(WAS_EVENT_ID, evetID);
		// The whole array is sent as Serializable, so every element must also be serializable.
		intent.putExtra(WAS_EVENT_ARGS, (Serializable)args);
		context.sendBroadcast(intent);
	}

	/**
	 * For example, pageID "p1" and appID "a2" give "p1__a2".
	 */
	public static final String getPageAppId(String pageID,String appID){
		return pageID + PAGE_APP_ID_SEPARATOR + appID;
	}

	/**
	 * String.split drops trailing empty parts, so "p1__" gives ["p1"]. An id that itself contains
	 * "__" yields more than two parts; for example "p__1__a" gives ["p","1","a"].
	 */
	public static String[] separatePageAppId(String pageAppID){
		String [] temp = pageAppID.split(PAGE_APP_ID_SEPARATOR);
		return temp;
	}

	private WasEngine wasEngine;
	private AidlManager aidlManager;
	Context context;
	BroadcastReceiver receiver ;
	public WasAppRuntime(Context context) {
		this.context = context;
		wasEngine = new WasEngine();
		aidlManager = new AidlManager();
		// The two objects reference each other before either init runs.
		aidlManager.setWasEngine(wasEngine);
		wasEngine.setAidlManager(aidlManager);
		wasEngine.init(context);
		aidlManager.init(context, wasEngine);

		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (!WAS_EVENT_TOKEN.equals(intent.getStringExtra(WAS_EVENT_TOKEN_KEY))) {
					return;
				}
				// -1111 is the value used when the intent carries no event id.
				int eventID = intent.getIntExtra(WAS_EVENT_ID, -1111);
				Object [] args = (Object [])intent.getSerializableExtra(WAS_EVENT_ARGS);
				wasEngine.postCommand(eventID, args);
			}
		};

		IntentFilter filter = new IntentFilter();
		filter.addAction("was_event");
		// Registered on the constructor's context, which release later uses to unregister.
		this.context.registerReceiver(receiver, filter);
	}

	public void setWasActivityContext(Context context) {
		wasEngine.setAndroidContext(context);
	}

	public AidlManager getAidlManager() {
		return aidlManager;
	}

	public WasEngine getWasEngine() {
		return wasEngine;
	}

	@SuppressWarnings("unused")
	public void loadApp(String appId,int uiModuleVersion,Map<String,String> pageParams,WasWebviewContainer wasWebviewContainer,WasWebview.Mode openMode){
		this.wasEngine.loadApp(appId, uiModuleVersion, pageParams,wasWebviewContainer,openMode);
		// The container is handed to PluginViewExecutor only when it is an Activity.
		if(wasWebviewContainer instanceof Activity) {
			PluginViewExecutor.getInstance().setActivityContext((Activity) wasWebviewContainer);
		}
	}

	@SuppressWarnings("unused")
	public void exitApp(){
		this.wasEngine.exitApp();
	}

	@SuppressWarnings("unused")
	public void pauseApp(){
		this.wasEngine.pauseApp();
	}

	@SuppressWarnings("unused")
	public AppRuntimeInfo getAppRuntimeInfo(){
		return wasEngine.getAppRuntimeInfo();
	}

	@SuppressWarnings("unused")
	public boolean fireEvent(String content,Map<String, String> pageParams){
		return this.wasEngine.fireEvent(content, pageParams);
	}
	
	/**
	 * Each step checks for null. The receiver is unregistered from the same context it was
	 * registered on, so release is meant to be called once per runtime.
	 */
	public void release(){
		if(wasEngine!=null){
			wasEngine.destroy();
		}
		
		if(aidlManager!=null){
			aidlManager.destroy();
		}

		if(context!=null&&receiver!=null){
			context.unregisterReceiver(receiver);
		}
	}
	
}
