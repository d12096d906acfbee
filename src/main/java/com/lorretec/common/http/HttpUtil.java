package com.lorretec.common.http;

import Ice.StringHolder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.ListUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.eweixin.portal.http.SSLTrustSocketFactoryUtil;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * Http请求工具类
 * */
public class HttpUtil {
	private static final String TAG = HttpUtil.class.getSimpleName();
	/**
	 * Milliseconds, used as both the connect timeout and the socket read timeout.
	 */
	private static final int timeout = 10000;
	/**
	 * Bound to the main looper so that toasts posted from worker threads run on the UI thread.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * 将URI中含有的{}[]|等字符进行URL编码
	 * */
	public static String convert2JavaURI(String uri) throws UnsupportedEncodingException {
		if (uri == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < uri.length(); i++) {
			char c = uri.charAt(i);
			// Only these five characters are encoded, so "a{b}" becomes "a%7Bb%7D". Spaces and
			// every other character pass through unchanged.
			if (c == '{' || c == '}' || c == '[' || c == ']' || c == '|') {
				sb.append(URLEncoder.encode(String.valueOf(c), "utf-8"));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Plain GET with no extra headers and no status check; the caller owns the response entity.
	 */
	private static HttpResponse getHttpResponseFromURL(String url) throws IOException {
		HttpClient client = wrapHttpClient();
		HttpUriRequest request = new HttpGet(url);
		HttpResponse httpResp = client.execute(request);

		return httpResp;
	}

	private static HttpResponse getHttpResponseFromURLHeader(String url) throws IOException {
		return getHttpResponseFromURLHeader(url, null, null);
	}

	private static HttpResponse getHttpResponseFromURLHeader(String url, String cookie, String userAgent) throws IOException {
		return getHttpResponseFromURLHeader(url, cookie, userAgent, null, null);
	}

	/**
	 * The method match is case-sensitive, so "POST", null or any other value sends a GET. The
	 * param list is read only on the POST path.
	 */
	private static HttpResponse getHttpResponseFromURLHeader(String url, String cookie, String userAgent, String method,
			List<NameValuePair> param) throws IOException {
		try {
			HttpClient client = wrapHttpClient();
			HttpUriRequest request = null;
			HttpResponse httpResp = null;

			if ("Post".equals(method)) {// 如果是post请求
				HttpPost httpPost = new HttpPost(url);
				httpPost.setEntity(new UrlEncodedFormEntity(param, "UTF-8")); // 将参数加入
				// post请求参数
				if (null != cookie) {
					httpPost.setHeader("Cookie", cookie);
				}
				if (null != userAgent) {
					httpPost.setHeader("User-Agent", userAgent);
				}
				httpResp = client.execute(httpPost);
			} else { // get请求
				request = new HttpGet(url);
				if (null != cookie) {
					request.setHeader("Cookie", cookie);
				}
				if (null != userAgent) {
					request.setHeader("User-Agent", userAgent);
				}
				httpResp = client.execute(request);
			}

			return httpResp;
		} catch (SSLException e) {
			mainHandler.post(new Runnable() {

				@Override
				public void run() {
					Context context = EasyMIApplication.getInstance().getApplicationContext();
					CustemToast.showToast(context, context.getString(R.string.m01_str_common_not_conn_ssl_error));
				}
			});
			Log.error(TAG, "getHttpResponseFromURLHeader SSLException url = " + url, e);
			throw e;
		} catch (Exception e) {
			Log.error(TAG, "getHttpResponseFromURLHeader ioException " + e.toString());
			// This compiles against "throws IOException" through Java's precise rethrow, because
			// the try body can only throw IOException or unchecked exceptions.
			throw e;
		}
	}

	/**
	 * 获取URL后的正文输入流
	 * 
	 * @param url
	 */
	public static InputStream getHttpContentStream(String url) throws IOException {
		try {
			// An empty or null URL yields null instead of an exception, so callers must null-check
			// the result.
			if (StringUtil.isEmpty(url)) {
				Log.error(TAG, "getHttpContentStream url is empty ");
				return null;
			}
			HttpEntity httpEntity = getHttpResponseFromURL(url).getEntity();
			InputStream is = httpEntity.getContent();
			// The caller must close this stream; nothing here consumes or releases it.
			return is;
		} catch (SSLException e) {
			mainHandler.post(new Runnable() {

				@Override
				public void run() {
					Context context = EasyMIApplication.getInstance().getApplicationContext();
					CustemToast.showToast(context, context.getString(R.string.m01_str_common_not_conn_ssl_error));
				}
			});

			Log.error(TAG, "getHttpContentStream SSLException url = " + url, e);
			throw e;
		} catch (Exception e) {
			Log.error(TAG, "getHttpContentStream ioException " + e.toString());
			throw e;
		}
	}

	/**
	 * 获取URL后的正文UTF-8内容字符串。发生错误时返回null
	 */
	public static String getHttpContentString(String url, String cookie, String userAgent, String method, List<NameValuePair> param) {
		InputStream in = null;
		String ret = null;
		try {
			HttpResponse httpResp = HttpUtil.getHttpResponseFromURLHeader(url, cookie, userAgent, method, param);
			if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				in = httpResp.getEntity().getContent();
				byte[] result = IOUtil.readStreamBytes(in);
				ret = new String(result, "utf-8");
			}
		} catch (Exception e) {
		} finally {
			IOUtil.closeInputStream(in);
		}
		return ret;
	}

	public static InputStream getHttpContentStreamHeader(String url, String cookie, String userAgent) throws IOException {
		// There is no status check here, so the bodies of error responses are returned as well.
		return getHttpResponseFromURLHeader(url, cookie, userAgent).getEntity().getContent();
	}

	/**
	 * 
	 * @param url
	 *          网页URL
	 * @param cookie
	 * @param userAgent
	 * @param pragmaHolder
	 *          Pragma 头输出
	 * @return 获取指定URL返回的正文输入流
	 */
	public static InputStream getHttpContentStreamHeader(String url, String cookie, String userAgent, StringHolder pragmaHolder,
			Map<String, String> allHeaders) throws Exception {
		HttpResponse httpResp = getHttpResponseFromURLHeader(url, cookie, userAgent);
		/* 取Pragma头判断是否需要网页缓存，如果值是no-cache说明不需要网页缓存 */
		Header[] pragma = httpResp.getHeaders("Pragma");
		if (!ListUtil.isEmptyArray(pragma) && null != pragma[0]) {
			String pragmaValue = pragma[0].getValue();
			Log.debug("WebRuntime", "HttpHeader Pragma > " + pragmaValue);
			pragmaHolder.value = "no-cache".equals(pragmaValue) ? pragmaValue : "";
		}
		/* 根据Cache-Control的值(no-cache/no-store)判断是否需要网页缓存 */
		Header[] cacheControl = httpResp.getHeaders("Cache-Control");
		if (!ListUtil.isEmptyArray(cacheControl) && null != cacheControl[0]) {

			String cacheControlValue = cacheControl[0].getValue();
			Log.debug("WebRuntime", "HttpHeader Cache-Control > " + cacheControlValue);
			pragmaHolder.value = hasNoCacheDirective(cacheControlValue) || "no-cache".equals(pragmaHolder.value) ? "no-cache" : "";
		}

		HttpEntity httpEntity = httpResp.getEntity();
		// The cache hint is already written even when this returns null for a non-200 status.
		// allHeaders is filled only on 200.
		if (httpResp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			return null;
		} else {
			Header[] allHeader = httpResp.getAllHeaders();
			if (null != allHeader && null != allHeaders) {
				for (Header header : allHeader) {
					// A repeated header name keeps only its last value, because put overwrites the
					// earlier one.
					allHeaders.put(header.getName(), header.getValue());
				}
			}
			InputStream is = httpEntity.getContent();
			return is;
		}
	}

	private static boolean hasNoCacheDirective(String value) {
		if (null == value) {
			return false;
		}
		// Directives are split on commas, trimmed and compared without regard to case, so
		// "Private, No-Store" returns true and "max-age=0" does not count.
		for (String directive : value.split(",")) {
			String d = directive.trim();
			if ("no-cache".equalsIgnoreCase(d) || "no-store".equalsIgnoreCase(d)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A new client is built on every call, so connections are never shared across requests.
	 */
	public static HttpClient wrapHttpClient() {
		try {
			SSLSocketFactory factory;
			try {
				factory = SSLTrustSocketFactoryUtil.getFactory();
			} catch (Throwable e1) {
				/* getFactory出现异常后使用非ssl的default httpClient */
				HttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeout);
				HttpConnectionParams.setSoTimeout(httpParameters, timeout);
				return new DefaultHttpClient(httpParameters);
			}
			SchemeRegistry registry = new SchemeRegistry();

			// Plain HTTP on 80 and the custom SSL factory on 443 are the default ports used when a
			// URL omits one.
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", factory, 443));

			HttpParams params = new BasicHttpParams();

			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			HttpConnectionParams.setConnectionTimeout(params, timeout);
			HttpConnectionParams.setSoTimeout(params, timeout);

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			// This last-resort client has no timeouts configured.
			return new DefaultHttpClient();
		}
	}

	/**
	 * 通过http:// or https://等类型的url获得其中的host字符串部分。用网络中的三级域名，网站 ，.com等等通称 host
	 * 如：http://wap.example/app/login 中 wap.example 为其中的host字符串。
	 */
	public static String getHostString(String url) {
		try {
			URL urlObj = new URL(url);
			return urlObj.getHost().toLowerCase();
		} catch (Exception e) {
			return url;
		}
	}

	/**
	 * Builds "key=value&..." in the map's iteration order, encoding values with Uri.encode but not
	 * keys. For example, {a:"x y"} gives "a=x%20y". A null or empty map gives "".
	 */
	public static String formatPostData(Map<String, String> params) {
		if (null == params || params.size() <= 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		Set<String> sets = params.keySet();
		for (String key : sets) {
			sb.append(key).append("=").append(Uri.encode(params.get(key))).append("&");
		}
		String targeString = sb.toString();
		// Drops the trailing "&" left by the loop; the guard above ensures at least one pair was
		// appended.
		return targeString.substring(0, targeString.length() - 1);
	}
}
