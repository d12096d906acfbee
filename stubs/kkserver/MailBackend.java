/*
 * Stand-in for the mail gateway behind the app-message relay (AppMessageI), the requests of the
 * app's mail module (EmailModule, URLs /email_getaway/*), mailboxes kept in memory per address:
 * sendEmail, replyEmail and forewordEmail (SendMailReq, ReplyMailReq, ForwardMailReq) put the mail
 * in the box of each to/cc/bcc address that belongs to a user of the seed, push that user the
 * mail module's new-mail push ("10" + mail uid) and the sender the send result ("11" + "1" + send
 * id, the send id also in the answer's error field), each an application message of the mail app
 * the request came from: to the user's connected devices just after the answer
 * (DeviceCallback.notifyAppMsg, the app's id first, which the client takes as the app's id), else
 * queued as an offline one; a forward keeps the forwarded mail's attachments. getEmail answers one
 * mail of the caller's own box (GetMailReq; 100 when there is none), flagEmail and flagImportant
 * mark it (SetMailStatusReq, MarkImportantReq), getConfig and setConfig keep each user's retention
 * days (remainDays).
 * An attachment's size is that of the file stored under its url (ResourceTransfer), in KB as the
 * app reads it, 0 if none. Each mail's body is stored as an HTML file (ResourceTransfer) whose uri
 * getEmail answers as contentUrl, where the mail's detail screen downloads it from.
 */
package kkserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MailBackend {
    /** Each address's mailbox: mail uid to mail (the fields getEmail answers, plus status and important). */
    private static final Map<Store, Map<String, Map<String, Map<String, Object>>>> BOXES = new HashMap<Store, Map<String, Map<String, Map<String, Object>>>>();
    /** Each user's retention days as setConfig last set them. */
    private static final Map<Store, Map<Integer, String>> REMAIN_DAYS = new HashMap<Store, Map<Integer, String>>();
    private static int nextID = 1;

    /** How long after the answer a push reaches the connected devices. */
    private static final long PUSH_DELAY_MS = 200;

    private MailBackend() {}

    /** The JSON answer to one mail request of the user, or null for a URL it does not serve. */
    static synchronized String serve(Store store, Store.User u, int appID, String url, byte[] body) {
        if (url == null || !url.startsWith("/email_getaway/")) {
            return null;
        }
        Map<String, Object> in;
        try {
            String text = body == null ? "" : new String(body, StandardCharsets.UTF_8).trim();
            in = new AppMessageI.Json(text.isEmpty() ? "{}" : text).object();
        } catch (RuntimeException e) {
            return AppMessageI.answer(400, "bad request: " + e.getMessage(), null);
        }
        Map<String, Map<String, Map<String, Object>>> boxes = BOXES.get(store);
        if (boxes == null) {
            boxes = new HashMap<String, Map<String, Map<String, Object>>>();
            BOXES.put(store, boxes);
            REMAIN_DAYS.put(store, new HashMap<Integer, String>());
        }
        Map<String, Map<String, Object>> mine = box(boxes, u.email);
        String op = url.substring("/email_getaway/".length());
        if (op.equals("sendEmail") || op.equals("replyEmail") || op.equals("forewordEmail")) {
            List<String> to = addresses(in.get("toAddress"));
            List<String> cc = addresses(in.get("ccAddress"));
            List<String> all = new ArrayList<String>(to);
            all.addAll(cc);
            all.addAll(addresses(in.get("bccAddress")));
            if (all.isEmpty()) {
                return AppMessageI.answer(400, "no address", null);
            }
            Map<String, Object> earlier = in.get("messageUID") instanceof String ? mine.get(in.get("messageUID")) : null;
            if (!op.equals("sendEmail") && earlier == null) {
                return AppMessageI.answer(100, "no such mail", null);
            }
            List<Object> attachments = new ArrayList<Object>();
            if (op.equals("forewordEmail")) {
                attachments.addAll((List<?>) earlier.get("attachments"));
            }
            if (in.get("attachFiles") instanceof List) {
                for (Object o : (List<?>) in.get("attachFiles")) {
                    Map<?, ?> f = (Map<?, ?>) o;
                    Map<String, Object> a = new LinkedHashMap<String, Object>();
                    a.put("name", String.valueOf(f.get("name")));
                    a.put("url", String.valueOf(f.get("url")));
                    byte[] data = store.files.get(String.valueOf(f.get("url")));
                    a.put("size", (long) (data == null ? 0 : data.length / 1024));
                    attachments.add(a);
                }
            }
            String content = in.get("content") instanceof String ? (String) in.get("content") : "";
            long now = System.currentTimeMillis();
            for (String address : all) {
                Store.User r = userByEmail(store, address);
                if (r == null) {
                    continue;
                }
                String uid = "m" + (nextID++);
                Map<String, Object> mail = new LinkedHashMap<String, Object>();
                mail.put("fromAddress", u.email);
                mail.put("priority", 0L);
                mail.put("subject", in.get("subject") instanceof String ? in.get("subject") : "");
                mail.put("contentRemark", content.length() > 100 ? content.substring(0, 100) : content);
                mail.put("sendDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
                String contentUrl = ResourceTransferI.SCHEME + "mail/" + uid + "/c.html";
                synchronized (store) {
                    store.files.put(contentUrl, html(content));
                }
                mail.put("contentUrl", contentUrl);
                mail.put("toAddress", new ArrayList<Object>(to));
                mail.put("ccAddress", new ArrayList<Object>(cc));
                mail.put("attachments", attachments);
                box(boxes, r.email).put(uid, mail);
                push(store, r.id, appID, "10" + uid, now);
            }
            String sendID = "s" + (nextID++);
            push(store, u.id, appID, "111" + sendID, now);
            return AppMessageI.answer(Store.OK, sendID, null);
        }
        if (op.equals("getEmail")) {
            Map<String, Object> mail = mine.get(in.get("messageUID"));
            if (mail == null) {
                return AppMessageI.answer(100, "no such mail", null);
            }
            return AppMessageI.answer(Store.OK, "", mail);
        }
        if (op.equals("flagEmail") || op.equals("flagImportant")) {
            Map<String, Object> mail = mine.get(in.get("messageUID"));
            if (mail == null) {
                return AppMessageI.answer(100, "no such mail", null);
            }
            mail.put(op.equals("flagEmail") ? "status" : "important", String.valueOf(in.get("status")));
            return AppMessageI.answer(Store.OK, "", null);
        }
        if (op.equals("getConfig")) {
            Map<String, Object> config = new LinkedHashMap<String, Object>();
            String days = REMAIN_DAYS.get(store).get(u.id);
            config.put("remainDays", days == null ? "3" : days);
            return AppMessageI.answer(Store.OK, "", config);
        }
        if (op.equals("setConfig")) {
            if (!(in.get("remainDays") instanceof Long)) {
                return AppMessageI.answer(400, "remainDays needed", null);
            }
            REMAIN_DAYS.get(store).put(u.id, String.valueOf(in.get("remainDays")));
            return AppMessageI.answer(Store.OK, "", null);
        }
        return null;
    }

    private static Map<String, Map<String, Object>> box(Map<String, Map<String, Map<String, Object>>> boxes, String address) {
        String key = String.valueOf(address).toLowerCase();
        Map<String, Map<String, Object>> box = boxes.get(key);
        if (box == null) {
            box = new LinkedHashMap<String, Map<String, Object>>();
            boxes.put(key, box);
        }
        return box;
    }

    /** A mail's plain-text body as the HTML page the detail screen shows. */
    private static byte[] html(String text) {
        String body = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>\n");
        return ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The addresses of a "a;b" list as the app joins them. */
    private static List<String> addresses(Object list) {
        List<String> out = new ArrayList<String>();
        if (list instanceof String) {
            for (String a : ((String) list).split(";")) {
                if (!a.trim().isEmpty()) {
                    out.add(a.trim());
                }
            }
        }
        return out;
    }

    private static Store.User userByEmail(Store store, String address) {
        synchronized (store) {
            for (Store.User r : store.users.values()) {
                if (address.equalsIgnoreCase(r.email)) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Pushes the user an application message of the mail app: to the user's connected devices a moment
     * after the request's answer (the sender's module waits for the send result under the send id the
     * answer gives), else queued offline (getOfflineMessage hands it out).
     */
    private static void push(final Store store, int userID, final int appID, String content, long now) {
        final KK.AppMessage m = new KK.AppMessage(appID, -1, "", content.getBytes(StandardCharsets.UTF_8), now / 1000);
        final List<KK.DeviceCallbackPrx> online = store.callbacks(Collections.singleton(userID), null);
        if (!online.isEmpty()) {
            new Thread("kkserver-mail-push") {
                public void run() {
                    try {
                        Thread.sleep(PUSH_DELAY_MS);
                        for (KK.DeviceCallbackPrx cb : online) {
                            cb.notifyAppMsg(appID, m);
                        }
                    } catch (Exception e) {
                        store.note("mail push not delivered: " + e);
                    }
                }
            }.start();
            return;
        }
        synchronized (store) {
            List<KK.AppMessage> waiting = store.appMessages.get(userID);
            if (waiting == null) {
                waiting = new ArrayList<KK.AppMessage>();
                store.appMessages.put(userID, waiting);
            }
            waiting.add(m);
        }
    }
}
