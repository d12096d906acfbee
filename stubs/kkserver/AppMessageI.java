/*
 * Stand-in for the KK application-message relay (KK.AppMessageManager.sendAppMessage): the server
 * hands an app's request (a relative URL and a JSON body, MessageStack's Req) to the app's back-end
 * and returns the back-end's JSON answer ({"retCode":..,"error":..,"data":..}) in the response's
 * message. The stand-in is the back-end of "My collection", each user's items kept in memory:
 * collection/save2.ajax adds an item (AddCollectionReq), collection/get.ajax answers a page of the
 * caller's items, newest first (GetCollectionReq), collection/delete.ajax removes the caller's items
 * by id (DeleteCollectionReq). The before-login account requests (scan-code login, SMS) are
 * AccountBackend's; other URLs go to the back-ends in their own files (CollectionSearch,
 * TodoBackend, MailBackend, MeetingBackend); a URL none of them serves answers 404. An app page's
 * HTTP request (sendAppMessageNew) goes to its app's back-end (NotesBackend). The offline
 * application messages are Services.AppMessageManagerI's.
 */
package kkserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppMessageI extends Services.AppMessageManagerI {
    /** The collected item's fields as the app sends them (save2) and reads them back (get). */
    private static final String[] ITEM_FIELDS = {"msgId", "contentType", "content", "sender", "senderName", "source", "resources"};

    private final Store store;
    /** Each user's collection, oldest first. */
    final Map<Integer, List<Map<String, Object>>> collections = new HashMap<Integer, List<Map<String, Object>>>();
    private int nextID = 1;
    private final NotesBackend notes;

    public AppMessageI(Store store) {
        super(store);
        this.store = store;
        notes = new NotesBackend(store);
    }

    public void sendAppMessage_async(KK.AMD_AppMessageManager_sendAppMessage cb, KK.SendAppMessageRequest req, Ice.Current c) {
        KK.SendAppMessageResponse resp = new KK.SendAppMessageResponse(Store.OK, new HashMap<String, String>(),
                new KK.AppMessage(req.appID, -1, "", new byte[0], System.currentTimeMillis() / 1000));
        Store.User u = store.caller(req.userID, req.userVoucher);
        String answer = null;
        if ((answer = store.account.answer(req.url, req.message == null ? null : req.message.content)) != null) {
            resp.message.content = answer.getBytes(StandardCharsets.UTF_8);
        } else if (u == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else if ((answer = collection(u.id, req.url, req.message == null ? null : req.message.content)) == null
                && (answer = CollectionSearch.serve(this, u.id, req.url, req.message == null ? null : req.message.content)) == null
                && (answer = TodoBackend.serve(store, u.id, req.url, req.message == null ? null : req.message.content)) == null
                && (answer = MailBackend.serve(store, u, req.appID, req.url, req.message == null ? null : req.message.content)) == null
                && (answer = MeetingBackend.serve(store, u, req.url, req.message == null ? null : req.message.content)) == null) {
            resp.retCode = Store.NOT_FOUND;
        } else {
            resp.message.content = answer.getBytes(StandardCharsets.UTF_8);
        }
        cb.ice_response(resp);
    }

    /** An app page's HTTP request (sendAppMessageNew), relayed to the app's back-end: the notes app's (NotesBackend). */
    public void sendAppMessageNew_async(KK.AMD_AppMessageManager_sendAppMessageNew cb, KK.SendAppMessageNewRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        cb.ice_response(u == null ? new KK.SendAppMessageNewResponse(Store.BAD_VOUCHER, 0, new byte[0], new KK.HttpHeader[0])
                : notes.answer(u, req));
    }

    /** The back-end's JSON answer to one collection request of the user, or null for a URL it does not serve. */
    private synchronized String collection(int userID, String url, byte[] body) {
        if (url == null || !url.startsWith("collection/")) {
            return null;
        }
        Map<String, Object> in;
        try {
            in = new Json(body == null ? "" : new String(body, StandardCharsets.UTF_8)).object();
        } catch (RuntimeException e) {
            return answer(400, "bad request: " + e.getMessage(), null);
        }
        List<Map<String, Object>> mine = collections.get(userID);
        if (mine == null) {
            mine = new ArrayList<Map<String, Object>>();
            collections.put(userID, mine);
        }
        if (url.equals("collection/save2.ajax")) {
            if (!(in.get("msgId") instanceof String) || !(in.get("contentType") instanceof Long)) {
                return answer(400, "msgId and contentType needed", null);
            }
            // collecting a message again replaces the earlier item
            for (Iterator<Map<String, Object>> it = mine.iterator(); it.hasNext(); ) {
                if (in.get("msgId").equals(it.next().get("msgId"))) {
                    it.remove();
                }
            }
            Map<String, Object> item = new LinkedHashMap<String, Object>();
            item.put("id", (long) nextID++);
            for (String f : ITEM_FIELDS) {
                item.put(f, in.containsKey(f) ? in.get(f) : "");
            }
            item.put("lastUpdate", System.currentTimeMillis() / 1000);
            mine.add(item);
            return answer(Store.OK, "", null);
        }
        if (url.equals("collection/get.ajax")) {
            long pageNo = in.get("pageNo") instanceof Long ? (Long) in.get("pageNo") : 1;
            long pageSize = in.get("pageSize") instanceof Long ? (Long) in.get("pageSize") : 20;
            List<Object> page = new ArrayList<Object>();
            for (long i = mine.size() - 1 - (pageNo - 1) * pageSize; i >= 0 && page.size() < pageSize; i--) {
                page.add(mine.get((int) i));
            }
            return answer(Store.OK, "", page);
        }
        if (url.equals("collection/delete.ajax")) {
            if (!(in.get("ids") instanceof List)) {
                return answer(400, "ids needed", null);
            }
            List<?> ids = (List<?>) in.get("ids");
            for (Iterator<Map<String, Object>> it = mine.iterator(); it.hasNext(); ) {
                if (ids.contains(it.next().get("id"))) {
                    it.remove();
                }
            }
            return answer(Store.OK, "", null);
        }
        return null;
    }

    static String answer(int retCode, String error, Object data) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("retCode", (long) retCode);
        out.put("error", error);
        if (data != null) {
            out.put("data", data);
        }
        StringBuilder sb = new StringBuilder();
        Json.write(out, sb);
        return sb.toString();
    }

    /** The JSON the app's requests use: objects, arrays, strings, integers, true/false/null. Integers read as Long. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> object() {
            Object v = value();
            skip();
            if (!(v instanceof Map) || i != s.length()) {
                throw new IllegalArgumentException("not one JSON object");
            }
            return (Map<String, Object>) v;
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private char next() {
            skip();
            if (i >= s.length()) {
                throw new IllegalArgumentException("unexpected end");
            }
            return s.charAt(i++);
        }

        private Object value() {
            char ch = next();
            if (ch == '{') {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                if (peek() == '}') {
                    i++;
                    return m;
                }
                do {
                    if (next() != '"') {
                        throw new IllegalArgumentException("key expected at " + i);
                    }
                    String key = string();
                    if (next() != ':') {
                        throw new IllegalArgumentException("':' expected at " + i);
                    }
                    m.put(key, value());
                } while ((ch = next()) == ',');
                if (ch != '}') {
                    throw new IllegalArgumentException("'}' expected at " + i);
                }
                return m;
            }
            if (ch == '[') {
                List<Object> l = new ArrayList<Object>();
                if (peek() == ']') {
                    i++;
                    return l;
                }
                do {
                    l.add(value());
                } while ((ch = next()) == ',');
                if (ch != ']') {
                    throw new IllegalArgumentException("']' expected at " + i);
                }
                return l;
            }
            if (ch == '"') {
                return string();
            }
            int start = --i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "-+.".indexOf(s.charAt(i)) >= 0)) {
                i++;
            }
            String word = s.substring(start, i);
            if (word.equals("true") || word.equals("false")) {
                return Boolean.valueOf(word);
            }
            if (word.equals("null")) {
                return null;
            }
            try {
                return word.matches("-?[0-9]+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("value expected at " + start);
            }
        }

        private char peek() {
            skip();
            return i < s.length() ? s.charAt(i) : 0;
        }

        /** The rest of a string whose opening quote was read; also takes the app's \' escape. */
        private String string() {
            StringBuilder sb = new StringBuilder();
            for (char ch; (ch = s.charAt(i++)) != '"'; ) {
                if (ch == '\\') {
                    ch = s.charAt(i++);
                    switch (ch) {
                        case 'n': ch = '\n'; break;
                        case 'r': ch = '\r'; break;
                        case 't': ch = '\t'; break;
                        case 'b': ch = '\b'; break;
                        case 'f': ch = '\f'; break;
                        case 'u': ch = (char) Integer.parseInt(s.substring(i, i + 4), 16); i += 4; break;
                        default: break;
                    }
                }
                sb.append(ch);
            }
            return sb.toString();
        }

        static void write(Object v, StringBuilder sb) {
            if (v instanceof Map) {
                sb.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    sb.append(sep);
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                    sep = ",";
                }
                sb.append('}');
            } else if (v instanceof List) {
                sb.append('[');
                String sep = "";
                for (Object o : (List<?>) v) {
                    sb.append(sep);
                    write(o, sb);
                    sep = ",";
                }
                sb.append(']');
            } else if (v instanceof String) {
                sb.append(OrgFiles.q((String) v));
            } else {
                sb.append(v);
            }
        }
    }
}
