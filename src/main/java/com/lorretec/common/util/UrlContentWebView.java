package com.lorretec.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.util.GlobalConfigUtil;
import com.se.kkplus.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class UrlContentWebView {
	public static UrlContentWebView urlContentWebView = new UrlContentWebView();

	public static UrlContentWebView getInstance() {
		return urlContentWebView;
	}

	private static final String TAG = "UrlContentWebView";
	private Context mContext;
	private WebView webview;
	public HashMap<String, Object> webMap = new HashMap<String, Object>();
	private long startTime;
	private String infoTitle;
	private MessageCardInfo info;
	String jsString = " ( function() { var imgUrls = ''; var body ='';  if(document.images) { for(var i=0;i<document.images.length && i<3;i++) {var img = document.images[i];imgUrls=imgUrls+String.fromCharCode(1)+img.src;} } var descr = document.title + '\\n', tmp = document.querySelector('meta[name=\"description\"]'); if (tmp)  { descr += tmp.content; } else { descr += document.body.innerText.replace(/\\s+/g, ' ').substring(0,100); } body = descr;   javaObj.show(imgUrls,body) } ) ()";
	private CountDownTimer countDownTimer;
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	private final int PROGRESS_END = 0x338;
	private final int PROGRESS_DESTROY = 0x33b;

	class InJavaScriptLocalObj {
		public UrlWebCallback urlWebCallback;
		public String strUrl;
		private List<String> invalidUrls;

		public InJavaScriptLocalObj(UrlWebCallback callback, String url) {
			urlWebCallback = callback;
			strUrl = url;
			invalidUrls = new ArrayList<String>();
		}

		@android.webkit.JavascriptInterface
		public void show(final String imgUrl, final String body) {
			Log.debug(TAG, "InJavaScriptLocalObj show ");
			countDownTimer.cancel();
			new Thread(new Runnable() {

				@Override
				public void run() {
					info.savePath = BitmapUtil.saveBitmapPath(mContext, null);
					info.title = TextUtils.isEmpty(info.title) ? infoTitle : info.title;
					info.summary = TextUtils.isEmpty(info.summary) ? body : info.summary;
					info.linkUrl = strUrl;
					Log.debug(TAG, "onUrlWebView  imgUrl = " + info.picUrl);

					urlWebCallback.onUrlWebView(info);
					Log.debug(TAG, imgUrl);
					Bitmap bitmap = null;
					if (!TextUtils.isEmpty(imgUrl)) {
						// image URLs are joined with a \u0001 separator by the injected script
						String[] arry = imgUrl.substring(1).split("\1");
						for (String imgurl : arry) {
							if (!invalidUrls.contains(imgurl)) {
								bitmap = BitmapUtil.loadThumb(mContext, imgurl);
								if (bitmap != null) {
									Log.debug(TAG, "thumb != null");
									info.picUrl = imgurl;
									invalidUrls.clear();
									break;
								} else {
									Log.debug(TAG, "invalidUrls");
									invalidUrls.add(imgurl);
								}
							}
						}

						long duration = System.currentTimeMillis() - startTime;
						if (bitmap == null && duration < 5000) {
							Log.debug(TAG, "thumb == null");
							innerHandler.postDelayed(new Runnable() {

								@Override
								public void run() {
									webview.loadUrl("javascript:" + jsString);
								}
							}, 500);
							return;
						}
						info.savePath = BitmapUtil.saveBitmapPath(mContext, bitmap);
						urlWebCallback.onUrlWebView(info);
					}
					Message message = innerHandler.obtainMessage();
					message.what = PROGRESS_DESTROY;
					message.obj = webMap.get(strUrl);
					innerHandler.sendMessage(message);
				}
			}).start();
		}
	}

	final class MyWebViewClient extends WebViewClient {
		boolean loadingFinished = true;
		boolean redirect = false;

		boolean isReceivedError = false;
		private Handler innerHandler;

		public MyWebViewClient(Handler handler) {
			innerHandler = handler;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
			Log.debug(TAG, "shouldOverrideUrlLoading ");
			if (!loadingFinished) {
				redirect = true;
			}
			loadingFinished = false;
			view.loadUrl(urlNewString);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap facIcon) {
			loadingFinished = false;
			isReceivedError = false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			Log.debug(TAG, "onReceivedError ");
			isReceivedError = true;
			Message message = innerHandler.obtainMessage();
			message.what = PROGRESS_END;
			innerHandler.sendMessage(message);
			countDownTimer.cancel();
			if (view != null) {
				view.clearHistory();
				view.clearCache(true);
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError err) {
			Log.debug(TAG, "onReceivedSslError ");
			String checkSslFlag = GlobalConfigUtil.getGlobalConfigWithProcess("kk_config_mobile_check_site_cert");
			boolean checkSsl = checkSslFlag != null && checkSslFlag.equals("1") ? true : false;
			if (checkSsl) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						Context globalContext = EasyMIApplication.getInstance().getApplicationContext();
						CustemToast.showToast(globalContext, globalContext.getString(R.string.m01_str_common_not_conn_ssl_error));
					}
				});
				onReceivedError(view, -3, "", err.getUrl());
			} else {
				super.onReceivedSslError(view, handler, err);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			Log.debug(TAG, "onPageFinished >> " + url);
			if (isReceivedError) {
				return;
			}
			if (!redirect) {
				loadingFinished = true;
			}
			if (loadingFinished && !redirect) {
				startTime = System.currentTimeMillis();
				Log.debug(TAG, "load js ");
				view.loadUrl("javascript:" + jsString);
			} else {
				redirect = false;
			}
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			Log.debug(TAG, "onLoadResource >> ");
		}
	}

	public interface UrlWebCallback {
		void onUrlWebView(MessageCardInfo info);
	}

	@SuppressLint("HandlerLeak")
	public void getUrlContent(Context context, Handler handler, final String strUrl, final UrlWebCallback urlWebCallback) {
		mContext = context;
		info = new MessageCardInfo();
		final Handler innerHandler = handler;
		String newUrl = FaceModule.fitWWW(strUrl);
		webview = new WebView(EasyMIApplication.getInstance().getApplicationContext());
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setLoadsImagesAutomatically(false);
		webview.addJavascriptInterface(new InJavaScriptLocalObj(urlWebCallback, newUrl), "javaObj");
		webview.setWebViewClient(new MyWebViewClient(innerHandler));
		WebChromeClient webChromeClient = new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				Log.debug(TAG, "title = " + title);
				infoTitle = title;
			}
		};
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		webview.setLayoutParams(params);
		webview.setWebChromeClient(webChromeClient);
		Log.debug(TAG, "loadUrl >> " + newUrl);
		webview.loadUrl(newUrl);
		webMap.put(strUrl, webview);

		countDownTimer = new CountDownTimer(15000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				Log.debug(TAG, "CountDownTimer onFinish ");
				MessageCardInfo info = new MessageCardInfo();
				info.title = infoTitle;
				info.summary = "没有找到相关内容";
				info.linkUrl = strUrl;
				Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.link);
				info.savePath = BitmapUtil.saveBitmapPath(mContext, bitmap);
				urlWebCallback.onUrlWebView(info);

				Message message = innerHandler.obtainMessage();
				message.what = PROGRESS_DESTROY;
				message.obj = webMap.get(strUrl);
				innerHandler.sendMessage(message);
			}
		};
		countDownTimer.start();
	}

	@SuppressLint("HandlerLeak")
	private Handler innerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == PROGRESS_DESTROY) {
				WebView webView = (WebView) msg.obj;
				if (webView != null) {
					webView.clearHistory();
					webView.clearCache(true);
					webView.destroy();
				}
			}
		}
	};

	public void getUrlContent2(Context context, Handler handler, final String strUrl, final UrlWebCallback urlWebCallback) {
		mContext = context;
		new Thread() {
			@Override
			public void run() {
				String newUrl = FaceModule.fitWWW(strUrl);
				android.util.Log.d(TAG, "getContentFromUrl");
				String content = getContentFromUrl(newUrl);
				android.util.Log.d(TAG, content);
				String title = getTitle(content);
				String summary = getDesc(content);
				summary = TextUtils.isEmpty(summary) ? title : summary;
				MessageCardInfo info = new MessageCardInfo();
				info.title = title;
				info.summary = summary;
				info.linkUrl = strUrl;
				urlWebCallback.onUrlWebView(info);

				info.savePath = BitmapUtil.saveBitmapPath(mContext, null);
				urlWebCallback.onUrlWebView(info);
			}
		}.start();
	}

	private String getContentFromUrl(String url) {
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		String response = "";

		try {
			HttpResponse execute = client.execute(get);
			if (execute.getStatusLine().getStatusCode() == 200) {
				response = EntityUtils.toString(execute.getEntity(), "utf-8");
			}
		} catch (IOException e) {
		} finally {
			client.getConnectionManager().shutdown();
		}

		return response;
	}

	private String getDesc(String content) {
		// meta name="description" content=""
		Pattern descPattern = Pattern.compile("<meta name=\"description\" content=\"(?<key>\\S+?)\".+?/>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		Matcher matcher = descPattern.matcher(content);

		if (matcher.find()) {
			String group = matcher.group(1);
			android.util.Log.i(TAG, "description = " + group);
			return group;
		}

		return "";
	}

	private String getTitle(String content) {
		// <title></title>
		Pattern titlePattern = Pattern.compile("<title>[\\s\\S]*?</title>");
		Matcher matcher = titlePattern.matcher(content);

		if (matcher.find()) {
			String group = matcher.group();
			android.util.Log.i(TAG, "title = " + group);
			return group;
		}

		return "";
	}

}
