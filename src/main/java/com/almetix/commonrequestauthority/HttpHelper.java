/*
 * Sends one form-encoded POST and returns the reply body as UTF-8 text, whether the server
 * answered with success or an error status. The connection is opened, written, read and
 * disconnected within one call, so no state is kept between calls.
 */
package com.almetix.commonrequestauthority;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Form POST to the authorisation server.
 */
public class HttpHelper {

    /**
     * Used for connecting and for each blocking read separately, so a slow reply can take longer
     * than 15 seconds in all.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * Posts "prefix + urlencoded(data)" as a form body and returns the response text.
     */
    public static String post(String data, String url, String prefix) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Only the data is URL-encoded; the prefix is sent as given, so any '=' or '&' in it
            // keeps its form meaning.
            byte[] body = (prefix + URLEncoder.encode(data, "UTF-8")).getBytes("UTF-8");
            OutputStream os = conn.getOutputStream();
            os.write(body);
            os.close();
            // A status of 400 or above reads the error stream, so the server's error text is
            // returned rather than an exception; that stream can be null, which gives an empty
            // string.
            InputStream is = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (is != null) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                is.close();
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
