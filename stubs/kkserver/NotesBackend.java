/*
 * Stand-in for the back-end of the workspace's notes app (app code "notes" in the seed): the HTTP
 * requests the app's pages send through AppMessageManager.sendAppMessageNew (message.send, the
 * AIDL sendMessage). "notes" GET lists the caller's notes, POST adds the body as a note, DELETE
 * "notes/<id>" removes one; each user's notes are kept in memory. Requests of other apps, and other
 * paths, answer HTTP 404.
 */
package kkserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NotesBackend {
    /** The httpMethod values the client sends (MessageManager.getHttpMehtod). */
    static final int GET = 1, POST = 2, DELETE = 5;

    private final int appID;
    private final Map<Integer, List<Map<String, Object>>> notes = new HashMap<Integer, List<Map<String, Object>>>();
    private long nextID = 1;

    /** The back-end of the seed's app with the code "notes". */
    public NotesBackend(Store store) {
        int id = 0;
        for (String key : store.seed.stringPropertyNames()) {
            if (key.startsWith("app.") && store.seed.getProperty(key).startsWith("notes|")) {
                id = Integer.parseInt(key.substring(4));
            }
        }
        appID = id;
    }

    /** The back-end's HTTP answer to the user's request. */
    public synchronized KK.SendAppMessageNewResponse answer(Store.User u, KK.SendAppMessageNewRequest req) {
        // the path after the app's server root: "notes" or "notes/<id>", the query left off
        String path = req.url == null ? "" : req.url.replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceFirst("[?#].*", "");
        path = path.replaceFirst("^/+", "");
        List<Map<String, Object>> mine = notes.get(u.id);
        if (mine == null) {
            mine = new ArrayList<Map<String, Object>>();
            notes.put(u.id, mine);
        }
        if (req.appID != appID || !(path.equals("notes") || path.startsWith("notes/"))) {
            return http(404, "no such page: " + req.url);
        }
        if (path.equals("notes") && req.httpMethod == GET) {
            return http(200, mine);
        }
        if (path.equals("notes") && req.httpMethod == POST) {
            Map<String, Object> note = new LinkedHashMap<String, Object>();
            note.put("id", nextID++);
            note.put("text", req.content == null ? "" : new String(req.content, StandardCharsets.UTF_8));
            note.put("time", System.currentTimeMillis());
            mine.add(note);
            return http(200, note);
        }
        if (path.startsWith("notes/") && req.httpMethod == DELETE) {
            for (Map<String, Object> note : mine) {
                if (String.valueOf(note.get("id")).equals(path.substring(6))) {
                    mine.remove(note);
                    return http(200, note);
                }
            }
            return http(404, "no such note");
        }
        return http(405, "method not allowed");
    }

    private static KK.SendAppMessageNewResponse http(int status, Object body) {
        StringBuilder sb = new StringBuilder();
        AppMessageI.Json.write(body, sb);
        return new KK.SendAppMessageNewResponse(Store.OK, status, sb.toString().getBytes(StandardCharsets.UTF_8),
                new KK.HttpHeader[]{new KK.HttpHeader("Content-Type", "application/json; charset=utf-8")});
    }
}
