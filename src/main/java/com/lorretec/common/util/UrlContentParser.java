/*
 * Fetches a web page over HttpURLConnection and extracts its title and meta description. It also
 * splits a URL's query string into a decoded map. getUrlContent reads at most the first 256 KB,
 * picks a charset from the Content-Type header or the page's leading bytes, decodes once and runs
 * regexes over the text. Any failure is logged, and the UrlInfo is still returned with whatever
 * was set before the failure.
 */
package com.lorretec.common.util;

import android.text.Html;

import com.lorretec.common.log.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 读取网页的标题和摘要（用于分享链接卡片），解析URL查询参数
 */
public class UrlContentParser {
    private static final String TAG = "UrlContentParser";
    private static final int MAX_READ = 256 * 1024;
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern META_DESC = Pattern.compile(
            "<meta[^>]+name\\s*=\\s*[\"']description[\"'][^>]*content\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern META_DESC2 = Pattern.compile(
            "<meta[^>]+content\\s*=\\s*[\"']([^\"']*)[\"'][^>]*name\\s*=\\s*[\"']description[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern CHARSET = Pattern.compile("charset\\s*=\\s*[\"']?([\\w-]+)", Pattern.CASE_INSENSITIVE);

    /**
     * 取网页标题与摘要（meta description）。不在主线程调用。
     * 读取失败时返回的UrlInfo标题、摘要为空串。
     * @param headers 附加的请求头，可为null
     */
    public static UrlInfo getUrlContent(String url, String userAgent, Map<String, String> headers) {
        UrlInfo info = new UrlInfo();
        // Only absolute http and https URLs are fetched. Anything else returns the untouched
        // UrlInfo without network access.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return info;
        }
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setInstanceFollowRedirects(true);
            if (userAgent != null && userAgent.length() > 0) {
                conn.setRequestProperty("User-Agent", userAgent);
            }
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            in = conn.getInputStream();
            byte[] buf = new byte[MAX_READ];
            int total = 0;
            int len;
            // Filling one fixed buffer stops at MAX_READ even when the page is longer, so a title
            // or description past the first 256 KB is not found.
            while (total < MAX_READ && (len = in.read(buf, total, MAX_READ - total)) != -1) {
                total += len;
            }
            String charset = "UTF-8";
            String contentType = conn.getContentType();
            Matcher cm = CHARSET.matcher(contentType == null ? "" : contentType);
            if (cm.find()) {
                charset = cm.group(1);
            } else {
                // ISO-8859-1 maps each byte to one char, so an ASCII charset declaration in the
                // first 2048 bytes can be found before the real encoding is known. An unknown
                // charset name makes the decode below throw and ends in the catch.
                Matcher hm = CHARSET.matcher(new String(buf, 0, Math.min(total, 2048), "ISO-8859-1"));
                if (hm.find()) {
                    charset = hm.group(1);
                }
            }
            String html = new String(buf, 0, total, charset);
            Matcher m = TITLE.matcher(html);
            if (m.find()) {
                info.title = Html.fromHtml(m.group(1).trim()).toString();
            }
            // Two patterns cover both attribute orders, name before content and content before
            // name. Html.fromHtml turns entities such as &amp; into text.
            m = META_DESC.matcher(html);
            if (m.find()) {
                info.summary = Html.fromHtml(m.group(1).trim()).toString();
            } else {
                m = META_DESC2.matcher(html);
                if (m.find()) {
                    info.summary = Html.fromHtml(m.group(1).trim()).toString();
                }
            }
        } catch (Exception e) {
            Log.error(TAG, "getUrlContent failed: " + url, e);
        } finally {
            // Runs on every path, so the stream and connection are released even after a timeout
            // or a parse error.
            IOUtil.closeInputStream(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return info;
    }

    /** URL查询串中的参数（值做URL解码）；没有查询串时返回空Map */
    public static Map<String, String> getUrlQueryParams(String url) {
        Map<String, String> map = new HashMap<String, String>();
        if (url == null) {
            return map;
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return map;
        }
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // For "a.html?x=1&y=a%20b&z#top", the fragment is cut first, y becomes "a b", and z, which
        // has no '=', maps to "". A repeated key keeps its last value.
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // A malformed escape such as a lone % throws. The catch keeps the key or value that
            // failed in raw form, and the pair is stored anyway.
            try {
                k = URLDecoder.decode(k, "UTF-8");
                v = URLDecoder.decode(v, "UTF-8");
            } catch (Exception e) {
            }
            map.put(k, v);
        }
        return map;
    }
}
