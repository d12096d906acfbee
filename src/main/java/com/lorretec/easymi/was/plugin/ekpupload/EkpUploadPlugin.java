/*
 * Handles the upload method. doMethod checks parameters on the calling thread and reports errors
 * -1, -2, 990 or 404 at once. It captures the page's cookie and UserAgent, then runs upload on a
 * new thread. upload writes a multipart POST by hand: every leftover parameter becomes a text
 * part, and the file is streamed last with chunked transfer. It sends kept progress callbacks as
 * the file goes out and ends with exactly one final success or error callback. The connection and
 * streams are closed in a finally block whatever happens.
 */
package com.lorretec.easymi.was.plugin.ekpupload;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.se.kkplus.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Plugin registered under the name "ekpupload": uploads a local file straight to a page's web
 * server (EKP attachment upload) as multipart/form-data, with the page's cookies and UserAgent, so
 * the server sees the same logged-in session as the page.
 * <p>
 * Method "upload": url (target), path (local file, app path syntax of FilePathParser), fieldName
 * (form field of the file, default "file"), fileName (default the file's name); any other
 * parameter is sent as a form field. Progress arrives as kept callbacks {retCode:'0',progress};
 * the last callback carries progress '100', the HTTP status and the response text.
 */
public class EkpUploadPlugin extends Plugin {

    private static final String TAG = "Plugin";
    private static final int BUFFER_SIZE = 8 * 1024;

    public EkpUploadPlugin() {
        super();
        name = "ekpupload";
    }

    @Override
    public void doMethod(final String appID, String method, Map<String, String> params,
                         final String callbackID, final WasWebview webview) {
        Log.debug(TAG, "EkpUploadPlugin.doMethod(" + method + ")");

        if ("upload".equals(method)) {
            // Copies params so the named keys can be removed. Whatever is left after url, path,
            // fieldName and fileName is sent as form fields: {url, path, docId=7} sends one field,
            // docId.
            final HashMap<String, String> fields = new HashMap<String, String>(params);
            final String url = fields.remove("url");
            String srcPath = fields.remove("path");
            if (TextUtils.isEmpty(url)) {
                sendError(callbackID, -1, "url is null", webview);
                return;
            }
            if (TextUtils.isEmpty(srcPath)) {
                sendError(callbackID, -2, "path is null", webview);
                return;
            }
            final String fullPath = FilePathParser.createFullPath(appID, srcPath);
            // createFullPath signals a rejected path with this sentinel string, not null or an
            // exception.
            if ("KK_BAD_PATH".equals(fullPath)) {
                sendError(callbackID, 990, webview.getWasEngine().getApplicationContext().getString(R.string.m04_plugin_bad_path), webview);
                return;
            }
            final File file = new File(fullPath);
            // A directory or a missing path fails with 404 before any network work starts.
            if (!file.exists() || !file.isFile()) {
                sendError(callbackID, 404, "upload file not exist!", webview);
                return;
            }
            String fieldName = fields.remove("fieldName");
            if (TextUtils.isEmpty(fieldName)) {
                fieldName = "file";
            }
            String fileName = fields.remove("fileName");
            if (TextUtils.isEmpty(fileName)) {
                fileName = file.getName();
            }
            final String finalFieldName = fieldName;
            final String finalFileName = fileName;
            // Read once here and handed to the worker thread as final values, so the request
            // carries the page's session.
            final String cookie = CookieManager.getInstance().getCookie(url);
            final String ua = webview.UA;

            new Thread() {
                @Override
                public void run() {
                    // All results reach the page through callbackID from this worker thread;
                    // doMethod returns before the upload begins.
                    upload(url, file, finalFieldName, finalFileName, fields, cookie, ua, callbackID, webview);
                }
            }.start();
        } else {
            sendError(callbackID, 998, "method not supported:" + method, webview);
        }
    }

    private void upload(String url, File file, String fieldName, String fileName, Map<String, String> fields,
                        String cookie, String ua, String callbackID, WasWebview webview) {
        // A random boundary makes a clash with the file bytes unlikely; each part opens with two
        // dashes plus this string.
        String boundary = "----EkpUpload" + UUID.randomUUID().toString().replace("-", "");
        String lineEnd = "\r\n";
        HttpURLConnection conn = null;
        FileInputStream fis = null;
        DataOutputStream out = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(60 * 1000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            if (!TextUtils.isEmpty(cookie)) {
                conn.setRequestProperty("Cookie", cookie);
            }
            if (!TextUtils.isEmpty(ua)) {
                conn.setRequestProperty("User-Agent", ua);
            }
            // Chunked streaming sends the body as it is written, instead of buffering all of it to
            // learn its length, so a large file is never held in memory whole.
            conn.setChunkedStreamingMode(BUFFER_SIZE);

            out = new DataOutputStream(conn.getOutputStream());
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                out.writeBytes("--" + boundary + lineEnd);
                // Headers and values go out as UTF-8 bytes because DataOutputStream.writeBytes
                // keeps only the low byte of each char and would corrupt non-ASCII names.
                out.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + lineEnd).getBytes("UTF-8"));
                out.writeBytes(lineEnd);
                out.write((entry.getValue() == null ? "" : entry.getValue()).getBytes("UTF-8"));
                out.writeBytes(lineEnd);
            }
            // The file part always comes after all text fields, and the closing boundary follows
            // the file bytes.
            out.writeBytes("--" + boundary + lineEnd);
            out.write(("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\""
                    + lineEnd).getBytes("UTF-8"));
            out.writeBytes("Content-Type: application/octet-stream" + lineEnd);
            out.writeBytes(lineEnd);

            long total = file.length();
            long sent = 0;
            int lastProgress = -1;
            fis = new FileInputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sent += len;
                // During sending, progress tops out at 99: sent*99/total, so 4 MB of 10 MB gives
                // 39. The zero check avoids dividing by zero, though an empty file ends the loop
                // before any callback.
                int progress = total == 0 ? 99 : (int) (sent * 99 / total);
                // 每变化10%通知一次进度，100在收到服务器响应后通知
                if (progress / 10 != lastProgress / 10) {
                    lastProgress = progress;
                    PluginResult pr = new PluginResult();
                    pr.addParam("retCode", "0");
                    pr.addParam("progress", String.valueOf(progress));
                    pr.addParam("uri", url);
                    // The true flag keeps the callback open for later results; the final success
                    // call below omits it.
                    sendResult(callbackID, pr, webview, true);
                }
            }
            out.writeBytes(lineEnd);
            out.writeBytes("--" + boundary + "--" + lineEnd);
            out.flush();

            // getResponseCode completes the request. For 4xx and 5xx the body is read from the
            // error stream, which may be null, in which case the response stays empty.
            int status = conn.getResponseCode();
            in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String response = "";
            if (in != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                response = new String(bos.toByteArray(), "UTF-8");
            }
            Log.debug(TAG, "ekpupload " + url + " status:" + status);
            // Only 2xx counts as success. Any other status becomes the error code, with the uri,
            // status and response text in the description.
            if (status >= 200 && status < 300) {
                PluginResult pr = new PluginResult();
                pr.addParam("retCode", "0");
                pr.addParam("progress", "100");
                pr.addParam("uri", url);
                pr.addParam("status", String.valueOf(status));
                pr.addParam("response", response);
                sendResult(callbackID, pr, webview);
            } else {
                PluginResult desc = new PluginResult();
                desc.addParam("uri", url);
                desc.addParam("status", String.valueOf(status));
                desc.addParam("response", response);
                sendError(callbackID, status, "upload failed, http status " + status, webview, desc.toString());
            }
        } catch (Exception e) {
            Log.error(TAG, "ekpupload " + url + " failed", e);
            PluginResult desc = new PluginResult();
            desc.addParam("uri", url);
            sendError(callbackID, 9, e.getMessage(), webview, desc.toString());
        } finally {
            // Each stream closes on its own, so a failing close does not skip the others or the
            // disconnect.
            closeQuietly(fis);
            closeQuietly(out);
            closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
