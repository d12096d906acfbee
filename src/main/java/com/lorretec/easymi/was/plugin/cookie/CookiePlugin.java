/*
 * Lets a web page read and write WebView cookies. doMethod picks the action by method name, works
 * on the "url" argument through the shared CookieManager, and replies with the callback ID. Method
 * names other than getCookie and setCookie get no reply.
 */
package com.lorretec.easymi.was.plugin.cookie;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

public class CookiePlugin extends Plugin {
	private static final String TAG = "Plugin";

	public CookiePlugin() {
		this.name = "cookie";
	}

	@Override
	public void doMethod(final String appID, String methodName, final Map<String, String> args, final String callbackID,
			final WasWebview webview) {
		Log.info(TAG, "CookiePlugin.doMethod(" + methodName + ")");
		if ("getCookie".equals(methodName)) {
			Log.debug(TAG, "getCookie...");
			final PluginResult result = new PluginResult();
			String url = (String) args.get("url");
			CookieManager mgr = CookieManager.getInstance();
			// The string holds the name=value pairs that would be sent to that URL, or null when
			// there are none, and it goes into the result unchanged.
			String cookie = mgr.getCookie(url);
			result.addParam("cookie", cookie);
			sendResult(callbackID, result, webview);
		} else if ("setCookie".equals(methodName)) {
			Log.debug(TAG, "setCookie...");

			String url = (String) args.get("url");
			String cookie = (String) args.get("cookie");
			CookieManager mgr = CookieManager.getInstance();
			mgr.setCookie(url, cookie);
			// Flushes the cookie store before replying, and the reply carries no parameters.
			CookieSyncManager.getInstance().sync();
			sendResult(callbackID, null, webview);
		}
	}

}
