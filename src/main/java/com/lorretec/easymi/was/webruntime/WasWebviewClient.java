/*
 * Connects one WasWebview to the Android WebView callbacks. Each finished page gets injected
 * scripts that build a global Was object with device, user, app and client info, mark it ready,
 * fire a kkJsBridgeReady DOM event and replay onCreate/onResume. sms, tel, mailto and other
 * non-http links go to plugins or intents. Requests for proxied local files, and some cached
 * resources, are answered directly. Two fields link the callbacks: tmpUrl, set in
 * shouldOverrideUrlLoading and read in shouldInterceptRequest; and firstPageLoadfinish, set in
 * onPageFinished and used to gate H5 link interception.
 */
package com.lorretec.easymi.was.webruntime;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.eweixin.portal.language.LanguageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WasWebviewClient extends WebViewClient{
	
	private static final String TAG="WebRuntime";
	/**
	 * Owning wrapper, which supplies aidlManager config, the context params, the engine and every
	 * notify callback used below.
	 */
	private WasWebview webview;
	
	/**当前页面加载完毕*/
	boolean firstPageLoadfinish = false;
	
	/**最近一次shouldOverrideUrlLoading的url*/
	String tmpUrl = "";
	
	public WasWebviewClient(WasWebview webview){
		
		this.webview = webview;
		
	}
	
	/**
	 * Static, so it is shared by every client in the process and stays null until the first
	 * buildDeviceJS call.
	 */
	private static String deviceJS = null;
	/**获得初始化WebView设备信息的js脚本,不需要频繁构建*/
	private static String buildDeviceJS(){
		
		// Built only on the first call, so device values that change later are not reflected in
		// the cached script.
		if( deviceJS == null ){
			
			StringBuffer sb = new StringBuffer();
			
			sb.append("Was.deviceInfo={")
			  .append("os:'").append(DeviceInfo.getOS()).append("'").append(",")
			  .append("type:'").append(DeviceInfo.getDevType()).append("'").append(",")
			  .append("pixel:'").append(DeviceInfo.getPixel()).append("'").append(",")
			  .append("osVersion:'").append(DeviceInfo.getAndroidOsVersion()).append("'").append(",")
			  .append("manufatory:'").append(DeviceInfo.getManufatory()).append("'").append(",")
			  .append("osModel:'").append(DeviceInfo.getOsModel()).append("'").append(",")
			  .append("deviceUUID:'").append(DeviceInfo.getMacAddrFromCert()).append("'")
			  .append("}").append(";");
			
			deviceJS = sb.toString();
		}
		
		return deviceJS;
	}
	
	/**
	 * 构建onReady时的参数
	 * {
	 *  startType:'url|...',//唤醒类型
	 *  callArgs:{...}//如果是微应用方式传入的调用参数
	 * }
	 */
	public static String buildReadyArgsJS(Map<String,String> args ){
		
		if( args == null )
			return "{}";
		
		// Works on a copy, so removing the reserved keys leaves the caller's map unchanged.
		Map<String,String> tmpArgs = new HashMap<String, String>();
		tmpArgs.putAll(args);
		
		StringBuffer sb = new StringBuffer();
		boolean first = true;
		
		// The reserved double-underscore keys become top-level fields and are removed so they
		// don't also appear in callArgs.
		String startType = tmpArgs.remove("__startType");
		String netState  = tmpArgs.remove("__netState");
		
		sb.append('{');
			sb.append("startType:'").append(startType==null?"":StringUtil.fitJS(startType)).append('\'');
			sb.append(',');
			sb.append("netState:'").append(netState==null?"":StringUtil.fitJS(netState)).append('\'');
			
			// The comma after netState is always written, and the optional command writes its own
			// trailing comma, so callArgs always follows a comma.
			sb.append(',');
			String command = tmpArgs.remove("__command"); 
			if( command != null ){
				sb.append("command:'").append(StringUtil.fitJS(command)).append('\'');
				sb.append(',');
			}
			
			sb.append("callArgs:{");
				
				// The first flag keeps a comma from being written before the first pair. Example:
				// {__startType:"url", a:"1"} gives
				// {startType:'url',netState:'',callArgs:{'a':'1'}}, with pairs in HashMap order.
				for(String key:tmpArgs.keySet()){
					
					if( !first ){
						sb.append(',');
					}else{
						first = false;
					}
					
					sb.append('\'').append(StringUtil.fitJS(key)).append("':'").append(StringUtil.fitJS(tmpArgs.get(key))).append("'");
				}
			
			sb.append('}');
		sb.append('}');
		
		return sb.toString();
	}
	
	@Override
	public void onPageFinished(WebView view, final String url) {
		
		Log.info(TAG, "onPageFinished url >> "+url);
		// Login mode "2" copies the cookie for the configured auth URL to aidlManager, keyed by
		// that URL's host. A missing auth URL becomes "".
		String clientLoginMode = webview.aidlManager.getGlobalConfig("kk_config_client_login_mode");
		
		if(clientLoginMode!=null && clientLoginMode.equals("2")){
			
			String authUrl = webview.aidlManager.getGlobalConfig("kk_config_oauth_auth_url");
			if(authUrl==null){
				authUrl="";
			}
			//取cookie主机头,同步cookie
			CookieSyncManager.getInstance().sync();
			CookieManager cookieManager = CookieManager.getInstance();
			String WebServerHost = HttpUtil.getHostString(authUrl);
			String authCookie = cookieManager.getCookie(authUrl);

			ParcelableMap pMap = new ParcelableMap();
			pMap.put(WebServerHost, authCookie);
			webview.aidlManager.syncSessionCookies(pMap);
		}
		
		//检查是否存在Was对象,用于后续执行脚本
		webview.execJS("var was_not_exist = typeof Was === \"undefined\" || !Was.ready;");
		
		// The page-finished notification runs on a new thread, so its work may overlap with the
		// script injection that follows.
		new Thread(){
			public void run() {
				webview.notifyLoadPageFinish(url);
			}
		}.start();
		
		//执行Was引擎的初始化js
		webview.execJS( webview.getWasEngine().getWasJSContent() );
		
		//设备、用户、以及其他信息
		WasWebviewContext context = webview.getContext();
		
		int userID = context.getUserID();
		String userName = context.getUserName();
		String userNName = context.getUserNName();
		
		String appID = context.getAppID();
		
		StringBuffer sb = new StringBuffer();
		
		// userName carries the value from getUserNName (or '' if null), while loginName carries
		// getUserName. Example: ID 12 gives userID:'12'.
		String userjs = sb.append("Was.userInfo={")
						  .append("userID:'").append(userID)
						  .append("',userName:'").append(userNName==null?"":StringUtil.fitJS(userNName))
						  .append("',loginName:'").append(StringUtil.fitJS(userName))
						  .append("'};")
						  .toString();
		
		//应用相关
		AppRuntimeInfo runtime = context.getRuntime();
		// The one StringBuffer is reused, so it is cleared before each script is built.
		sb.setLength(0);
		String serverAccessURL = "";
		// serverAccessURL is filled in only for runtime type 1 with a non-null URL; otherwise it
		// stays ''.
		if( runtime.getType() == 1 ){
			
			if( runtime.getServerAccessURL() != null ){
				
				serverAccessURL = runtime.getServerAccessURL();
			}
		}
		
		// startPoint is written without quotes, so it must be a JS literal. It defaults to 1 when
		// the param is missing or empty.
		String othStartType = (String)context.getOtherParam("__startPoint");
		if(TextUtils.isEmpty(othStartType)){
			othStartType="1";
		}
		String appjs = sb.append("Was.appInfo={")
						 .append("appID:'").append(appID).append("'")
						 .append(",name:'").append(runtime.getName()).append("'")
						 .append(",serverAccessURL:'").append(serverAccessURL).append("'")
						 .append(",type:").append(runtime.getType()).append("")
						 .append(",code:'").append(runtime.getAppCode()).append("'")
						 .append(",startPoint:").append(othStartType)
						 .append("};")
						 .toString();
		
		String lang = LanguageManager.getInstance().getCurrLanguageName();
		String webServerHttpUrl = webview.aidlManager.getGlobalConfig("kk_config_webserver_http_url");
		
		// The reported fontSize is one more than the runtime value, e.g. 2 becomes '3'.
		int size=runtime.getFontSize();
		String fontStr=(size+1)+"";
		webServerHttpUrl = webServerHttpUrl==null ? "":webServerHttpUrl;
		sb.setLength(0);
		String clientjs = sb.append("Was.kkClientInfo={")
						    .append("visibleVersion:'").append(runtime.getClientVisibleVersion()).append("'")
						    .append(",version:'").append(runtime.getClientVerison()).append("'")
						    .append(",name:'").append(runtime.getClientName()).append("'")
						    .append(",corpName:'").append(runtime.getCorpName()).append("'")
						    .append(",corpID:'").append(runtime.getCorpID()).append("'")
						    .append(",lang:'").append(lang).append("'")
						    .append(",webServer:'").append(webServerHttpUrl).append("'")
						    .append(",fontSize:'").append(fontStr).append("'")
						    .append("};").toString();
		
		//检查是否存在Was对象（不存在则初始化）
		sb.setLength(0);
		// was_not_exist was computed before the engine script ran. So a page whose Was was already
		// ready skips this block, the ready flags, the event and the replays.
		String tmp = sb.append("if(was_not_exist){")
					   .append("\ufeffif (typeof Was === \"undefined\") Was={};")
					   .append(buildDeviceJS()).append(userjs).append(appjs).append(clientjs)
					   .append("Was.netState=").append(webview.getWasEngine().getNetState()).append(";")
					   .toString();
		// Each guarded script is built as "if(was_not_exist){..." and gets its closing brace
		// appended here.
		webview.execJS( tmp+"}" );
		
		//onCreate时的参数
		@SuppressWarnings("unchecked")
		Map<String,String> readyArgs = (Map<String,String>)webview.getContext().getParam("__onCreateEventData");
		
		// The SSO state is read once and used both in the script and in the __SSOTokenReady
		// context param.
		boolean SSOTokenReady = webview.aidlManager.isSSOTokenReady();
		
		// Example: Was.ready=true;Was.SSOTokenReady=false;Was.readyArgs={};
		String readyArgsJS = "Was.ready=true;Was.SSOTokenReady="+(SSOTokenReady?"true":"false")+";Was.readyArgs="+buildReadyArgsJS(readyArgs)+";";

		sb.setLength(0);
		tmp = sb.append("if(was_not_exist){")
		              .append(readyArgsJS)
		              .toString();
		webview.execJS( tmp+"}" );
		
		//调用kkReady事件回调
		sb.setLength(0);
		// initEvent(type, true, false) makes kkJsBridgeReady bubble and not cancelable.
		tmp = sb.append("if(was_not_exist){")
				.append("(function(){var event = document.createEvent('Events');event.initEvent('kkJsBridgeReady',true,false);document.dispatchEvent(event);})();")
				.toString();
		webview.execJS( tmp+"}" );
		
		webview.getContext().setParam("__kkReady", "1");
		webview.getContext().setParam("__SSOTokenReady", SSOTokenReady);
		
		//补偿调用
		if( readyArgs != null ){
			// onCreate and then onResume are replayed with -1 and the stored args, only when
			// __onCreateEventData exists.
			String compensateCall = webview.getEventJS("onCreate", -1, readyArgs);
			sb.setLength(0);
			tmp = sb.append("if(was_not_exist){")
			               .append(compensateCall)
			               .toString();
			webview.execJS( tmp+"}" );
			
			compensateCall = webview.getEventJS("onResume", -1, readyArgs);
			sb.setLength(0);
			tmp = sb.append("if(was_not_exist){")
                   .append(compensateCall)
                   .toString();
            webview.execJS( tmp+"}" );
		}
		
		
		// Becomes true only after a page finishes while the network check passes. This class never
		// resets it, so H5 interception stays off until then.
		if (!firstPageLoadfinish) {
			boolean isnetWorldOk = NetworkUtil.CheckNetWork(webview.getWebview().getContext());

			if (isnetWorldOk) {
				firstPageLoadfinish = true;
			}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

		Log.info(TAG, "onPageStarted(" + url + ")");
		webview.notifyPageLoadStarted(url);

	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {

		Log.info(TAG, "onReceivedError(" + errorCode + ")");

		// A failure on the pending download URL is reported as -999 with "kk_download". Clearing
		// the URL afterwards lets later errors on that URL report normally.
		if (failingUrl.equals(webview.getDownloadUrl())) {
			webview.notifyPageLoadFailed(failingUrl, -999, "kk_download");
			webview.setDownloadUrl("");
		} else
			webview.notifyPageLoadFailed(failingUrl, errorCode, description);

	}
	
	/**https握手时的错误回调*/
	@Override
	public void onReceivedSslError(WebView view, final SslErrorHandler handler,
			SslError error) {
		Log.info(TAG, "onReceivedSslError(),error info:" + error);

		// 是否验证证书，若验证通过则继续不会再出现该对话框
		
		String stringed = webview.aidlManager
				.getGlobalConfig("kk_config_mobile_check_site_cert");
		stringed = (stringed == null ? "" : stringed);
		// With check mode "1", engine-approved URLs proceed. Other URLs wait for the
		// notifySslError callback: trusting records the URL and proceeds, and declining leaves the
		// handler untouched. Any other mode cancels.
		if (stringed.equals("1")) { // 验证证书
			final String url = error.getUrl();
			if (webview.getWasEngine().isUrlReliable(url)) {
				handler.proceed();
			} else {
				webview.notifySslError(new SslErrorCallBack() {
					@Override
					public void onDoTrustAction(boolean isTrust) {
						if(isTrust){
							webview.getWasEngine().addReliableHttpsUrl(url);
							handler.proceed();
						}
					}
				});
			}
		} else { // 不提示用户确认，证书出错时不继续连接
			handler.cancel();
		}

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		Log.debug(TAG, "shouldOverrideUrlLoading(" + url + ")");

		// Recorded so shouldInterceptRequest can re-announce the page start when the request for
		// this same URL arrives.
		tmpUrl = url;

		String interceptLoad = webview.aidlManager
				.getGlobalConfig("kk_config_h5page_intercept_load");

		// Needs config "1", a finished first page and H5Page mode. The link is then opened through
		// Was.loadApp with change_title, and true is returned even if that throws, so this WebView
		// never loads it.
		if (interceptLoad != null && !interceptLoad.equals("")
				&& interceptLoad.equals("1") && firstPageLoadfinish
				&& webview.getMode() == WasWebview.Mode.H5Page) {// 如果是h5应用

			try {
				AppRuntimeInfo appInfo = webview.getContext().getRuntime();
				Map<String, String> args = new HashMap<String, String>(1);
				args.put("change_title", "true");
				Was.getInstance().loadApp(appInfo.getAppID(), url, args);
				return true;
			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
			return true;
		}

		Context ctx = webview.getWasEngine().getActivityContext();

		if (url.startsWith("sms:")) {
			// The number is everything after the 4-character prefix, e.g. "sms:12345" gives
			// "12345", and is passed to the sms plugin.
			String phoneNumber = url.substring(4);
			Log.debug(TAG, "phone number:" + phoneNumber);

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("number", phoneNumber);

			PluginManager.getInstance().exec("sms", "send", params, null,
					webview, null);

			return true;

		} else if (url.startsWith("tel:")) { //tel:
			// Same parsing as sms, but handed to the phone plugin's call action.
			String phoneNumber = url.substring(4);
			Log.debug(TAG, "phone number:" + phoneNumber);

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("number", phoneNumber);

			PluginManager.getInstance().exec("phone", "call", params, null,
					webview, null);

			return true;

		} else if (url.startsWith("mailto:")) { //邮箱
			// mailto:recipient1;recipient2?cc=recipient3;recipient4&subject=mail_subject&body=mail_body

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("message/rfc822");

			intent.setComponent(null);
			intent.setSelector(null);

			// Drops the 7-character "mailto:" prefix and splits at the first '?'. Example:
			// "mailto:a;b?subject=Hi" gives addresses "a;b" and query "subject=Hi".
			String addresses = url.substring(7);
			String other = null;

			int qPos = addresses.indexOf('?');
			if(qPos>=0){
				other = addresses.substring(qPos + 1);
				addresses = addresses.substring(0,qPos);
			}

			Log.debug(TAG, "addresses:"+addresses);
			Log.debug(TAG, "query:"+other);

			// split always returns at least one element, so EXTRA_EMAIL is always set, as [""] for
			// a bare "mailto:".
			String[] tos = addresses.split(";");
			if (tos != null && tos.length > 0) {
				intent.putExtra(Intent.EXTRA_EMAIL, tos);
			}

			if(other!=null){
				String[] paramArr = other.split("&");
				for(String p:paramArr){
					int ePos = p.indexOf('=');

					// Pairs with no '=' or an empty key are skipped. Values are URL-decoded as
					// UTF-8, and a pair whose decoding fails is skipped.
					if(ePos>0){
						String key = p.substring(0,ePos);
						String val = p.substring(ePos+1);

						try {
							val = URLDecoder.decode(val, "utf-8");
						} catch (UnsupportedEncodingException e) {
							Log.error(TAG,"",e);
							continue;
						}

						// Keys match case-insensitively. BCC and unknown keys add nothing to the
						// intent.
						if( key.equalsIgnoreCase("SUBJECT") ){
							intent.putExtra(Intent.EXTRA_SUBJECT,val);
						}else if( key.equalsIgnoreCase("BODY") ){
							intent.putExtra(Intent.EXTRA_TEXT,val);
						}else if( key.equalsIgnoreCase("CC") ){
							Log.debug(TAG, "CC:" + val);

							String[] ccArr = val.split(";");
							if (ccArr != null && ccArr.length > 0) {
								intent.putExtra(Intent.EXTRA_CC, ccArr);
							}
						}else if( key.equalsIgnoreCase("BCC") ){//密送暂不支持

						}
					}
				}
			}

			// The chooser is started from the engine's activity context.
			ctx.startActivity(Intent.createChooser(intent, "发送邮件"));

			return true;

		} else if (url.startsWith("http")) {

			// 函数返回false，webview自行处理，为true，强制终止此url
			return false;

		} else { //处理其他协议，如：shopping://action?account=bobs&quantity=4&item=camera
			try {

				// Other schemes become a VIEW intent. If no activity resolves it, true is still
				// returned, so the link is consumed without any action.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

				List<ResolveInfo> activities = ctx.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
				if( activities == null || activities.size() == 0){
					return true;
				}

					ctx.startActivity(intent);
					return true;

			} catch (Exception e) {
				Log.error(TAG, "", e);

			}

		}

		// Reached only when the other-scheme branch throws, which lets the WebView try the URL
		// itself.
		return false;
	}

	/**拦截请求，替换本地静态资源*/
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		
		Log.debug(TAG, "shouldInterceptRequest("+url+")");
		
		// Matches the URL from the last override call, so the start is announced for that
		// navigation.
		if( url.equals(tmpUrl) ){
			webview.notifyPageLoadStarted(url);
		}
		
		WebResourceResponse ret = null;
		
		if (webview.getAppFileProxy()!=null) {
			String fileProxyUrl = url;
			String filep = webview.getAppFileProxy().getFilepathFromProxyUrl(fileProxyUrl);
			// Once the proxy maps the URL to a path, the request is answered here or with null. It
			// never reaches the login-mode, SDK or cache checks below.
			if( filep!=null ){
				
				if( new File(filep).exists() ){
					
					Log.debug(TAG, "real fileapth:"+filep);
					
					FileInputStream is = null;
					try{
						is = new FileInputStream(filep);
						// The MIME type comes from the URL's file extension. The encoding is
						// always given as UTF-8.
						String mimeType = MimeType.getMimeTypeByFileExt( FileUtil.getFileExtFromUrl(url) );
						
						Log.debug(TAG, "mimeType:" + mimeType);

						// 流由WebView读取，成功时不能在此关闭
						return new WebResourceResponse(mimeType, "UTF-8", is);
						
					}catch(Exception roe){
						
						Log.error(TAG, "", roe);
						
						// The stream is closed only on failure. On success it belongs to the
						// returned response.
						if( is!=null ){
							try{
								is.close();
							}catch(Exception ee){}
						}
					}
				}else{
					
					Log.info(TAG, "real fileapth:"+filep+",but file not exists.");
				}
				
				return ret;
			}
			
			
		}
		
		
		String clientLoginMode = webview.aidlManager.getGlobalConfig("kk_config_client_login_mode");
		// Login mode "2" skips caching and leaves every request to the WebView.
		if(clientLoginMode!=null && clientLoginMode.equals("2")){
			return ret;
		}

		//androidSdk 19、20不使用缓存
		int SDK_INT = Integer.valueOf(Build.VERSION.SDK_INT);
		if(SDK_INT==19 || SDK_INT==20){
			return ret;
		}

		//使用webview缓存功能
		String cookies = CookieManager.getInstance().getCookie(url);
		// The cached response is served only when the URL needs caching and addCache, given the
		// user agent and current cookies, returns false. Otherwise null is returned and the
		// WebView loads the URL itself.
		if(EkpWebResourceCacher.getInstance().needEkpCache(url)
				&& !EkpWebResourceCacher.getInstance().addCache(url,webview.UA, cookies)){
			Log.debug(TAG, "url >> "+url+" 使用缓存");
			return EkpWebResourceCacher.getInstance().getCache(url);
		}
		
		Log.debug(TAG, "url >> "+url+" webView自己处理资源");
		
		return ret;
		
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url,
									   boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);
		// Runs after the default history update and passes the reload flag on unchanged.
		webview.notifyPageUrlChange(view, url, isReload);
	}

}
