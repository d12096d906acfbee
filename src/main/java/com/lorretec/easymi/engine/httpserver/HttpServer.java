/*
 * Sends a text body by HTTP POST and hands back the reply, either as a raw string from sendTest or
 * as a Rsp object built by send. The instance is created once, when the class loads, and init must
 * run before send, because send puts serverUrlPrefix in front of every req.url. Each call builds a
 * new client with the same connect and read timeout, turns on redirects, sends the body as UTF-8
 * and decodes a 200 reply as UTF-8. Neither method throws on a network or parse failure: sendTest
 * returns an error text and send fills the error fields on the Rsp.
 */
package com.lorretec.easymi.engine.httpserver;

import android.util.Log;

import com.lorretec.common.config.Config;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.engine.interfaceLayer.ErrorCode;

import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpServer {
    private static final String TAG = "HttpServer";
    private static HttpServer instance = new HttpServer();
    /**
     * Value in milliseconds, used for both the connect timeout and the socket read timeout of
     * every request.
     */
    int timeout = 40000;
    private String serverUrlPrefix;

    private HttpServer() {
    }

    public static HttpServer getInstance() {
        return instance;
    }

    public void init() {
        // Until this runs, serverUrlPrefix is null, and send's string concatenation would put the
        // text null in front of req.url.
        serverUrlPrefix = Config.getInstance().getMoudle("Engine").getStringItem("server.httpServer", null);
    }

    /**
     * Posts message to url as given, without adding the prefix. It returns the body for a 200
     * reply, a status text for any other code, and the exception message when the request fails.
     */
    public String sendTest(String url, String message) {

        InputStream is = null;
        String result = "";
        try {
            BasicHttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, timeout);
            HttpConnectionParams.setSoTimeout(params, timeout);
            HttpClient httpClient = new DefaultHttpClient(params);
            Log.d(TAG, "reqUrl:" + url);
            HttpPost httpPost = new HttpPost(url);
            HttpClientParams.setRedirecting(httpPost.getParams(), true);
            Log.d(TAG, "reqData:" + message);
            // The message is sent as UTF-8, as the reply is decoded below.
            httpPost.setEntity(new StringEntity(message, "utf-8"));
            HttpResponse hr = httpClient.execute(httpPost);
            int code = hr.getStatusLine().getStatusCode();
            String text = hr.getStatusLine().getReasonPhrase();
            Log.d(TAG, "statusCode:" + code + ",statusText:" + text);
            // Only status 200 counts as success. A 204 or any other code, even a 2xx one, takes
            // the else branch and yields text such as statusCode:204 followed by the reason
            // phrase.
            if (code == HttpStatus.SC_OK) {
                is = hr.getEntity().getContent();
                byte[] data = IOUtil.readStreamBytes(is);
                result = new String(data, "utf-8");
                Log.d(TAG, "content:" + result);
            } else {
                result = "statusCode:" + code + ",statusText:" + text;
            }
        } catch (Exception e) {
            Log.e(TAG, "", e);
            result = e.getMessage();
        } finally {
            IOUtil.closeInputStream(is);
        }
        return result;

    }

    /**
     * Returns null before any network call if rspClass is null or cannot be created through its
     * no-argument constructor. Otherwise it returns the new Rsp, with either the parsed reply or
     * errorCode and errMsg set.
     */
    public Rsp send(Req req) {
        Log.e(TAG, "HttpServer.sned()");
        if (req.rspClass == null)
            return null;

        Rsp rsp = null;

        try {
            rsp = req.rspClass.newInstance();
        } catch (Exception e) {
            Log.e(TAG, "", e);
            return null;
        }

        InputStream is = null;
        try {
            BasicHttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, timeout);
            HttpConnectionParams.setSoTimeout(params, timeout);
            HttpClient httpClient = new DefaultHttpClient(params);
            // No separator is added between the two parts, so any slash must already be in the
            // prefix or in req.url.
            String reqUrl = serverUrlPrefix + req.url;
            Log.d(TAG, "reqUrl:" + reqUrl);
            HttpPost httpPost = new HttpPost(reqUrl);
            HttpClientParams.setRedirecting(httpPost.getParams(), true);
            // The body is the brace text that Req.getData builds from the parameters set on this
            // request.
            String reqData = req.getData();
            Log.d(TAG, "reqData:" + reqData);
            httpPost.setEntity(new StringEntity(reqData, "utf-8"));
            HttpResponse hr = httpClient.execute(httpPost);
            int code = hr.getStatusLine().getStatusCode();
            String text = hr.getStatusLine().getReasonPhrase();
            Log.d(TAG, "statusCode:" + code + ",statusText:" + text);
            if (code == HttpStatus.SC_OK) {
                is = hr.getEntity().getContent();
                byte[] data = IOUtil.readStreamBytes(is);
                String result = new String(data, "utf-8");
                Log.d(TAG, "content:" + result);
                // If the reply is not valid JSON, the exception reaches the catch below, so it is
                // reported as COMM2SERVER_ERROR with the parser's message.
                rsp.setResult(JSONParser.parse(result));
            } else {
                rsp.errorCode = ErrorCode.COMM2SERVER_ERROR;
                rsp.errMsg = "statusCode:" + code + ",statusText:" + text;
            }
        } catch (Exception e) {
            Log.e(TAG, "", e);
            rsp.errorCode = ErrorCode.COMM2SERVER_ERROR;
            rsp.errMsg = e.getMessage();
        } finally {
            IOUtil.closeInputStream(is);
        }
        return rsp;
    }
}
