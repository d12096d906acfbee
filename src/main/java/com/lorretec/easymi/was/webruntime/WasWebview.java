/*
 * Wraps one WebView per app. The constructor sets up settings, the user agent, clients and the JS
 * bridge, and later WebView calls go to the main thread through runOnUiThread. Native code sends
 * events with fireEvent. A background caller blocks for up to three seconds until the page answers
 * through notifyEventResult, which matches the reply by eventID in waitingEvents. Plugin calls
 * from the page record their callbackID in the static callers map so getCaller can find the page
 * later. destroy marks the instance dead, wakes all waiters and tears the WebView down on the UI
 * thread.
 */
package com.lorretec.easymi.was.webruntime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorretec.common.log.Log;
import com.lorretec.common.log.Logger;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.was.app.AppLogger;
import com.lorretec.easymi.was.app.AppRuntimeInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Web应用的运行容器：包装一个WebView，注入JS桥(window.__js2java_proxy)，
 * 负责执行JS、向页面派发事件、页面加载状态通知以及应用文件代理。
 */
public class WasWebview {

	private static final String TAG = "WebRuntime";

	/** JS桥在页面中的名称 */
	public static final String JS_PROXY_NAME = "__js2java_proxy";

	/** 等待页面处理事件结果的最长时间 */
	private static final long EVENT_RESULT_TIMEOUT = 3000;

	/**
	 * 应用的打开方式
	 */
	public enum Mode {
		/** 微应用 */
		Application,
		/** H5页面 */
		H5Page,
		/** Hybird页面 */
		HybirdPage
	}

	/**
	 * 加载观察者
	 */
	public interface LoadObserver {
		/** 页面加载完毕 */
		void onLoadFinish();

