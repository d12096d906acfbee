/*
 * Handles the page's sms plugin calls. doMethod accepts only the send action, reads number and
 * content from the params and hands them to send. send opens the device's messaging app with an
 * ACTION_SENDTO intent, started from the engine's activity context. Nothing is reported back to
 * the callback.
 */
package com.lorretec.easymi.was.plugin.sms;

import android.content.Intent;
import android.net.Uri;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

/**
 * 发送短信插件
 */
public class SmsPlugin extends Plugin {
	private static final String TAG = "Plugin";
	
	public SmsPlugin(){
		name = "sms";
	}

	@Override
	public void doMethod(String was_id, String action, Map<String, String> params, String callbackID, WasWebview webview) {
		if("send".equals(action)){
			String number = params.get("number");
			String content = params.get("content");
			Log.debug(TAG, "send sms,number:"+number);
			send(webview, number, content);
		}
	}
	
	private void send(WasWebview webview,String number,String content){
		// A null number gives "smsto:" with no recipient, so the user picks one in the messaging
		// app.
		Uri uri = Uri.parse("smsto:" + (number == null ? "" : number));
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		// Null or all-blank content adds no sms_body extra, so the message opens empty.
		if(content != null && !content.trim().equals("")){
			intent.putExtra("sms_body", content);
			Log.debug(TAG, "content:"+content);
		}
		webview.getWasEngine().getActivityContext().startActivity(intent);
	}

}
