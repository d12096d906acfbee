/*
 * Stand-in for the to-do back-end behind the app-message relay (AppMessageI), the to-do app's
 * list URL and badge URL (ToDoModule): todo/list.ajax answers a page of the caller's items of one
 * type (ToDoListReq: type 1 pending, 2 to read, 3 done; pageNo, pageSize), todo/count.ajax the
 * caller's numbers of pending and to-read items (ToDoNumReq). The items are seeded per user from
 * seed.properties (todo.<user id>.<n>=<type 1/2/3>|<subject>|<creator>|<create time>|<level>) and
 * kept in memory. Each user with pending items gets the to-do app's message in the user's App session, which
 * the app's Messages list shows and opens as the to-do list.
 */
package kkserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class TodoBackend {
    private TodoBackend() {}

    /** The JSON answer to one to-do request of the user, or null for a URL it does not serve. */
    static String serve(Store store, int userID, String url, byte[] body) {
        if (!"todo/list.ajax".equals(url) && !"todo/count.ajax".equals(url)) {
            return null;
        }
        Map<String, Object> in;
        try {
            String text = body == null ? "" : new String(body, StandardCharsets.UTF_8).trim();
            in = new AppMessageI.Json(text.isEmpty() ? "{}" : text).object();
        } catch (RuntimeException e) {
            return AppMessageI.answer(400, "bad request: " + e.getMessage(), null);
        }
        TreeMap<Integer, String[]> items = items(store, userID);
        if (url.equals("todo/count.ajax")) {
            long todo = 0;
            long toread = 0;
            for (String[] v : items.values()) {
                todo += v[0].equals("1") ? 1 : 0;
                toread += v[0].equals("2") ? 1 : 0;
            }
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            out.put("retCode", (long) Store.OK);
            out.put("error", "");
            out.put("todo", todo);
            out.put("toread", toread);
            StringBuilder sb = new StringBuilder();
            AppMessageI.Json.write(out, sb);
            return sb.toString();
        }
        String type = String.valueOf(in.get("type"));
        long pageNo = in.get("pageNo") instanceof Long ? (Long) in.get("pageNo") : 1;
        long pageSize = in.get("pageSize") instanceof Long ? (Long) in.get("pageSize") : 20;
        List<Object> page = new ArrayList<Object>();
        long skip = (pageNo - 1) * pageSize;
        for (Map.Entry<Integer, String[]> e : items.entrySet()) {
            String[] v = e.getValue();
            if (!v[0].equals(type) || skip-- > 0) {
                continue;
            }
            if (page.size() >= pageSize) {
                break;
            }
            Map<String, Object> item = new LinkedHashMap<String, Object>();
            item.put("id", userID + "-" + e.getKey());
            item.put("subject", v[1]);
            item.put("url", "http://" + store.host + ":" + store.httpPort + "/todo/" + userID + "-" + e.getKey());
            item.put("type", v[0]);
            item.put("creater", v[2]);
            item.put("createTime", v[3]);
            item.put("level", v[4]);
            item.put("model", "");
            item.put("isLock", false);
            page.add(item);
        }
        return AppMessageI.answer(Store.OK, "", page);
    }

    /** The user's items in the seed's order (todo.<user id>.<n>). */
    private static TreeMap<Integer, String[]> items(Store store, int userID) {
        TreeMap<Integer, String[]> items = new TreeMap<Integer, String[]>();
        String prefix = "todo." + userID + ".";
        for (String key : store.seed.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                items.put(Integer.valueOf(key.substring(prefix.length())), store.seed.getProperty(key).split("\\|", -1));
            }
        }
        return items;
    }

    /**
     * The back-end tells each user with pending items of them: a message from the to-do app (the seed's app
     * with code todo) in the user's session of the app (type App, typeID the app, creator the user),
     * an app message as the app reads it ({"title":..,"summary":..,"appCode":..}). Called once the
     * store is seeded.
     */
    static void post(Store store) {
        for (String key : store.seed.stringPropertyNames()) {
            String[] app = store.seed.getProperty(key).split("\\|", -1);
            if (!key.startsWith("app.") || !app[0].equals("todo")) {
                continue;
            }
            Store.User sender = new Store.User();  // the app, as the message's sender
            sender.id = Integer.parseInt(key.substring(4));
            sender.name = app[2];
            for (Store.User u : store.users.values()) {
                TreeMap<Integer, String[]> items = items(store, u.id);
                items.values().removeIf(v -> !v[0].equals("1"));  // the pending ones, as count.ajax counts them
                if (items.isEmpty()) {
                    continue;
                }
                Store.Session s = new Store.Session();
                s.id = store.newID();
                s.type = Store.APP;
                s.typeID = sender.id;
                s.creator = u.id;
                store.sessions.put(s.id, s);
                Map<String, Object> content = new LinkedHashMap<String, Object>();
                content.put("title", "You have " + items.size() + " to-do items");
                content.put("summary", items.lastEntry().getValue()[1]);
                content.put("appCode", app[0]);
                StringBuilder sb = new StringBuilder();
                AppMessageI.Json.write(content, sb);
                KK.SessionMessage6e m = new KK.SessionMessage6e();
                m.receiver = u.id;
                m.contentType = KK.EContentType.AppMsg.value();
                m.content = sb.toString().getBytes(StandardCharsets.UTF_8);
                store.post(s, sender, 0, m);
            }
        }
    }
}
