/*
 * Base for plugins called from web pages or from other processes. Results go back as JavaScript
 * run in the calling webview, built by sendResult and sendError as Was.callback or
 * Was.callbackError calls. The AIDL variants split a combined callback ID to decide whether the
 * caller lives in this process or must be reached through Was.aidlPluginCallback.
 */
package com.lorretec.easymi.was.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.webruntime.StringUtil;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

/**
 * 插件基类
 * 每个插件以name注册到PluginManager，页面通过 window.__js2java_proxy.execPlugin(name, method, ...) 调用，
 * 由PluginManager分发到doMethod；来自其它进程(aidl)的调用分发到doAIDLMethod。
 * 结果通过 Was.callback / Was.callbackError 回传给页面。
 */
public abstract class Plugin {

	private static final String TAG = "Plugin";

	/**
	 * 插件名称(JS端调用时使用的名称)
	 */
	protected String name;

	public String getName() {
		return name;
	}

	/**
	 * 插件装载后调用
	 */
	public void init() {
	}

	/**
	 * 插件释放时调用
	 */
	public void destroy() {
	}

	/**
	 * 插件方法执行
	 * @param serviceCode 调用方应用ID
	 * @param methodName 方法名称
	 * @param params 方法参数
	 * @param callbackID 回调ID
	 * @param webview 调用所在的webview
	 */
	public abstract void doMethod(String serviceCode, String methodName, Map<String, String> params,
			String callbackID, WasWebview webview);

	/**
	 * 来自aidl的插件方法执行(在主进程中执行)，结果通过sendAIDLResult/sendAIDLError返回。
	 * 基类不做处理：提供aidl方法的插件覆盖本方法(子类可先调用super再处理自己的方法)。
	 * @param context 上下文
	 * @param appID 调用方应用ID
	 * @param callbackID 回调ID，格式为 "原回调ID_页面ID"
	 * @param action 方法名称
	 * @param args 方法参数
	 */
	public void doAIDLMethod(Context context, String appID, String callbackID, String action, Map<String, String> args) {
		Log.debug(TAG, name + ".doAIDLMethod(" + action + ")");
	}

	// ------------------------------- 结果回传 -------------------------------//

	public void sendResult(String callbackID, PluginResult result, WasWebview webview) {
		sendResult(callbackID, result, webview, false);
	}

	/**
	 * @param keepCallback true表示回调保留，可以多次回调(如进度通知)
	 */
	public void sendResult(String callbackID, PluginResult result, WasWebview webview, boolean keepCallback) {
		sendResult(callbackID, result == null ? null : result.toString(), webview, keepCallback);
	}

	/**
	 * @param result JS对象的字符表达形式
	 */
	public void sendResult(String callbackID, String result, WasWebview webview, boolean keepCallback) {
		// Without a callback ID or a webview there is no caller to answer, so the result is
		// dropped silently.
		if (TextUtils.isEmpty(callbackID) || webview == null) {
			return;
		}
		if (TextUtils.isEmpty(result)) {
			result = "{}";
		}
		// Only callbackID is escaped with fitJS. result goes in as a raw JS expression, so it must
		// already be a valid object literal, and keepCallback prints as true or false.
		webview.execJS("Was.callback('" + StringUtil.fitJS(callbackID) + "'," + result + "," + keepCallback + ")");
	}

	public void sendError(String callbackID, int code, String msg, WasWebview webview) {
		sendError(callbackID, code, msg, webview, null);
	}

	public void sendError(String callbackID, int code, Throwable e, WasWebview webview) {
		// A null throwable, or one without a message, sends an empty error text.
		sendError(callbackID, code, e == null ? "" : e.getMessage(), webview, null);
	}

	/**
	 * @param desc 错误的补充描述，JS对象的字符表达形式
	 */
	public void sendError(String callbackID, int code, String msg, WasWebview webview, String desc) {
		if (TextUtils.isEmpty(callbackID) || webview == null) {
			return;
		}
		// Produces, for example, Was.callbackError('cb1',5,'msg'). With desc it becomes
		// Was.callbackError('cb1',5,'msg',{...}), and desc is inserted unescaped.
		String js = "Was.callbackError('" + StringUtil.fitJS(callbackID) + "'," + code + ",'"
				+ (msg == null ? "" : StringUtil.fitJS(msg)) + "'";
		if (!TextUtils.isEmpty(desc)) {
			js += "," + desc;
		}
		webview.execJS(js + ")");
	}

	/**
	 * 按操作结果回传：retCode为0时回传结果，否则回传错误
	 */
	public void sendPluginOperBean(PluginOperBean bean, String callbackID, WasWebview webview) {
		// A null r on success is sent as {} through the empty-result rule of sendResult.
		if (bean.retCode == 0) {
			sendResult(callbackID, bean.r, webview);
		} else {
			sendError(callbackID, bean.retCode, bean.errMsg, webview);
		}
	}

	// ------------------------------- aidl结果回传 -------------------------------//

	/**
	 * 拆分aidl回调ID(PluginManager.aidlExec中组装为 "原回调ID_页面ID")
	 * @return [0]原回调ID，[1]页面ID
	 */
	private static String[] splitAIDLCallbackID(String callbackID) {
		// Splits at the first underscore. cb12_p3 gives cb12 and p3, cb12 gives cb12 and an empty
		// page ID, and null gives null and an empty page ID. An original ID must therefore not
		// contain an underscore.
		int pos = callbackID == null ? -1 : callbackID.indexOf('_');
		if (pos < 0) {
			return new String[]{callbackID, ""};
		}
		return new String[]{callbackID.substring(0, pos), callbackID.substring(pos + 1)};
	}

	/**
	 * 回调ID不带页面部分时(doMethod中直接调用)，结果回传给在本进程中发起该调用的页面
	 */
	public void sendAIDLResult(String callbackID, PluginResult result) {
		String[] ids = splitAIDLCallbackID(callbackID);
		// An empty page part with a webview registered for the callback is answered directly in
		// this process. A page ID, or no such webview, routes the result through Was with code 0
		// and an empty message.
		WasWebview caller = ids[1].length() == 0 ? WasWebview.getCaller(ids[0]) : null;
		if (caller != null) {
			sendResult(ids[0], result, caller);
			return;
		}
		Was.getInstance().aidlPluginCallback(ids[1], ids[0], 0, "", result);
	}

	public void sendAIDLError(String callbackID, int code, String msg) {
		String[] ids = splitAIDLCallbackID(callbackID);
		WasWebview caller = ids[1].length() == 0 ? WasWebview.getCaller(ids[0]) : null;
		if (caller != null) {
			sendError(ids[0], code, msg, caller);
			return;
		}
		// Errors take the same route as results, with a null result and a null message sent as
		// empty.
		Was.getInstance().aidlPluginCallback(ids[1], ids[0], code, msg == null ? "" : msg, null);
	}

	/**
	 * 插件内部操作结果
	 */
	public static class PluginOperBean {
		/** 0表示成功，其它为错误码 */
		public int retCode = 0;
		/** 错误信息 */
		public String errMsg;
		/** 成功时的返回结果 */
		public PluginResult r;
	}
}
