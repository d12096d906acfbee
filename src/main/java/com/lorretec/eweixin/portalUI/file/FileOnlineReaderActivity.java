/*
 * Opens a file through the server's online reader: it asks the server to convert the file, then
 * hands the reader page address to the web runtime and closes itself. childOnCreate reads the file
 * name and path from the intent, trims the server address and calls transformFile. transformFile
 * runs the convert request on a worker thread and copies any returned cookies into the WebView
 * cookie store. On HTTP 200 it builds the reader URL and posts it to handler on the main thread;
 * handler dismisses the waiting dialog, loads the URL in the default app and finishes.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.util.UtilTool;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * 在线阅读文件
 */
public class FileOnlineReaderActivity extends TitleManageActivity{

	private static final String TAG = "FileOnlineReaderActivity";
	
	private Context mContext = this;
	private String fileName;// 文件名称
	private String filePath;// 文件地址
	private String webServer;//http服务器地址
	
	/**
	 * Static handler on the main looper, so the SSL error toast can be posted from the worker
	 * thread.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Created without a looper argument, so it runs on the thread that builds the activity, the
	 * main thread. Any message other than 0 (the worker sends 1 on a non-200 status) only closes
	 * the waiting dialog and leaves the activity open.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			WaittingDialog.endWaittingDialog();
			if(msg.what == 0){
				String url = (String) msg.obj;
				Log.debug(TAG, "load web >> "+url);
				String appID = AppModule.getInstance().getDefaultAppID2();
				Was.getInstance().loadApp(appID, url);
				// The reader opens in the web runtime, so this screen is closed once the page is
				// handed over.
				finish();
			}
		}
	};
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.file_online_preview_activity);
		
		WaittingDialog.initWaittingDialog(mContext, "");
		Intent intent = getIntent();
		fileName = intent.getStringExtra("filename");
		filePath = intent.getStringExtra("filepath");
		// Base URL that both the convert request and the reader page are built on.
		webServer = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url");//http服务器地址
		// 以/结尾，去除
		if (webServer.endsWith("/")) {
			webServer = webServer.substring(0, webServer.length() - 1);
		}
		initView();
		
		try {
			transformFile();
		} catch (UnsupportedEncodingException e) {
			Log.debug(TAG, "UnsupportedEncodingException");
		}
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getResources().getString(R.string.m07_file_online_reader_title));
	}

	/**
	 * 发送请求
	 * @throws UnsupportedEncodingException 
	 */
	private void transformFile() throws UnsupportedEncodingException {
		Log.debug(TAG, "transformFile");
		// Name and path are URL-encoded as UTF-8 so spaces and non-ASCII names survive as query
		// values.
		final String url = webServer + "/onlineReader/ConvertRequestServlet?fileName=" + URLEncoder.encode(fileName, "utf-8") + "&url=" + URLEncoder.encode(filePath, "utf-8");
		// 开启线程，向服务器发送转换请求
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// The WebView's cookie and the app user agent are forwarded so the server sees the
				// same session as the web runtime.
				String stickCookie = CookieManager.getInstance().getCookie(url);
				String stickAgent = UtilTool.getUserAgent();
				HttpClient httpClient = HttpUtil.wrapHttpClient();
				HttpGet httpGet = new HttpGet(url);
				Log.debug(TAG, "execute >> "+url);
				Log.debug(TAG, "Cookie >> "+(stickCookie != null ? "***" : null));
				Log.debug(TAG, "User-Agen >> "+stickAgent);
				if (stickCookie != null) {
					httpGet.setHeader("Cookie", stickCookie);
				}
				if (stickAgent != null) {
					httpGet.setHeader("User-Agent", stickAgent);
				}

				try {
					Log.debug(TAG, "execute >> "+url);
					HttpResponse response = httpClient.execute(httpGet);
					int statusCode = response.getStatusLine().getStatusCode();
					Log.debug(TAG, "statusCode >> "+statusCode);
					if (statusCode == 200) {
						Header[] headers = response.getAllHeaders();
						for(Header header : headers){
							// Each Set-Cookie header is stored under the /onlineReader path, so a
							// WebView that later loads the reader page there can send it back.
							if(header.getName().equals("Set-Cookie")){
								Log.info(TAG, "key : "+header.getName());
								Log.info(TAG, "value : ***");
								 CookieManager.getInstance().setCookie(webServer+"/onlineReader", header.getValue());
                                 CookieSyncManager.getInstance().sync();
                                 Log.info(TAG, "inject stickCookie : ***");
							}
						}
						PersonInfo my = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
						String user = "";
						if(my != null)
							user = my.getNameN18i();
						
						// The watermark parameter is added only when the parsed watermark config
						// has scope 999. A missing, unparsable or non-integer config is swallowed
						// and leaves the parameter empty.
						String waterMark = "";
						try{
							String conf = ConfigManager.getInstance().getGlobalConfig("kk_config_client_watermark", "");
							Map pointMap = (Map) JSONParser.parse2(conf);
							int scope = ((Integer) pointMap.get("scope")).intValue();
							if(scope == 999){
								waterMark = "&waterMark=";
							}
						}catch(Exception e){};
						
						// The reader URL repeats the file name and path and adds the current
						// user's display name, which is empty when the contact is not found.
						String urlMoreThanServerUrl = webServer + "/onlineReader/Reader.jsp?fileName="+ URLEncoder.encode(fileName, "utf-8") + "&user=" + URLEncoder.encode(user, "utf-8")
							+ "&url="+ URLEncoder.encode(filePath, "utf-8") + waterMark;
						Message message = handler.obtainMessage();
						message.what = 0;
						message.obj = urlMoreThanServerUrl;
						handler.sendMessage(message);
					} else {
						// A non-200 status sends message 1, so the handler only closes the waiting
						// dialog.
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					// Only SSL failures show a toast, and it uses the application context because
					// this runs off the activity's thread. Every other exception is just logged.
					if(e instanceof SSLException){
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								Context appContext = EasyMIApplication.getInstance().getApplicationContext();
								CustemToast.showToast(appContext, appContext.getString(R.string.m01_str_common_not_conn_ssl_error));
							}
						});
					}
					Log.debug(TAG, "error");
					WaittingDialog.endWaittingDialog();
				}
			}
		});
		thread.start();
	}
}
