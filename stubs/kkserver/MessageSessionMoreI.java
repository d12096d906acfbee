/*
 * Stand-in for the rest of the KK message-session service (KK.MessageSession) the app calls, on top
 * of MessageSessionI: a user's session config (setSessionConfig, "D" first: deleted from their
 * list), read receipts of messages and broadcasts (who has reported a message read), the emoji
 * packages of the seed (emojipkg.<id>; their pictures are plain solid-colour squares made here)
 * with each user's subscriptions, each user's favourite stickers (custom emoji), and the files of
 * a session (its file messages) with their versions (the file message, then each
 * "MessageFileEdited" event naming it), held in memory.
 */
package kkserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageSessionMoreI extends MessageSessionI {
    /** An emoji package of the seed: emojipkg.<id>=<name>|<description>|<emoji identifiers, comma separated>. */
    static class Package {
        int id;
        String name, desc;
        long created;
        final List<KK.CustomEmoji> emojis = new ArrayList<KK.CustomEmoji>();
        /** Subscribers and when they subscribed (a negative time: unsubscribed then). */
        final Map<Integer, Long> subs = new HashMap<Integer, Long>();
    }

    private final Store store;
    private final Map<Integer, Package> packages = new TreeMap<Integer, Package>();
    /** Each user's favourite stickers by identifier, in their order. */
    private final Map<Integer, LinkedHashMap<String, KK.CustomEmoji>> stickers = new HashMap<Integer, LinkedHashMap<String, KK.CustomEmoji>>();

    public MessageSessionMoreI(Store store) {
        super(store);
        this.store = store;
        long now = System.currentTimeMillis();
        for (String key : store.seed.stringPropertyNames()) {
            if (key.startsWith("emojipkg.")) {
                String[] v = store.seed.getProperty(key).split("\\|", -1);
                Package p = new Package();
                p.id = Integer.parseInt(key.substring(9));
                p.name = v[0];
                p.desc = v[1];
                p.created = now;
                int sort = 0;
                for (String identify : v[2].split(",")) {
                    KK.CustomEmoji e = new KK.CustomEmoji();
                    e.identify = identify.trim();
                    e.uri = ResourceTransferI.SCHEME + "emoji/" + e.identify + ".png";
                    byte[] png = placeholder(e.identify);
                    synchronized (store) {
                        store.files.put(e.uri, png);
                    }
                    e.size = png.length;
                    e.width = 120;
                    e.height = 120;
                    e.sortId = ++sort;
                    e.collectionTime = now;
                    e.lastUpdate = now;
                    e.ext = new HashMap<String, String>();
                    e.ext.put("state", "1");
                    p.emojis.add(e);
                }
                packages.put(p.id, p);
            }
        }
    }

    /** A plain solid-colour 120x120 PNG, its colour from the name. */
    static byte[] placeholder(String name) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x404040 | (name.hashCode() & 0xbfbfbf)));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- session config ----

    /** Writes sessionConfig into positions posBegin..posEnd of the caller's config of the session ("0" fills the gap). */
    public void setSessionConfig_async(KK.AMD_MessageSession_setSessionConfig cb, KK.SetSessionConfigRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret = Store.OK;
        synchronized (store) {
            Store.Session s = store.sessions.get(req.sessionID);
            if (u == null) {
                ret = Store.BAD_VOUCHER;
            } else if (s == null || !store.members(s).contains(u.id) || req.posBegin < 0 || req.posEnd < req.posBegin
                    || req.sessionConfig == null || req.sessionConfig.length() != req.posEnd - req.posBegin) {
                ret = Store.NOT_FOUND;
            } else {
                StringBuilder b = new StringBuilder(s.config.containsKey(u.id) ? s.config.get(u.id) : "");
                while (b.length() < req.posEnd) {
                    b.append('0');
                }
                b.replace(req.posBegin, req.posEnd, req.sessionConfig);
                s.config.put(u.id, b.toString());
            }
        }
        cb.ice_response(new KK.SetSessionConfigResponse(ret));
    }

    // ---- read receipts ----

    /** The stored message with this ID (the sender's copy for a broadcast), or null. Call with the store locked. */
    private KK.SessionMessage6e message(int msgID, Store.Session[] where) {
        for (Store.Session s : store.sessions.values()) {
            for (KK.SessionMessage6e m : s.messages) {
                if (m.msgID == msgID && (s.type != Store.BROADCAST || s.typeID == m.sender)) {
                    where[0] = s;
                    return m;
                }
            }
        }
        return null;
    }

    /** Who is to read a message: a broadcast's receivers, else the session's members but its sender. Call with the store locked. */
    private Set<Integer> readers(KK.SessionMessage6e m, Store.Session s) {
        KK.SendBroadcast6eRequest b = store.broadcasts.get(m.msgID);
        Set<Integer> out = b != null ? BroadcastMessageI.receivers(store, b) : store.members(s);
        out.remove(m.sender);
        return out;
    }

    private Map<Integer, Long> reported(int msgID) {
        Map<Integer, Long> r = store.reports.get(msgID);
        if (r == null) {
            r = new HashMap<Integer, Long>();
            store.reports.put(msgID, r);
        }
        return r;
    }

    /** The caller has read these messages (of sessions they are in): per message OK, or NOT_FOUND for one not theirs to read. */
    private int[] report(Store.User u, int[] msgIDs) {
        int[] out = new int[msgIDs == null ? 0 : msgIDs.length];
        for (int i = 0; i < out.length; i++) {
            Store.Session[] s = new Store.Session[1];
            KK.SessionMessage6e m = message(msgIDs[i], s);
            if (m == null || !readers(m, s[0]).contains(u.id)) {
                out[i] = Store.NOT_FOUND;
            } else if (!reported(msgIDs[i]).containsKey(u.id)) {
                reported(msgIDs[i]).put(u.id, System.currentTimeMillis());
            }
        }
        return out;
    }

    public void sendMessageReport_async(KK.AMD_MessageSession_sendMessageReport cb, KK.SendMessageReportRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret = u == null ? Store.BAD_VOUCHER : Store.OK;
        synchronized (store) {
            for (int r : u == null ? new int[0] : report(u, req.msgIDList)) {
                ret = r == Store.OK ? ret : r;
            }
        }
        cb.ice_response(new KK.SendMessageReportResponse(ret));
    }

    public void sendMessageReport6_async(KK.AMD_MessageSession_sendMessageReport6 cb, KK.SendMessageReportRequest req, Ice.Current c) {
        KK.SendMessageReportResponse6 resp = new KK.SendMessageReportResponse6();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.MsgReportRespInfo> list = new ArrayList<KK.MsgReportRespInfo>();
        synchronized (store) {
            resp.retCode = u == null ? Store.BAD_VOUCHER : Store.OK;
            int[] states = u == null ? new int[0] : report(u, req.msgIDList);
            for (int i = 0; i < states.length; i++) {
                KK.MsgReportRespInfo r = new KK.MsgReportRespInfo();
                r.msgID = req.msgIDList[i];
                r.state = states[i];
                r.ext = new HashMap<String, String>();
                list.add(r);
            }
        }
        resp.reportRespInfoList = list.toArray(new KK.MsgReportRespInfo[0]);
        cb.ice_response(Store.fill(resp));
    }

    /** For each of the sender's messages: how many are to read it and how many have not yet. */
    public void getMsgReportUnReadCount_async(KK.AMD_MessageSession_getMsgReportUnReadCount cb, KK.GetMsgReportUnReadCountRequest req, Ice.Current c) {
        KK.GetMsgReportUnReadCountResponse resp = new KK.GetMsgReportUnReadCountResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.MsgReportInfo> list = new ArrayList<KK.MsgReportInfo>();
        synchronized (store) {
            resp.retCode = u == null ? Store.BAD_VOUCHER : Store.OK;
            for (int id : u == null || req.msgIDList == null ? new int[0] : req.msgIDList) {
                Store.Session[] s = new Store.Session[1];
                KK.SessionMessage6e m = message(id, s);
                if (m != null && m.sender == u.id) {
                    KK.MsgReportInfo i = new KK.MsgReportInfo();
                    i.msgID = id;
                    i.state = 1;
                    Set<Integer> readers = readers(m, s[0]);
                    i.total = readers.size();
                    readers.removeAll(reported(id).keySet());
                    i.unRead = readers.size();
                    i.ext = new HashMap<String, String>();
                    list.add(i);
                }
            }
        }
        resp.reportInfoList = list.toArray(new KK.MsgReportInfo[0]);
        cb.ice_response(Store.fill(resp));
    }

    /** The readers (readFlag 1) or those yet to read (0) of the sender's message, offset/count paged; with a keyword, all whose name holds it. */
    private List<KK.MessageReport6> report(Store.User u, int msgID, int readFlag, int offset, int count, String keyword) {
        List<KK.MessageReport6> list = new ArrayList<KK.MessageReport6>();
        Store.Session[] s = new Store.Session[1];
        KK.SessionMessage6e m = message(msgID, s);
        if (m == null || m.sender != u.id) {
            return null;
        }
        int skipped = 0;
        for (int id : readers(m, s[0])) {
            Store.User r = store.users.get(id);
            boolean read = reported(msgID).containsKey(id);
            if (keyword != null ? r.name.toLowerCase().contains(keyword.toLowerCase()) || r.login.contains(keyword)
                    : read == (readFlag == 1) && skipped++ >= offset && (count <= 0 || list.size() < count)) {
                KK.MessageReport6 e = new KK.MessageReport6();
                e.userID = r.id;
                e.userName = r.name;
                e.userNameEN = r.name;
                e.userNameTC = r.name;
                e.departmentID = r.dept;
                e.state = read ? 1 : 0;
                e.ext = new HashMap<String, String>();
                list.add(e);
            }
        }
        return list;
    }

    public void getMessageReport6_async(KK.AMD_MessageSession_getMessageReport6 cb, KK.GetMessageReportRequest6 req, Ice.Current c) {
        KK.GetMessageReportResponse6 resp = new KK.GetMessageReportResponse6();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            List<KK.MessageReport6> list = u == null ? null : report(u, req.msgID, req.readFlag, req.offset, req.count, null);
            resp.retCode = u == null ? Store.BAD_VOUCHER : list == null ? Store.NOT_FOUND : Store.OK;
            resp.reportList = list == null ? new KK.MessageReport6[0] : list.toArray(new KK.MessageReport6[0]);
        }
        cb.ice_response(Store.fill(resp));
    }

    public void searchMessageReport_async(KK.AMD_MessageSession_searchMessageReport cb, KK.SearchMessageReportRequest req, Ice.Current c) {
        KK.SearchMessageReportResponse resp = new KK.SearchMessageReportResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            List<KK.MessageReport6> list = u == null ? null : report(u, req.msgID, 0, 0, 0, req.keyword == null ? "" : req.keyword);
            resp.retCode = u == null ? Store.BAD_VOUCHER : list == null ? Store.NOT_FOUND : Store.OK;
            resp.reportList = list == null ? new KK.MessageReport6[0] : list.toArray(new KK.MessageReport6[0]);
        }
        cb.ice_response(Store.fill(resp));
    }

    /** A broadcast's receipts for its sender: each receiver, read ("1") or not, changed after lastUpdate. */
    public void getMessageReport_async(KK.AMD_MessageSession_getMessageReport cb, KK.GetMessageReportRequest req, Ice.Current c) {
        KK.GetMessageReportResponse resp = new KK.GetMessageReportResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.MessageReport> list = new ArrayList<KK.MessageReport>();
        synchronized (store) {
            Store.Session[] s = new Store.Session[1];
            KK.SessionMessage6e m = u == null ? null : message(req.msgID, s);
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (m == null || m.sender != u.id || !store.broadcasts.containsKey(req.msgID)) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                resp.msgID = req.msgID;
                resp.msgState = KK.EMsgState.Sended;
                for (int id : readers(m, s[0])) {
                    Store.User r = store.users.get(id);
                    Long read = reported(req.msgID).get(id);
                    KK.MessageReport e = new KK.MessageReport();
                    e.userID = r.id;
                    e.userName = r.name;
                    e.userNameEN = r.name;
                    e.userNameTC = r.name;
                    e.departmentID = r.dept;
                    e.mobileReport = read == null ? "0" : "1";
                    e.pcReport = "0";
                    e.lastUpdate = read == null ? m.sendTime * 1000 : read;
                    if (e.lastUpdate > req.lastUpdate) {
                        list.add(e);
                    }
                }
            }
        }
        resp.reportList = list.toArray(new KK.MessageReport[0]);
        cb.ice_response(Store.fill(resp));
    }

    // ---- emoji packages and favourite stickers ----

    /** The package as user u sees it. Call with the store locked. */
    private static KK.EmojiPackage info(Package p, int u) {
        KK.EmojiPackage i = new KK.EmojiPackage();
        i.pkgID = p.id;
        i.name = p.name;
        i.nameEN = p.name;
        i.nameTC = p.name;
        i.desc = p.desc;
        i.icon = p.emojis.isEmpty() ? "" : p.emojis.get(0).uri;
        i.cover = i.icon;
        i.previewUrl = PREVIEW + p.id + ".html";  // the app puts kk_config_webserver_http_url before it
        i.state = KK.EState.Valid;
        i.count = p.emojis.size();
        i.priority = p.id;
        Long sub = p.subs.get(u);
        i.subState = sub != null && sub > 0 ? 1 : 0;
        i.subTime = sub == null ? 0 : Math.abs(sub);
        i.createTime = p.created;
        i.lastUpdate = p.created;
        i.ext = new HashMap<String, String>();
        return i;
    }

    /** Where the HTTP side (OrgFiles) serves a package's preview page and its pictures. */
    static final String PREVIEW = "/emoji/preview/";

    /**
     * The preview page of a package of the seed (/emoji/preview/<id>.html: its name, description and
     * pictures) and the pictures themselves (/emoji/<identifier>.png, the files stored under their
     * kkres://emoji/ URIs), on the stand-in's HTTP server.
     */
    static void registerPreview(com.sun.net.httpserver.HttpServer http, final Store store) {
        http.createContext("/emoji/", new com.sun.net.httpserver.HttpHandler() {
            public void handle(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
                String path = ex.getRequestURI().getPath();
                byte[] body = null;
                String type = "image/png";
                synchronized (store) {
                    Matcher page = Pattern.compile(Pattern.quote(PREVIEW) + "([0-9]+)\\.html").matcher(path);
                    String pkg = page.matches() ? store.seed.getProperty("emojipkg." + page.group(1)) : null;
                    if (pkg != null) {
                        String[] v = pkg.split("\\|", -1);
                        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                                .append(esc(v[0])).append("</title></head><body><h3>").append(esc(v[0])).append("</h3><p>")
                                .append(esc(v[1])).append("</p>");
                        for (String identify : v[2].split(",")) {
                            html.append("<img width=\"60\" height=\"60\" src=\"/emoji/").append(esc(identify.trim())).append(".png\">");
                        }
                        body = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
                        type = "text/html; charset=utf-8";
                    } else if (!path.startsWith(PREVIEW)) {
                        body = store.files.get(ResourceTransferI.SCHEME + path.substring(1));
                    }
                }
                if (body != null) {
                    ex.getResponseHeaders().set("Content-Type", type);
                }
                ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    java.io.OutputStream out = ex.getResponseBody();
                    out.write(body);
                    out.close();
                }
                ex.close();
            }
        });
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** One package (pkgID) or, with pkgID 0, every package. */
    public void getEmojiPackage_async(KK.AMD_MessageSession_getEmojiPackage cb, KK.GetEmojiPackageRequest req, Ice.Current c) {
        KK.GetEmojiPackageResponse resp = new KK.GetEmojiPackageResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.EmojiPackage> list = new ArrayList<KK.EmojiPackage>();
        synchronized (store) {
            for (Package p : u == null ? new ArrayList<Package>() : packages.values()) {
                if (req.pkgID == 0 || req.pkgID == p.id) {
                    list.add(info(p, u.id));
                }
            }
            resp.retCode = u == null ? Store.BAD_VOUCHER : list.isEmpty() && req.pkgID != 0 ? Store.NOT_FOUND : Store.OK;
        }
        resp.emojiPkgList = list.toArray(new KK.EmojiPackage[0]);
        cb.ice_response(Store.fill(resp));
    }

    /** The packages the caller subscribed or unsubscribed after lastUpdate, with their state now. */
    public void syncEmojiPackage_async(KK.AMD_MessageSession_syncEmojiPackage cb, KK.SyncEmojiPackageRequest req, Ice.Current c) {
        KK.SyncEmojiPackageResponse resp = new KK.SyncEmojiPackageResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.EmojiPackage> list = new ArrayList<KK.EmojiPackage>();
        synchronized (store) {
            resp.retCode = u == null ? Store.BAD_VOUCHER : Store.OK;
            for (Package p : u == null ? new ArrayList<Package>() : packages.values()) {
                Long sub = p.subs.get(u.id);
                if (sub != null && Math.abs(sub) > req.lastUpdate) {
                    list.add(info(p, u.id));
                }
            }
        }
        resp.emojiPkgList = list.toArray(new KK.EmojiPackage[0]);
        cb.ice_response(Store.fill(resp));
    }

    public void getEmojisFromPackage_async(KK.AMD_MessageSession_getEmojisFromPackage cb, KK.GetEmojisFromPackageRequest req, Ice.Current c) {
        KK.GetEmojisFromPackageResponse resp = new KK.GetEmojisFromPackageResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        Package p = packages.get(req.pkgID);
        resp.retCode = u == null ? Store.BAD_VOUCHER : p == null ? Store.NOT_FOUND : Store.OK;
        synchronized (store) {
            resp.emojiList = u == null || p == null ? new KK.CustomEmoji[0] : p.emojis.toArray(new KK.CustomEmoji[0]);
        }
        cb.ice_response(Store.fill(resp));
    }

    public void subEmojiPackage_async(KK.AMD_MessageSession_subEmojiPackage cb, KK.SubEmojiPackageRequest req, Ice.Current c) {
        cb.ice_response(new KK.SubEmojiPackageResponse(subscribe(req.userID, req.userVoucher, req.pkgID, true)));
    }

    public void unsubEmojiPackage_async(KK.AMD_MessageSession_unsubEmojiPackage cb, KK.UnsubEmojiPackageRequest req, Ice.Current c) {
        cb.ice_response(new KK.UnsubEmojiPackageResponse(subscribe(req.userID, req.userVoucher, req.pkgID, false)));
    }

    private int subscribe(int userID, byte[] voucher, int pkgID, boolean on) {
        Store.User u = store.caller(userID, voucher);
        synchronized (store) {
            Package p = packages.get(pkgID);
            if (u == null || p == null) {
                return u == null ? Store.BAD_VOUCHER : Store.NOT_FOUND;
            }
            long now = System.currentTimeMillis();
            p.subs.put(u.id, on ? now : -now);
            return Store.OK;
        }
    }

    /** The caller's favourite stickers. Call with the store locked. */
    private LinkedHashMap<String, KK.CustomEmoji> stickers(int userID) {
        LinkedHashMap<String, KK.CustomEmoji> m = stickers.get(userID);
        if (m == null) {
            m = new LinkedHashMap<String, KK.CustomEmoji>();
            stickers.put(userID, m);
        }
        return m;
    }

    /** Renumbers the caller's stickers still in use 1, 2, ... in their order and marks them changed now. Call with the store locked. */
    private void renumber(LinkedHashMap<String, KK.CustomEmoji> mine) {
        int sort = 0;
        long now = System.currentTimeMillis();
        for (KK.CustomEmoji e : mine.values()) {
            if (!"0".equals(e.ext.get("state"))) {
                e.sortId = ++sort;
                e.lastUpdate = now;
            }
        }
    }

    /** The caller's stickers changed after lastUpdate (removed ones with state 0). */
    public void getCustomEmojiList_async(KK.AMD_MessageSession_getCustomEmojiList cb, KK.GetCustomEmojiListRequest req, Ice.Current c) {
        KK.GetCustomEmojiListResponse resp = new KK.GetCustomEmojiListResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.CustomEmoji> list = new ArrayList<KK.CustomEmoji>();
        synchronized (store) {
            resp.retCode = u == null ? Store.BAD_VOUCHER : Store.OK;
            for (KK.CustomEmoji e : u == null ? new ArrayList<KK.CustomEmoji>() : stickers(u.id).values()) {
                if (e.lastUpdate > req.lastUpdate) {
                    list.add((KK.CustomEmoji) e.clone());
                }
            }
        }
        resp.emojiList = list.toArray(new KK.CustomEmoji[0]);
        cb.ice_response(Store.fill(resp));
    }

    /** Adds a sticker to the caller's favourites, last; 120 when it is there already. */
    public void saveCustomEmoji_async(KK.AMD_MessageSession_saveCustomEmoji cb, KK.SaveCustomEmojiRequest req, Ice.Current c) {
        KK.SaveCustomEmojiResponse resp = new KK.SaveCustomEmojiResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (req.emoji == null || req.emoji.identify == null) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                LinkedHashMap<String, KK.CustomEmoji> mine = stickers(u.id);
                KK.CustomEmoji old = mine.get(req.emoji.identify);
                if (old != null && !"0".equals(old.ext.get("state"))) {
                    resp.retCode = 120;
                } else {
                    KK.CustomEmoji e = (KK.CustomEmoji) req.emoji.clone();
                    e.ext = new HashMap<String, String>();
                    e.ext.put("state", "1");
                    mine.remove(e.identify);
                    mine.put(e.identify, e);
                    renumber(mine);
                    resp.sortId = e.sortId;
                }
            }
        }
        cb.ice_response(resp);
    }

    public void removeCustomEmoji_async(KK.AMD_MessageSession_removeCustomEmoji cb, KK.RemoveCustomEmojiRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret = u == null ? Store.BAD_VOUCHER : Store.OK;
        synchronized (store) {
            if (u != null) {
                LinkedHashMap<String, KK.CustomEmoji> mine = stickers(u.id);
                for (String identify : req.identifyList == null ? new String[0] : req.identifyList) {
                    KK.CustomEmoji e = mine.get(identify);
                    if (e == null) {
                        ret = Store.NOT_FOUND;
                    } else {
                        e.ext.put("state", "0");
                        e.sortId = 0;
                        e.lastUpdate = System.currentTimeMillis();
                    }
                }
                renumber(mine);
            }
        }
        cb.ice_response(new KK.RemoveCustomEmojiResponse(ret));
    }

    /** Puts the caller's stickers in the order given (those not named keep their order after them) and answers them all. */
    public void sortCustomEmoji_async(KK.AMD_MessageSession_sortCustomEmoji cb, KK.SortCustomEmojiRequest req, Ice.Current c) {
        KK.SortCustomEmojiResponse resp = new KK.SortCustomEmojiResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.CustomEmoji> list = new ArrayList<KK.CustomEmoji>();
        synchronized (store) {
            resp.retCode = u == null ? Store.BAD_VOUCHER : Store.OK;
            if (u != null) {
                LinkedHashMap<String, KK.CustomEmoji> mine = stickers(u.id);
                LinkedHashMap<String, KK.CustomEmoji> sorted = new LinkedHashMap<String, KK.CustomEmoji>();
                for (String identify : req.identifyList == null ? new String[0] : req.identifyList) {
                    if (mine.containsKey(identify)) {
                        sorted.put(identify, mine.get(identify));
                    }
                }
                for (Map.Entry<String, KK.CustomEmoji> e : mine.entrySet()) {
                    if (!sorted.containsKey(e.getKey())) {
                        sorted.put(e.getKey(), e.getValue());
                    }
                }
                mine.clear();
                mine.putAll(sorted);
                renumber(mine);
                for (KK.CustomEmoji e : mine.values()) {
                    if (!"0".equals(e.ext.get("state"))) {
                        list.add((KK.CustomEmoji) e.clone());
                    }
                }
            }
        }
        resp.emojiList = list.toArray(new KK.CustomEmoji[0]);
        cb.ice_response(Store.fill(resp));
    }

    /** Where a sticker's picture is: the caller's favourite, anyone's, or a package's. */
    public void queryCustomEmoji_async(KK.AMD_MessageSession_queryCustomEmoji cb, KK.QueryCustomEmojiRequest req, Ice.Current c) {
        KK.QueryCustomEmojiResponse resp = new KK.QueryCustomEmojiResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            List<KK.CustomEmoji> all = new ArrayList<KK.CustomEmoji>();
            if (u != null) {
                all.addAll(stickers(u.id).values());
                for (LinkedHashMap<String, KK.CustomEmoji> m : stickers.values()) {
                    all.addAll(m.values());
                }
                for (Package p : packages.values()) {
                    all.addAll(p.emojis);
                }
            }
            for (KK.CustomEmoji e : all) {
                if (resp.uri == null && e.identify.equals(req.identify)) {
                    resp.uri = e.uri;
                }
            }
            resp.retCode = u == null ? Store.BAD_VOUCHER : resp.uri == null ? Store.NOT_FOUND : Store.OK;
        }
        cb.ice_response(resp);
    }

    // ---- session files ----

    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|-?\\d+)");

    /** The plain (string or number) fields of a JSON message content, at any depth. */
    static Map<String, String> fields(byte[] content) {
        Map<String, String> out = new HashMap<String, String>();
        Matcher m = FIELD.matcher(content == null ? "" : new String(content, StandardCharsets.UTF_8));
        while (m.find()) {
            out.put(m.group(1), m.group(3) != null ? m.group(3).replace("\\/", "/") : m.group(2));
        }
        return out;
    }

    /** The versions of each file of a session: file ID (the file message's ID) to versions, oldest first. Call with the store locked. */
    private static Map<Integer, List<KK.IMFileHis>> files(Store.Session s) {
        Map<Integer, List<KK.IMFileHis>> out = new LinkedHashMap<Integer, List<KK.IMFileHis>>();
        for (KK.SessionMessage6e m : s.messages) {
            Map<String, String> f = fields(m.content);
            int fileID = 0;
            if (m.contentType == KK.EContentType.File.value() && f.containsKey("uri")) {
                fileID = m.msgID;
                out.put(fileID, new ArrayList<KK.IMFileHis>());
            } else if (m.contentType == KK.EContentType.Event.value() && "MessageFileEdited".equals(f.get("event"))
                    && f.containsKey("fileID") && out.containsKey(Integer.valueOf(f.get("fileID")))) {
                fileID = Integer.parseInt(f.get("fileID"));
            }
            if (fileID != 0) {
                List<KK.IMFileHis> versions = out.get(fileID);
                KK.IMFileHis last = versions.isEmpty() ? null : versions.get(versions.size() - 1);
                KK.IMFileHis h = new KK.IMFileHis();
                h.fileVersionId = m.msgID;
                h.fileId = fileID;
                h.fileName = f.containsKey("filename") ? f.get("filename") : f.containsKey("name") ? f.get("name") : last.fileName;
                h.editor = m.sender;
                h.editorName = m.senderName;
                h.lastUpdate = m.sendTime * 1000;  // the version list reads milliseconds
                h.fileSize = f.containsKey("size") ? Long.parseLong(f.get("size")) : last.fileSize;
                h.fileUri = f.containsKey("uri") ? f.get("uri") : last.fileUri;
                h.ext = new HashMap<String, String>();
                versions.add(h);
            }
        }
        return out;
    }

    /** The files sent in a session the caller is in, newest change first (offset/count paged). */
    public void getIMFileList_async(KK.AMD_MessageSession_getIMFileList cb, KK.GetIMFileListRequest req, Ice.Current c) {
        KK.GetIMFileListResponse resp = new KK.GetIMFileListResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.IMFile> list = new ArrayList<KK.IMFile>();
        synchronized (store) {
            Store.Session s = store.sessions.get(req.sessionId);
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (s == null || !store.members(s).contains(u.id)) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                for (List<KK.IMFileHis> versions : files(s).values()) {
                    KK.IMFileHis first = versions.get(0), last = versions.get(versions.size() - 1);
                    if (last.lastUpdate <= req.lastUpdate) {
                        continue;
                    }
                    KK.IMFile f = new KK.IMFile();
                    f.fileId = first.fileId;
                    f.sessionId = s.id;
                    f.msgId = first.fileId;
                    f.creater = first.editor;
                    f.fileName = last.fileName;
                    f.lastVersionId = last.fileVersionId;
                    f.lastEditor = last.editor;
                    f.lastEditorName = last.editorName;
                    f.lastUpdate = last.lastUpdate;
                    f.lastSize = last.fileSize;
                    f.lastUri = last.fileUri;
                    f.state = KK.EState.Valid;
                    f.ext = new HashMap<String, String>();
                    list.add(0, f);
                }
                int from = Math.min(Math.max(0, req.offset), list.size());
                list = new ArrayList<KK.IMFile>(list.subList(from, req.count <= 0 ? list.size() : Math.min(list.size(), from + req.count)));
            }
        }
        resp.fileList = list.toArray(new KK.IMFile[0]);
        resp.ext = new HashMap<String, String>();
        cb.ice_response(Store.fill(resp));
    }

    /** Every version of a file (by file ID) of a session the caller is in, newest first (the version list labels its first row the latest). */
    public void getIMFileHis_async(KK.AMD_MessageSession_getIMFileHis cb, KK.GetIMFileHisRequest req, Ice.Current c) {
        KK.GetIMFileHisResponse resp = new KK.GetIMFileHisResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.IMFileHis> versions = null;
        synchronized (store) {
            for (Store.Session s : u == null ? new ArrayList<Store.Session>() : store.sessionsOf(u.id)) {
                if (versions == null) {
                    versions = files(s).get(req.fileId);
                }
            }
        }
        resp.retCode = u == null ? Store.BAD_VOUCHER : versions == null ? Store.NOT_FOUND : Store.OK;
        if (versions != null) {
            java.util.Collections.reverse(versions);
        }
        resp.fileHisList = versions == null ? new KK.IMFileHis[0] : versions.toArray(new KK.IMFileHis[0]);
        resp.ext = new HashMap<String, String>();
        cb.ice_response(Store.fill(resp));
    }
}
