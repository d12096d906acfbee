/*
 * Shows a remote file in an in-app WebView, converted for reading by a configured web server. The
 * activity reads the file name and path from the launching Intent and sets the title. If
 * FileUtil.checkOnlineSupport rejects the name, it shows a no-support panel and stops. Otherwise
 * initView configures the WebView, and kkOnlinePreview runs a worker thread that asks the server's
 * ConvertRequestServlet to prepare the file. On HTTP 200 the thread stores the returned and
 * user-token cookies in the WebView cookie store, then posts the Reader.jsp address to the
 * main-thread handler, which loads it.
 */
package com.lorretec.easymi.was.plugin.file;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.cookie.CookieUtil;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.util.UtilTool;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * 在线预览浏览器
 */
public class FileOnlineReaderPluginActivity extends TitleManageActivity {
	private static final String TAG = "Plugin";

	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	private Context mContext = this;
	private WebView webview;
	private String fileName;
	private String filePath;

	// 消息类型
	private static final int CMD_FILE_KK_ONLINE_URL = 7;
	/**
	 * Message codes for handler: code 7 carries the reader URL in msg.obj, and code 8 only closes
	 * the wait dialog.
	 */
	private static final int CMD_FILE_KK_ONLINE_URL_FAIL = 8;

	/** 在子类的OnCreate里调用 **/
	protected void childOnCreate() {
		super.childOnCreate();
        setContentView(R.layout.file_online_preview_plugin_activity);

		// 取文件名
		Intent intent = getIntent();
		// fileName is used for the title, for the support check and for both server query strings.
		// A null value reaching URLEncoder.encode on the worker thread throws
		// NullPointerException, which the catch block turns into just closing the dialog.
		fileName = intent.getStringExtra("filename");

		filePath = intent.getStringExtra("filepath");
		
		Log.debug(TAG,"fileName >> "+fileName+" filePath >> "+filePath);

		// 初始化webview
		webview = (WebView) this.findViewById(R.id.web_online_view);

		// 处理返回按钮的点击事件
		TextView back_text = (TextView) findViewById(R.id.back);
		back_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns the launching Intent unchanged with RESULT_OK, giving the same result as
				// onBackPressed.
				Intent view_intent = getIntent();
				FileOnlineReaderPluginActivity.this.setResult(RESULT_OK, view_intent);
				FileOnlineReaderPluginActivity.this.finish();
			}
		});
		// 处理标题
		TextView tv_title = (TextView) this.findViewById(R.id.title);
		// An empty or null file name falls back to the generic reader title string.
		tv_title.setText(TextUtils.isEmpty(fileName) ? this.getResources().getString(R.string.m07_file_online_reader_title) : fileName);

		// Returning here skips initView and kkOnlinePreview, so no request is made and the WebView
		// stays unconfigured. onDestroy still destroys it.
		if (!FileUtil.checkOnlineSupport(fileName)) {
			((LinearLayout) this.findViewById(R.id.linear_no_support)).setVisibility(View.VISIBLE);
			webview.setVisibility(View.GONE);
			TextView textView = (TextView) findViewById(R.id.tv_fileName);
			textView.setText(fileName);
			return;
		}

		// 初始化webview API
		initView();
		// 请求在线预览
		kkOnlinePreview();
	}

	/**
	 * Builds the conversion request off the main thread. Every outcome hands back to the main
	 * thread through handler or handler.post. The wait dialog opened first is closed either by
	 * handleMessage or by the catch block.
	 */
	private void kkOnlinePreview() {
		WaittingDialog.initWaittingDialog(context, "加载中...");
		// get file Preview URL
		String webServer = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url");
		
		// 统一补齐结尾的"/"，随后去掉，得到不带结尾"/"的地址
		if (webServer.endsWith("/")) {
        }else{
        	webServer += "/";
        }
		
		final String finalWebServer = webServer.substring(0, webServer.length()-1);
		new Thread(new Runnable() {
			public void run() {
				try {
					// Both values are URL-encoded as UTF-8, so "a b.doc" travels as "a+b.doc".
					String urlSrt = finalWebServer + "/onlineReader/ConvertRequestServlet?fileName="+ URLEncoder.encode(fileName,"utf-8") + "&url="  + URLEncoder.encode(filePath,"utf-8");
					// 获取cookie
					String cookie = CookieManager.getInstance().getCookie(urlSrt);
					// 获取用户代理（UA）
					String ua = UtilTool.getUserAgent();
					// The UA goes into the query string as well as the headers, so the server can
					// replay it when it fetches the file; the cookie travels in the Cookie header only.
					if(!TextUtils.isEmpty(ua)){
						urlSrt = urlSrt + "&ua=" + URLEncoder.encode(ua,"utf-8");
					}		

					Log.debug(TAG, "Cookie >> " + (TextUtils.isEmpty(cookie) ? "empty" : "present"));
					Log.debug(TAG, "User-Agen >> " + ua);

					HttpClient client = HttpUtil.wrapHttpClient();
					HttpGet httpGet = new HttpGet(urlSrt);

					// The headers check only for null, while the UA's query check uses isEmpty. An
					// empty cookie string is still sent as a header.
					if(cookie != null){
						httpGet.setHeader("Cookie",cookie);
					}
					if(ua != null){
						httpGet.setHeader("User-Agent",ua);
					}
					
					// Blocks the worker thread. Connection and SSL failures throw and go to the
					// catch block, which sends no handler message.
					HttpResponse reponse = client.execute(httpGet);
					int statusCode = reponse.getStatusLine().getStatusCode();
					Log.debug(TAG, "statusCode >> " +statusCode);
					// Only exactly 200 counts as success. Any other status, including other 2xx
					// codes, sends code 8.
					if(statusCode == 200){
						
						for(Header header : reponse.getAllHeaders()) {
							// The match is exact and case-sensitive. Each matching header is
							// stored under finalWebServer + "/onlineReader", so the WebView sends
							// it when it later loads Reader.jsp under that path.
							if(header.getName().equals("Set-Cookie")) {
								Log.info(TAG, "key : " + header.getName());
								
								CookieManager cookieManager = CookieManager.getInstance();
								cookieManager.setCookie(finalWebServer + "/onlineReader", header.getValue());
								CookieSyncManager.getInstance().sync();
								Log.info(TAG, "inject stickCookie");
							}
						}
						
						// Runs before the reader URL is posted, so the token cookies are already
						// in the store when the WebView makes its first request.
						injectUserToken2Cookie();
						
						PersonInfo info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
						// With no contact record for the current user, an empty user name is sent.
						String user = (info == null)?"":info.getNameN18i();
						
						String pk = "";
						try {
							// Any failure here is swallowed and leaves pk empty: bad JSON, a
							// missing "scope" (null unboxing), or a non-Integer value. Example:
							// {"scope":0} gives "", and {"scope":999} appends "&waterMark=" with
							// an empty value.
							String kk_config = ConfigManager.getInstance().getGlobalConfig("kk_config_client_watermark", "");
							Map<String, Object> levelMap = (Map<String, Object>)JSONParser.parse2(kk_config);
							if(levelMap != null){
								int scope = (Integer) levelMap.get("scope");
								// 水印范围 0-手机终端，999全终端
								// 如果服务器配置范围是全终端（全终端就是pk不为空）
								if(scope == 999){
									pk = "&waterMark=";
								}
							}
						} catch (Exception e) {
						}
						String readerUrl = finalWebServer + "/onlineReader/" + 
										"Reader.jsp?" +
										"fileName=" + java.net.URLEncoder.encode(fileName,"utf-8") +
										"&user=" +  java.net.URLEncoder.encode(user,"utf-8") +
										"&url=" + java.net.URLEncoder.encode(filePath,"utf-8") +
										pk;
						Log.error(TAG, " urlSrt:" + readerUrl);
						// handler is created during activity construction on the main thread, so
						// handleMessage runs there and may touch webview.
						Message message = handler.obtainMessage();
						message.what = CMD_FILE_KK_ONLINE_URL;
						message.obj = readerUrl;
						handler.sendMessage(message);
					}else{
						Message message = handler.obtainMessage();
						message.what = CMD_FILE_KK_ONLINE_URL_FAIL; 
						handler.sendMessage(message);
					}
					
				} catch (Exception e) {
					// Only SSL failures get a toast, posted so it runs on the main looper. Every
					// exception type closes the wait dialog and leaves the page blank.
					if(e instanceof SSLException){// 协议失败
						handler.post(new Runnable() {
							public void run() {
								Context context = EasyMIApplication.getInstance().getApplicationContext();
								// 不可连接SSL安全连接错误
								String notConnectSSLErrorStr = context.getString(R.string.m01_str_common_not_conn_ssl_error);
								CustemToast.showToast(context, notConnectSSLErrorStr);
							}
						});
					}
					
					Log.debug(TAG, "error");
					WaittingDialog.endWaittingDialog();
				}
			}
		}).start();
	}

	/**
	 * 初始化WebView API
	 */
	private void initView(){
		// Sets the WebView settings and clients. It must run before kkOnlinePreview posts the URL,
		// so the first page load already uses these settings.
		Integer version = Build.VERSION.SDK_INT;
		// API 11 and above render the WebView on a hardware layer. Below 11 the vertical scrollbar
		// is hidden instead.
		if (version >= 11) {
			Log.info( TAG, "isHardwareAccelerated>>true");
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        if (version < 11) {
        	webview.setVerticalScrollBarEnabled(false);
        }
        
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        
        settings.setSupportZoom(true);//设置webview支持缩放
        settings.setBuiltInZoomControls(true);//设置启用或禁用webview的一个内置的缩放设备
        settings.setDisplayZoomControls(false);// 在使用setBuiltInZoomControls(true)时，如果这个被设为false，则隐藏WebView提供的缩放控件；默认值为true，显示提供的控件。
        settings.setTextSize(WebSettings.TextSize.NORMAL); // 设置文本的大小,
        settings.setTextZoom(100);
        
        settings.setAppCacheEnabled(false);
        // With the app cache off and LOAD_NO_CACHE set, each load of the reader page goes to the
        // server rather than to a stored copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不加载缓存内容
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true); // 开启数据缓存
        // Mode 0 is Context.MODE_PRIVATE. Android creates the directory inside the app's private
        // data as "app_localstorage".
        String dbPath = mContext.getDir("localstorage", 0).getPath();
        Log.debug(TAG, "localstorage path:"+dbPath );
        settings.setDatabasePath(dbPath);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        
        // On API 20 and above, the WebView accepts third-party cookies and loads HTTP resources
        // inside HTTPS pages.
        if (Build.VERSION.SDK_INT > 19) {
        	CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webview, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        	settings.setSavePassword(false);
        }
        // 允许无需用户手势自动播放媒体
        if (Build.VERSION.SDK_INT >= 17) {
        	settings.setMediaPlaybackRequiresUserGesture(false);
        }
        
        webview.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onConsoleMessage(ConsoleMessage cm) {  
		        return super.onConsoleMessage(cm);
		    }  
        });
    	
        webview.setWebViewClient(new WebViewClient() {
        	
        	@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// 应答SSL证书校验请求
				Log.error(TAG, "onReceivedSslError error:" + error);
				// Any certificate error cancels the load, so a server with an invalid certificate
				// shows no page.
				handler.cancel();
			}
        	
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.error(TAG, "url shouldOverrideUrlLoading url:");
				// Returning false lets the WebView load every link itself instead of handing it to
				// another app.
				return false;
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					WebResourceRequest request) {
				Log.error(TAG, "request shouldOverrideUrlLoading url:");
				return false;
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				Log.error(TAG, " onPageFinished url:");
				// Called after each finished page load, including later navigations inside the
				// reader.
				com.lorretec.eweixin.util.FileUtil.wasWebViewJS(context, webview, url);
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				Log.error(TAG, "url onReceivedError errorCode:"+errorCode + " description："+ description);
			}
        });
	}
	
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The dialog closes for both codes. Code 8 does nothing more, so the user sees the
			// empty WebView.
			WaittingDialog.endWaittingDialog();
			if (msg.what == CMD_FILE_KK_ONLINE_URL) {
				String urlSrt = (String) msg.obj;
				Log.debug(TAG, "load web >> "+urlSrt);
				webview.loadUrl(urlSrt);
			} else if (msg.what == CMD_FILE_KK_ONLINE_URL_FAIL) {

			}
		}
	};

	@Override
	public void onBackPressed() {
		this.setResult(RESULT_OK, this.getIntent());
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		//清空工作避免引起内存泄露
		webview.removeAllViews();
		// webview is assigned before the support check in childOnCreate, so it is set here even
		// when the no-support panel was shown.
		webview.destroy();
	}

	/**
	 * 注入有用的cookie 到webview
	 * 
	 */
	private void injectUserToken2Cookie() {
		Log.debug(TAG, "injectUserToken2Cookie()");
		// Each entry maps a domain to a cookie string. No tokens means nothing is injected.
		Map<String,String> cookies = UserManager.getInstance().getUserTokens();
				if(cookies == null) {
					return;
				}
				
				for(Map.Entry<String,String> entry:cookies.entrySet()) {
					String domain = entry.getKey();
					String cookie = entry.getValue();
					Log.debug(TAG, "domain:["+ domain +"]");
					
					// Each piece returned by CookieUtil.splitCookirStr is set separately under the
					// entry's domain key, syncing after each one.
					String[] mcookies = CookieUtil.splitCookirStr(cookie);
					for(String name:mcookies) {
						CookieManager cookieManager = CookieManager.getInstance();				
						cookieManager.setCookie(domain,name);
						CookieSyncManager.getInstance().sync();
					}
				}
	}
	
}