		/** 页面触发下载 */
		void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
				long contentLength, String cookie);
	}

	/** 与主程序通讯的aidl */
	public AidlManager aidlManager;

	/** 当前webview使用的UserAgent */
	public String UA;

	private WebView webview;
	private WasWebviewContext context;
	private Mode mode;
	private WasEngine wasEngine;
	private LoadObserver loadObserver;
	private WasWebviewContainer pageObserver;
	private AppFileProxy appFileProxy;
	private AppLogger appLogger;
	private String baseUA;
	/**
	 * Written by the download listener and by setDownloadUrl, and readable from any thread.
	 */
	private volatile String downloadUrl = "";
	/**
	 * Set by destroy from any thread. execJS and fireEvent check it before doing any work.
	 */
	private volatile boolean destroyed = false;

	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final AtomicInteger eventIDCreator = new AtomicInteger(0);
	/**
	 * Written by the thread in fireEvent and read by notifyEventResult, which may run on another
	 * thread.
	 */
	private final Map<Integer, EventResult> waitingEvents = new ConcurrentHashMap<Integer, EventResult>();

	/**
	 * The monitor a waiting fireEvent call sleeps on. result starts as true, so a holder woken
	 * without an answer, as destroy does, reads as not handled.
	 */
	private static class EventResult {
		boolean done = false;
		boolean result = true;
	}

	/** 最近的插件调用：回调ID → 发起调用的页面(供插件按回调ID找回本进程中的页面) */
	private static final Map<String, WasWebview> callers = Collections.synchronizedMap(
			new LinkedHashMap<String, WasWebview>() {
				@Override
				protected boolean removeEldestEntry(Map.Entry<String, WasWebview> eldest) {
					// The map keeps insertion order, so adding the 65th ID drops the oldest, and
					// getCaller returns null for it afterwards.
					return size() > 64;
				}
			});

	/** 在本进程中发起回调ID为callbackID的插件调用的页面，没有时为null */
	public static WasWebview getCaller(String callbackID) {
		return callbackID == null ? null : callers.get(callbackID);
	}

	/**
	 * @param user 当前用户
	 * @param appID 应用ID
	 * @param activityContext webview所在的activity
	 * @param mode 打开方式
	 * @param uaSuffix 追加到UserAgent后的标识，空串表示不追加
	 * @param appRuntime 应用运行信息
	 */
	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	public WasWebview(User user, String appID, Context activityContext, Mode mode, String uaSuffix,
			AppRuntimeInfo appRuntime) {
		this.mode = mode;
		this.context = new WasWebviewContext(user, appID, appRuntime);

		webview = new WebView(activityContext);
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setDisplayZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setGeolocationEnabled(true);
		settings.setSavePassword(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// An https page may not load http sub-resources.
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
		}
		// The hardware layer is used only when the runtime flag equals 1.
		if (appRuntime != null && appRuntime.getisHardwareAccelerated() == 1) {
			webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}

		String clientVersion = appRuntime == null ? null : appRuntime.getClientVerison();
		// baseUA is the system UA plus a client-version token. When the version is null, the token
		// ends in a bare slash.
		baseUA = settings.getUserAgentString() + " kkPlus/" + (clientVersion == null ? "" : clientVersion);
		if (!TextUtils.isEmpty(uaSuffix)) {
			baseUA += " " + uaSuffix;
		}
		// setAidlManager extends this value later.
		UA = baseUA;
		settings.setUserAgentString(UA);

		webview.setWebViewClient(new WasWebviewClient(this));
		webview.setWebChromeClient(new WasChromeClient());
		webview.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition,
					String mimetype, long contentLength) {
				Log.debug(TAG, "onDownloadStart(" + url + ")");
				downloadUrl = url;
				if (loadObserver != null) {
					// The cookie for the URL is passed along so the observer can fetch the file
					// within the page's session.
					loadObserver.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength,
							CookieManager.getInstance().getCookie(url));
				}
			}
		});
		webview.addJavascriptInterface(new JS2JavaProxy(this) {
			@Override
			@JavascriptInterface
			public void execPlugin(String pluginName, String method, String params, String callbackID,
					String abilityCode) {
				// The page is registered before the call proceeds, so lookups made while the
				// plugin runs can find it.
				if (callbackID != null) {
					callers.put(callbackID, WasWebview.this);
				}
				super.execPlugin(pluginName, method, params, callbackID, abilityCode);
			}
		}, JS_PROXY_NAME);

		//应用文件代理：应用包中的文件及本地文件通过代理地址访问
		try {
			appFileProxy = new AppFileProxy(appID);
		} catch (Exception e) {
			Log.error(TAG, "create AppFileProxy[" + appID + "] failed!", e);
			// With no proxy, generateProxyUrl returns URLs unchanged.
			appFileProxy = null;
		}
		//应用日志
		appLogger = new AppLogger(appID);
	}

	// ------------------------------ 属性 ------------------------------//

	public WebView getWebview() {
		return webview;
	}

	public WasWebviewContext getContext() {
		return context;
	}

	public Mode getMode() {
		return mode;
	}

	public WasEngine getWasEngine() {
		return wasEngine;
	}

	public void setWasEngine(WasEngine wasEngine) {
		this.wasEngine = wasEngine;
	}

	public void setAidlManager(AidlManager aidlManager) {
		this.aidlManager = aidlManager;
		//按配置中心的配置追加UserAgent
		String appUA = null;
		try {
			// Any failure or empty value falls back to the fixed default.
			appUA = aidlManager.getGlobalConfig("kk_config_webview_ua_android");
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
		if (TextUtils.isEmpty(appUA)) {
			appUA = "ekp-i-android-kk5";
		}
		// The UA is rebuilt from baseUA each time, so repeated calls replace the app part instead
		// of stacking it.
		UA = baseUA + " " + appUA;
		// webview is null after destroy, and then only the field changes.
		if (webview != null) {
			webview.getSettings().setUserAgentString(UA);
		}
	}

	public void setLoadObserver(LoadObserver loadObserver) {
		this.loadObserver = loadObserver;
	}

	public void setPageObserver(WasWebviewContainer pageObserver) {
		this.pageObserver = pageObserver;
	}

	public AppFileProxy getAppFileProxy() {
		return appFileProxy;
	}

	public Logger getLogger() {
		return appLogger == null ? null : appLogger.getLogger();
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	/**
	 * 将本地文件地址(file://...)转为页面可访问的代理地址
	 */
	public String generateProxyUrl(String url) {
		if (appFileProxy == null) {
			return url;
		}
		return appFileProxy.genrateProxyUrl(url);
	}

	// ------------------------------ 加载 ------------------------------//

	public void loadUrl(final String url) {
		Log.debug(TAG, "loadUrl(" + url + ")");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (webview != null) {
					webview.loadUrl(url);
				}
			}
		});
	}

	public void postUrl(final String url, final byte[] postData) {
		Log.debug(TAG, "postUrl(" + url + ")");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (webview != null) {
					webview.postUrl(url, postData);
				}
			}
		});
	}

	/**
	 * 执行JS脚本，可在任意线程调用
	 */
	public void execJS(final String script) {
		if (script == null || destroyed) {
			return;
		}
		// Only scripts under 256 characters are logged.
		if (script.length() < 256) {
			Log.debug(TAG, "execJS(" + script + ")");
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (webview == null) {
					return;
				}
				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						// evaluateJavascript needs KitKat. Older versions run the script as a
						// javascript: URL.
						webview.evaluateJavascript(script, null);
					} else {
						webview.loadUrl("javascript:" + script);
					}
				} catch (Throwable e) {
					Log.error(TAG, "execJS failed!", e);
				}
			}
		});
	}

	private void runOnUiThread(Runnable r) {
		// On the main thread the task runs inline before this method returns. Otherwise it is
		// posted and runs later.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			uiHandler.post(r);
		}
	}

	// ------------------------------ 事件 ------------------------------//

	/**
	 * 构建派发事件的JS
	 * @param eventName 事件名称
	 * @param eventID 事件ID，大于等于0时页面需通过notifyEventResult回传处理结果
	 * @param params 事件参数
	 */
	public String getEventJS(String eventName, int eventID, Map<String, String> params) {
		// Every value becomes a quoted string. Example: params {a=1} give {'a':'1'}, and null
		// params give {}.
		StringBuilder data = new StringBuilder("{");
		if (params != null) {
			boolean first = true;
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (!first) {
					data.append(',');
				}
				first = false;
				data.append('\'').append(StringUtil.fitJS(entry.getKey())).append("':'")
						.append(StringUtil.fitJS(entry.getValue())).append('\'');
			}
		}
		data.append('}');

		StringBuilder sb = new StringBuilder();
		// If Was.fireEvent is missing or throws, r stays true. Only an explicit false return
		// counts as handled. Example: eventID 7 appends a call to notifyEventResult(7, r!==false).
		sb.append("(function(){var r=true;try{if(typeof Was!=='undefined'&&typeof Was.fireEvent==='function'){")
				.append("r=Was.fireEvent('").append(StringUtil.fitJS(eventName)).append("',").append(eventID)
				.append(',').append(data).append(");}}catch(e){}");
		if (eventID >= 0) {
			sb.append("try{window.").append(JS_PROXY_NAME).append(".notifyEventResult(").append(eventID)
					.append(",r!==false);}catch(e){}");
		}
		sb.append("})();");
		return sb.toString();
	}

	/**
	 * 向页面派发事件
	 * 在非UI线程调用时会等待页面的处理结果；在UI线程调用时不等待。
	 * @return true表示页面未阻止该事件(需执行默认处理)，false表示页面已处理该事件
	 */
	public boolean fireEvent(String eventName, Map<String, String> params) {
		Log.debug(TAG, "fireEvent(" + eventName + ")");
		if (webview == null || destroyed) {
			return true;
		}
		//页面的JS桥未就绪，或在UI线程(无法等待JS执行)时，不等待结果
		boolean canWait = Looper.myLooper() != Looper.getMainLooper()
				&& context.getParam(Was.INNER_ARGS_KK_READY) != null;
		if (!canWait) {
			execJS(getEventJS(eventName, -1, params));
			return true;
		}
		// IDs start at 1, so they never clash with the -1 used when no reply is wanted.
		int eventID = eventIDCreator.incrementAndGet();
		EventResult holder = new EventResult();
		// The holder is registered before the script runs, so even an immediate reply finds it.
		waitingEvents.put(eventID, holder);
		execJS(getEventJS(eventName, eventID, params));
		synchronized (holder) {
			// The deadline is fixed once, so early or spurious wake-ups never stretch the total
			// wait past 3000 ms.
			long deadline = System.currentTimeMillis() + EVENT_RESULT_TIMEOUT;
			while (!holder.done) {
				long left = deadline - System.currentTimeMillis();
				if (left <= 0) {
					break;
				}
				try {
					holder.wait(left);
				} catch (InterruptedException e) {
					// An interrupt ends the wait and is treated like a timeout.
					break;
				}
			}
		}
		// The entry is removed on every path, so a late reply is ignored in notifyEventResult.
		waitingEvents.remove(eventID);
		if (!holder.done) {
			Log.info(TAG, "fireEvent(" + eventName + ") no result from page.");
			return true;
		}
		return holder.result;
	}

	/**
	 * 页面回传事件处理结果(JS2JavaProxy调用)
	 */
	public void notifyEventResult(int eventID, boolean result) {
		EventResult holder = waitingEvents.get(eventID);
		// Unknown, timed-out or already removed IDs are ignored.
		if (holder == null) {
			return;
		}
		synchronized (holder) {
			holder.result = result;
			holder.done = true;
			holder.notifyAll();
		}
	}

	// ------------------------------ 页面状态通知 ------------------------------//

	void notifyPageLoadStarted(String url) {
		if (pageObserver != null && webview != null) {
			pageObserver.onPageLoadStarted(webview, url);
		}
	}

	void notifyLoadPageFinish(String url) {
		if (pageObserver != null && webview != null) {
			pageObserver.onPageLoadFinished(webview, url);
		}
		if (loadObserver != null) {
			loadObserver.onLoadFinish();
		}
	}

	void notifyPageLoadFailed(String url, int errorCode, String description) {
		if (pageObserver != null && webview != null) {
			pageObserver.onPageLoadFailed(webview, url, errorCode, description);
		}
	}

	void notifyPageUrlChange(WebView view, String url, boolean isReload) {
		if (pageObserver != null) {
			pageObserver.doUpdateVisitedHistory(view, url, isReload);
		}
	}

	void notifySslError(SslErrorCallBack callBack) {
		if (pageObserver != null) {
			pageObserver.onReceivedSslError(callBack);
		} else {
			// With no container to ask, the callback is answered with false.
			callBack.onDoTrustAction(false);
		}
	}

	// ------------------------------ 释放 ------------------------------//

	public void destroy() {
		Log.debug(TAG, "WasWebview.destroy(" + context.getAppID() + ")");
		// Set first so execJS and fireEvent stop at once.
		destroyed = true;
		//释放所有等待中的事件
		for (EventResult holder : waitingEvents.values()) {
			synchronized (holder) {
				holder.done = true;
				holder.notifyAll();
			}
		}
		waitingEvents.clear();
		// A synchronizedMap's views must be used while holding the map's lock. This drops every
		// callbackID that points to this instance.
		synchronized (callers) {
			callers.values().removeAll(Collections.singleton(this));
		}
		final WebView wv = webview;
		// The field is cleared at once so later calls see null, while the local copy is torn down
		// on the UI thread.
		webview = null;
		if (wv != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						wv.stopLoading();
						wv.removeJavascriptInterface(JS_PROXY_NAME);
						wv.setWebChromeClient(null);
						wv.setDownloadListener(null);
						wv.destroy();
					} catch (Throwable e) {
						Log.error(TAG, "", e);
					}
				}
			});
		}
		if (appLogger != null) {
			appLogger.destroy();
			appLogger = null;
		}
		loadObserver = null;
		pageObserver = null;
	}

	/**
	 * 全屏视频、地理位置权限及页面控制台日志
	 */
	private class WasChromeClient extends WebChromeClient {
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			if (wasEngine != null) {
				wasEngine.setVideoFullScreen(true, view, callback);
			}
		}

		@Override
		public void onHideCustomView() {
			if (wasEngine != null) {
				wasEngine.setVideoFullScreen(false, null, null);
			}
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// Every origin is granted location access, and the choice is not retained.
			callback.invoke(origin, true, false);
		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			Logger logger = getLogger();
			if (logger != null) {
				String msg = consoleMessage.message() + " (" + consoleMessage.sourceId() + ":"
						+ consoleMessage.lineNumber() + ")";
				String tag = context.getAppID();
				// ERROR and WARNING keep their levels, DEBUG and TIP go to debug, and LOG or any
				// other level goes to info.
				switch (consoleMessage.messageLevel()) {
					case ERROR:
						logger.error(tag, msg);
						break;
					case WARNING:
						logger.warn(tag, msg);
						break;
					case DEBUG:
					case TIP:
						logger.debug(tag, msg);
						break;
					default:
						logger.info(tag, msg);
				}
			}
			// The default handling still runs after the message is logged to the app logger.
			return super.onConsoleMessage(consoleMessage);
		}
	}
}
