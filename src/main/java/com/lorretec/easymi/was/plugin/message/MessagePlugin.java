/*
 * Forwards page-side "message" plugin calls to the host: "send" relays a request through
 * webview.aidlManager on a background thread and returns the response body and headers to the JS
 * callback, while "getAppBadge" and "setAppBadge" read and write an app's badge count. For "send",
 * the reserved keys __content, __url and __method are taken out of headParams, a relative URL is
 * resolved against the runtime's server access URL, and WebView cookies for that URL are merged
 * into the Cookie entry. The remaining map is passed on as request headers, and Set-Cookie
 * response headers are written back to the CookieManager under the same resolved URL.
 */
package com.lorretec.easymi.was.plugin.message;

import android.webkit.CookieManager;

import com.lorretec.common.cookie.CookieUtil;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.StringUtil;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * @Description 消息插件
 * @className MessagePlugin
 *
 */
public class MessagePlugin extends Plugin {
    private static final String TAG = "Plugin";

    public MessagePlugin() {
        this.name = "message";
    }

    /**
     * 可用的方法有:
     * <li>send : 消息发送</li>
     * <li>getAppBadge : 获取应用角标</li>
     * <li>setAppBadge : 设置应用角标</li>
     */
    @Override
    public void doMethod(String appID, String method, Map<String, String> headParams, String callbackID, WasWebview webview) {
        // Dispatches on the method name; any other name falls through every branch and sends no
        // callback.
        if ("send".equals(method)) {
            byte[] content = null;
            try {
                // The body is sent as UTF-8 bytes, and Java always supports UTF-8, so the catch
                // branch does not run in practice.
                content = headParams.get("__content").getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                Log.error(TAG, "", e);
            }
            // remove() both reads and strips these reserved keys, so they are not forwarded as
            // request headers.
            String url = headParams.remove("__url"); //获取请求路径
            final String httpMethod = headParams.remove("__method");//获取GET/POST类型
            Log.debug(TAG, "send message:" + headParams.get("__content") + "," + url + "," + httpMethod + "," + appID);
            //删除发往核心层不需要的键值对
            headParams.remove("__content");

            // 处理服务器相对路径访问
            final String accessUrl;
            if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
                String contextRoot = webview.getContext().getRuntime().getServerAccessURL();
                if (!contextRoot.endsWith("/"))
                    contextRoot = contextRoot + "/";

                // The leading slash is dropped because contextRoot was just forced to end in "/",
                // so the result never contains a double slash.
                accessUrl = contextRoot + (url.startsWith("/") ? url.substring(1) : url);
            } else {
                accessUrl = url;
            }
            Log.debug(TAG, "accessUrl:" + accessUrl);
            // 将cookie的原值取出
            String clientCookie_str = CookieManager.getInstance().getCookie(accessUrl);
            Log.debug(TAG, "clientCookie_str:" + (clientCookie_str == null ? "null" : "***"));
            // Splits the WebView cookie string into name/value pairs so it can be merged by name
            // below.
            List<CookieUtil.HttpCookie> clientCookies = CookieUtil.parseCookie(clientCookie_str);

            // The caller's Cookie entry is taken out of the map, rebuilt as the merged string, and
            // put back at the end.
            String clt_cookie_value = headParams.remove("Cookie");
            if (clt_cookie_value == null)
                clt_cookie_value = "";
            List<CookieUtil.HttpCookie> cookies = CookieUtil.parseCookie(clt_cookie_value);
            // Caller cookies win on a name clash, and WebView cookies are appended only when their
            // name is absent. For example, caller "a=1" plus WebView "a=2; b=3" gives "a=1; b=3".
            for (CookieUtil.HttpCookie cookie : clientCookies) {
                boolean exist = false;
                for (CookieUtil.HttpCookie cookie_param : cookies) {
                    if (cookie_param.name.equals(cookie.name)) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    // The separator is added only when the string is non-empty, so the result
                    // never starts with "; ".
                    if (clt_cookie_value.length() > 0)
                        clt_cookie_value += "; ";

                    clt_cookie_value += cookie.name + "=" + cookie.value;
                }
            }
            headParams.put("Cookie", clt_cookie_value);

            // content is assigned more than once, so the anonymous thread cannot capture it and
            // needs this final copy.
            final byte[] msgContent = content;
            {
                // The relay call runs off the calling thread, and sendResult or sendError is then
                // invoked from that new thread.
                new Thread() {
                    public void run() {
                        SendMessageResp resp = webview.aidlManager.sendMessage(url, msgContent, httpMethod, appID, headParams);
                        // A retCode of 0 means success. Any other code is passed unchanged to
                        // sendError together with errMsg.
                        if (resp.retCode == 0) {
                            String respheader_json = "";
                            // headerNameList and headerValueList are read with the same index, so
                            // they must be parallel lists of equal length.
                            if (resp.headerNameList != null)
                                for (int i = 0; i < resp.headerNameList.size(); i++) {
                                    String headerName = resp.headerNameList.get(i);
                                    String headerValue = resp.headerValueList.get(i);

                                    if (respheader_json.length() > 0)
                                        respheader_json += ",";
                                    // Builds JS object-literal text with unquoted keys. For
                                    // example, Content-Type: text/html becomes
                                    // {name:"Content-Type",value:"text/html"} after both parts
                                    // pass through StringUtil.fitJS.
                                    respheader_json += "{name:\"" + StringUtil.fitJS(headerName) + "\",value:\"" + StringUtil.fitJS(headerValue) + "\"}";

                                    // The header name is compared case-insensitively, so
                                    // "Set-Cookie" and "SET-COOKIE" both update the CookieManager.
                                    if (headerName.toLowerCase().equals("set-cookie")) {
                                        //由于是异步,可能会造成cookie混乱
                                        CookieManager.getInstance().setCookie(accessUrl, headerValue);
                                    }
                                }
                            // A response with no headers yields "[]".
                            respheader_json = "[" + respheader_json + "]";
                            PluginResult pr = new PluginResult();
                            pr.addParam("content", resp.content, true);
                            pr.addParam("headers", respheader_json);
                            sendResult(callbackID, pr, webview);
                        } else {
                            sendError(callbackID, resp.retCode, resp.errMsg, webview);
                        }
                    }
                }.start();
            }
        } else if ("getAppBadge".equals(method)) {
            // Runs synchronously on the calling thread, and the count is returned as a decimal
            // string under "num".
            int appBadge = webview.aidlManager.getAppBadge(appID);
            PluginResult pr = new PluginResult();
            pr.addParam("num", String.valueOf(appBadge));
            sendResult(callbackID, pr, webview);
        } else if ("setAppBadge".equals(method)) {
            String numStr = headParams.get("num");
            // num must be a decimal integer string, because a missing or non-numeric value makes
            // Integer.parseInt throw. This branch sends no callback.
            int num = Integer.parseInt(numStr);
            webview.aidlManager.updateAppBadge(appID, num);
        }
    }

}
