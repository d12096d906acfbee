/*
 * Stand-in for the corp web server's online file reader, on the stand-in's HTTP server (OrgFiles):
 * /onlineReader/ConvertRequestServlet?fileName=..&url=.. (FileOnlineReaderActivity's conversion
 * request) answers 200 when a file is stored under url (ResourceTransfer's uri), 404 otherwise;
 * /onlineReader/Reader.jsp?fileName=..&user=..&url=.. (the page the screen then opens) answers
 * the stored file itself, typed by the file name's extension.
 */
package kkserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

final class ReaderFiles {
    private ReaderFiles() {}

    static void register(HttpServer http, final Store store) {
        http.createContext("/onlineReader/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                String path = ex.getRequestURI().getPath();
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                byte[] file;
                synchronized (store) {
                    file = q.get("url") == null ? null : store.files.get(q.get("url"));
                }
                byte[] body = null;
                if (file != null && path.equals("/onlineReader/ConvertRequestServlet")) {
                    body = "{\"retCode\":0}".getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                } else if (file != null && path.equals("/onlineReader/Reader.jsp")) {
                    body = file;
                    String type = URLConnection.guessContentTypeFromName(String.valueOf(q.get("fileName")));
                    ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                }
                ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    OutputStream out = ex.getResponseBody();
                    out.write(body);
                    out.close();
                }
                ex.close();
            }
        });
    }

    /** The query's parameters, decoded (the reader page's url parameter comes as it is). */
    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                        out.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
            }
        }
        return out;
    }
}
