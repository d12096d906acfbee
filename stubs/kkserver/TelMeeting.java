/*
 * Stand-in for the corp's phone-meeting service, on the stand-in's HTTP server (OrgFiles):
 * /telmeeting/create.ajax takes the chat's multi-call request (PhoneMeetingView: a form field
 * content, a JSON array of the participants, each {user_id, name, phone}) and opens a conference
 * of those with a phone number, held in memory: it answers {"error":"0","conferenceID":<new id>}
 * and prints the numbers the conference calls from the meeting number
 * (kk_sysconfig_tel_meeting_phone), as the conference service would dial them; with fewer than two
 * participants to call it answers {"error":"1","msg":...}. The conference service itself is not
 * rebuilt: no call is placed.
 */
package kkserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

final class TelMeeting {
    static final String PATH = "/telmeeting/create.ajax";

    /** Conferences opened: conference ID to the phone numbers it calls. */
    private final Map<Integer, List<String>> conferences = new HashMap<Integer, List<String>>();
    private final Store store;

    private TelMeeting(Store store) {
        this.store = store;
    }

    static void register(HttpServer http, Store store) {
        final TelMeeting meetings = new TelMeeting(store);
        http.createContext(PATH, new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                byte[] body = meetings.create(read(ex.getRequestBody())).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, body.length);
                OutputStream out = ex.getResponseBody();
                out.write(body);
                out.close();
            }
        });
    }

    /** The answer to a create request (its form body). */
    private String create(String form) {
        String content = null;
        for (String pair : form.split("&")) {
            if (pair.startsWith("content=")) {
                try {
                    content = URLDecoder.decode(pair.substring(8), "UTF-8");
                } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                    content = null;
                }
            }
        }
        List<String> phones = new ArrayList<String>();
        try {
            Object people = content == null ? null : new AppMessageI.Json("{\"p\":" + content + "}").object().get("p");
            for (Object p : people instanceof List ? (List<?>) people : new ArrayList<Object>()) {
                Object phone = p instanceof Map ? ((Map<?, ?>) p).get("phone") : null;
                if (phone != null && !String.valueOf(phone).trim().isEmpty() && !phones.contains(String.valueOf(phone).trim())) {
                    phones.add(String.valueOf(phone).trim());
                }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return "{\"error\":\"1\",\"msg\":\"bad request\"}";
        }
        if (phones.size() < 2) {
            return "{\"error\":\"1\",\"msg\":\"fewer than two participants with a phone number\"}";
        }
        int id = store.newID();
        String from;
        synchronized (store) {
            conferences.put(id, phones);
            from = store.corpConfig.get("kk_sysconfig_tel_meeting_phone");
        }
        System.out.println("phone meeting " + id + ": calling " + phones + " from " + from);
        return "{\"error\":\"0\",\"conferenceID\":\"" + id + "\",\"msg\":\"\"}";
    }

    private static String read(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
