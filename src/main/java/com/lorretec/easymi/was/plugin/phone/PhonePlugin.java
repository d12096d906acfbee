/*
 * Lets a page place a phone call, optionally waiting for the call-log entry to report whether the
 * call connected and for how long. doMethod handles "call" by first checking CALL_PHONE
 * permission, and also READ_CALL_LOG when needCallSessionInfo is "1"; a denied permission is
 * answered with -99. When a session report is wanted, call starts CallObserver listening before
 * sending the dial intent, so the phone-state change caused by the call is seen. CallObserver.init
 * must already have run for that path.
 */
package com.lorretec.easymi.was.plugin.phone;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.util.Map;

/**
 * 拨打电话时采用直接调用系统的接口
 * 
 */
public class PhonePlugin extends Plugin {
	private static final String TAG = "Plugin";

	public PhonePlugin() {
		name = "phone";
	}

	@Override
	public void doMethod(String module, String method, final Map<String, String> args, final String callbackID, final WasWebview webview) {
		Log.debug(TAG, "PhonePlugin.doMethod(" + method + ")");
		if ("call".equals(method)) {
			
			// 先检查拨号权限
			PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CALL_PHONE, new PermissionResultCallBack() {
				@Override
				public void onResult(boolean isPermited) {
					if(isPermited){						
						String needCallSessionInfo = args.get("needCallSessionInfo");
						// A missing needCallSessionInfo counts as "0": the number is dialed and
						// nothing is reported back from here.
						if(needCallSessionInfo == null)
						{
							needCallSessionInfo = "0";
						}
						if(needCallSessionInfo.equals("1"))//返回通话信息
						{
							PermissonCheckModule.getInstance().checkPermission(Manifest.permission.READ_CALL_LOG , new PermissionResultCallBack() {
								@Override
								public void onResult(boolean isPermited) {
									if(isPermited){
										String phoneNumer = args.get("number");
										Log.debug(TAG,"phone number:"+phoneNumer);
										call(webview, phoneNumer, callbackID, true);
									}else{
										sendError(callbackID, -99, "Android系统未获得相关授权", webview);
									}
								}
							});
						}
						else
						{
							String phoneNumer = args.get("number");
							call(webview, phoneNumer, callbackID, false);
						}
					}else{
						sendError(callbackID, -99,"Android系统未获得相关授权", webview);
					}
				}
			});
		}
	}

	/**
	 * 拨打电话
	 * @param webview
	 * @param number
	 * @param callbackID
	 * @param waitingCallLog 拨打电话后是否需要获取通话的session信息，如果为true，则在取得通话记录后再回调结果
	 */
	@SuppressLint("InlinedApi")
	public void call(final WasWebview webview, final String number, final String callbackID, boolean waitingCallLog) {
		if (waitingCallLog){
			CallObserver.getInstance().startListen(new CallLogListener() {
				@Override
				public void onReceiveCallLog(CallLog callLog) {
					// Listening stops on the first call-log notification, so each call yields one
					// answer. This code runs on CallObserver's timer thread.
					CallObserver.getInstance().stopListen();
					if (callLog == null) {
						Log.info(TAG,"没有找到任何通话记录");
						sendError(callbackID, -1, "没有找到任何通话记录", webview);
						return;
					}
					// The newest entry must match the dialed number exactly as a string, so a
					// logged variant with an added country prefix is answered with -1.
					if (!callLog.number.equals(number)){
						Log.info(TAG,"返回记录的电话号码，和拨打出去的号码不符合");
						sendError(callbackID, -1, "没有找到任何通话记录", webview);
						return;
					}
					final PluginResult res = new PluginResult();
					// callState "1" means not connected (zero duration or a missed call). "2"
					// means connected and adds the start and end times plus the logged duration in
					// seconds.
					if (callLog.duration.equals("0") || callLog.type == android.provider.CallLog.Calls.MISSED_TYPE) {//未接通
						res.addParam("callState", "1");
					}else {
						res.addParam("callState", "2");
						res.addParam("startTime", callLog.time);
						res.addParam("endTime", callLog.endTime);
						res.addParam("sessionTime", callLog.duration);
					}
					sendResult(callbackID, res, webview);
				}
			});
		}
		// ACTION_CALL dials directly without a dialer confirmation, which is why CALL_PHONE is
		// checked first. In the non-waiting case no result is sent to the page.
		Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
		webview.getWasEngine().getActivityContext().startActivity(dialIntent);
	}
	
}
