/*
 * Stand-in for the KK message-session service (KK.MessageSession): a user's session list and
 * session details, paging through a session's stored messages, fetching one message, marking a
 * session read, putting it on top, muting it and recalling a message, from the messages the
 * stand-in stored. Also holds what P2PMessageI and
 * GroupMessageI share: building session info and pushing new messages to the receivers' clients.
 */
package kkserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MessageSessionI extends Unserved.MessageSession {
    private final Store store;

    public MessageSessionI(Store store) {
        this.store = store;
    }

    /** The session as user u sees it. Call with the store locked. */
    static KK.SessionInfo6e info(Store store, Store.Session s, Store.User u) {
        KK.SessionInfo6e i = new KK.SessionInfo6e();
        i.sessionID = s.id;
        i.sessionType = s.type;
        i.typeID = s.typeID;
        if (s.type == Store.P2P) {
            Store.User peer = store.users.get(s.typeID);
            i.typeName = peer == null ? "" : peer.name;
        } else if (s.type == Store.APP) {
            i.typeName = store.seed.getProperty("app." + s.typeID, "||").split("\\|", -1)[2];  // the app's name (EN)
        } else {
            Store.Group g = store.groups.get(s.typeID);
            i.typeName = g == null ? "" : g.name;
        }
        i.typeNameEN = i.typeName;
        i.typeNameTC = i.typeName;
        Store.User creator = store.users.get(s.creator);
        i.creater = s.creator;
        i.createrName = creator == null ? "" : creator.name;
        i.createrNameEN = i.createrName;
        i.createrNameTC = i.createrName;
        i.maxMessageIndex = s.messages.size();
        Integer read = s.readIndex.get(u.id);
        i.userReadIndex = read == null ? 0 : read;
        i.activeTime = s.activeTime;
        Long top = s.topTime.get(u.id);
        i.setTopTime = top == null ? 0 : top;
        KK.EState off = s.muted.contains(u.id) ? KK.EState.Valid : KK.EState.InValid;
        i.pMsgOffFlag = off;
        i.mMsgOffFlag = off;
        i.memberState = store.members(s).contains(u.id) ? KK.EState.Valid : KK.EState.Deleted;
        i.atState = KK.EState.InValid;
        i.userConfig = s.config.containsKey(u.id) ? s.config.get(u.id) : "";
        i.ext = new HashMap<String, String>();
        if (!s.messages.isEmpty()) {
            KK.SessionMessage6e last = s.messages.get(s.messages.size() - 1);
            i.contentType = last.contentType;
            i.lastMessage = last.content;
            i.lastSender = last.sender;
            i.senderName = last.senderName;
            i.senderNameEN = last.senderNameEN;
            i.senderNameTC = last.senderNameTC;
            i.senderDepartment = last.senderDepartment;
            i.lastMsgTime = last.sendTime;
        }
        return i;
    }

    /** Hands a stored message to every other client of the session's members. */
    static void push(Store store, Store.Session s, KK.SessionMessage6e m, Ice.Connection from) {
        List<KK.DeviceCallbackPrx> targets;
        synchronized (store) {
            targets = store.callbacks(store.members(s), from);
        }
        for (KK.DeviceCallbackPrx cb : targets) {
            try {
                cb.begin_notifyUserMsg6e(m);
            } catch (Ice.LocalException e) {
                store.note("push failed: " + e);
            }
        }
    }

    /** Marks a session read up to maxIdx for the user and tells the user's other clients. */
    static int read(Store store, Store.User u, int sessionID, int maxIdx, Ice.Connection from) {
        List<KK.DeviceCallbackPrx> targets;
        int idx;
        synchronized (store) {
            Store.Session s = store.sessions.get(sessionID);
            if (s == null || !store.members(s).contains(u.id)) {
                return -1;
            }
            idx = Math.min(maxIdx, s.messages.size());
            Integer old = s.readIndex.get(u.id);
            if (old == null || old < idx) {
                s.readIndex.put(u.id, idx);
            }
            idx = s.readIndex.get(u.id);
            java.util.Set<Integer> me = new java.util.HashSet<Integer>();
            me.add(u.id);
            targets = store.callbacks(me, from);
        }
        for (KK.DeviceCallbackPrx cb : targets) {
            cb.begin_notifyReadMsg(u.id, sessionID, idx);
        }
        return idx;
    }

    public void getSessionListNew6e_async(KK.AMD_MessageSession_getSessionListNew6e cb, KK.GetSessionList6eRequestNew req, Ice.Current c) {
        KK.GetSessionList6eResponse resp = new KK.GetSessionList6eResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        if (u == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else {
            List<KK.SessionInfo6e> list = new ArrayList<KK.SessionInfo6e>();
            synchronized (store) {
                List<Store.Session> mine = store.sessionsOf(u.id);
                int from = Math.max(0, req.offset);
                for (int k = from; k < mine.size() && (req.count <= 0 || list.size() < req.count); k++) {
                    if (mine.get(k).activeTime >= req.lastUpdate) {
                        list.add(info(store, mine.get(k), u));
                    }
                }
            }
            resp.sessionList = list.toArray(new KK.SessionInfo6e[0]);
        }
        cb.ice_response(Store.fill(resp));
    }

    public void getSessionInfo6e_async(KK.AMD_MessageSession_getSessionInfo6e cb, KK.GetSessionInfo6eRequest req, Ice.Current c) {
        KK.GetSessionInfo6eResponse resp = new KK.GetSessionInfo6eResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        if (u == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else {
            List<KK.SessionInfo6e> list = new ArrayList<KK.SessionInfo6e>();
            synchronized (store) {
                for (int id : req.sessionIDList) {
                    Store.Session s = store.sessions.get(id);
                    if (s != null && store.members(s).contains(u.id)) {
                        list.add(info(store, s, u));
                    }
                }
            }
            resp.sessionList = list.toArray(new KK.SessionInfo6e[0]);
        }
        cb.ice_response(Store.fill(resp));
    }

    public void getSessionInfoNew6e_async(KK.AMD_MessageSession_getSessionInfoNew6e cb, KK.GetSessionInfoNew6eRequest req, Ice.Current c) {
        KK.GetSessionInfoNew6eResponse resp = new KK.GetSessionInfoNew6eResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (req.sessionType == Store.P2P && store.users.containsKey(req.typeID)) {
                resp.session = info(store, store.p2pSession(u.id, req.typeID), u);
            } else if (req.sessionType != Store.P2P && store.groups.containsKey(req.typeID)
                    && store.groups.get(req.typeID).members.contains(u.id)) {
                resp.session = info(store, store.sessions.get(store.groups.get(req.typeID).sessionID), u);
            } else {
                resp.retCode = Store.NOT_FOUND;
            }
        }
        cb.ice_response(Store.fill(resp));
    }

    public void getSessionMessage6e_async(KK.AMD_MessageSession_getSessionMessage6e cb, KK.GetSessionMessage6eRequest req, Ice.Current c) {
        KK.GetSessionMessage6eResponse resp = new KK.GetSessionMessage6eResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            Store.Session s = store.sessions.get(req.sessionID);
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (s == null || !store.members(s).contains(u.id)) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                // messages with index msgIdx, msgIdx+1, ... (index 1 is the first message)
                List<KK.SessionMessage6e> page = new ArrayList<KK.SessionMessage6e>();
                for (KK.SessionMessage6e m : s.messages) {
                    if (m.msgIdx >= req.msgIdx && (req.count <= 0 || page.size() < req.count)) {
                        page.add(m);
                    }
                }
                resp.maxMsgIdx = s.messages.size();
                resp.messageList = page.toArray(new KK.SessionMessage6e[0]);
            }
        }
        cb.ice_response(Store.fill(resp));
    }

    public void getMessage6e_async(KK.AMD_MessageSession_getMessage6e cb, KK.GetMessage6eRequest req, Ice.Current c) {
        KK.GetMessage6eResponse resp = new KK.GetMessage6eResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        resp.retCode = u == null ? Store.BAD_VOUCHER : Store.NOT_FOUND;
        synchronized (store) {
            Store.Session s = store.sessions.get(req.sessionID);
            if (u != null && s != null && store.members(s).contains(u.id)) {
                for (KK.SessionMessage6e m : s.messages) {
                    if (m.msgID == req.msgID) {
                        resp.retCode = Store.OK;
                        resp.message = m;
                    }
                }
            }
        }
        cb.ice_response(Store.fill(resp));
    }

    public void readSessionMessage_async(KK.AMD_MessageSession_readSessionMessage cb, KK.ReadSessionMessageRequest req, Ice.Current c) {
        KK.ReadSessionMessageResponse resp = new KK.ReadSessionMessageResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        if (u == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else {
            int idx = read(store, u, req.sessionID, req.maxMsgIdx, c.con);
            resp.retCode = idx < 0 ? Store.NOT_FOUND : Store.OK;
            resp.maxMsgIdx = Math.max(idx, 0);
        }
        cb.ice_response(resp);
    }

    /** The session if the caller may see it, else null. Call with the store locked. */
    private Store.Session mine(Store.User u, int sessionID) {
        Store.Session s = store.sessions.get(sessionID);
        return u != null && s != null && store.members(s).contains(u.id) ? s : null;
    }

    public void setTopSession_async(KK.AMD_MessageSession_setTopSession cb, KK.SetTopSessionRequest req, Ice.Current c) {
        KK.SetTopSessionResponse resp = new KK.SetTopSessionResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            Store.Session s = mine(u, req.sessionID);
            if (s == null) {
                resp.retCode = u == null ? Store.BAD_VOUCHER : Store.NOT_FOUND;
            } else {
                resp.setTopTime = System.currentTimeMillis();
                s.topTime.put(u.id, resp.setTopTime);
            }
        }
        cb.ice_response(resp);
    }

    public void cancelTopSession_async(KK.AMD_MessageSession_cancelTopSession cb, KK.CancelTopSessionRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            Store.Session s = mine(u, req.sessionID);
            if (s != null) {
                s.topTime.remove(u.id);
            }
            cb.ice_response(new KK.CancelTopSessionResponse(s != null ? Store.OK : u == null ? Store.BAD_VOUCHER : Store.NOT_FOUND));
        }
    }

    /** Notifications of the session back on for the caller. */
    public void switchMessageOn_async(KK.AMD_MessageSession_switchMessageOn cb, KK.SwitchMessageOnRequest req, Ice.Current c) {
        cb.ice_response(new KK.SwitchMessageOnResponse(mute(req.userID, req.userVoucher, req.sessionID, false)));
    }

    public void switchMessageOff_async(KK.AMD_MessageSession_switchMessageOff cb, KK.SwitchMessageOffRequest req, Ice.Current c) {
        cb.ice_response(new KK.SwitchMessageOffResponse(mute(req.userID, req.userVoucher, req.sessionID, true)));
    }

    private int mute(int userID, byte[] voucher, int sessionID, boolean off) {
        Store.User u = store.caller(userID, voucher);
        synchronized (store) {
            Store.Session s = mine(u, sessionID);
            if (s == null) {
                return u == null ? Store.BAD_VOUCHER : Store.NOT_FOUND;
            }
            if (off) {
                s.muted.add(u.id);
            } else {
                s.muted.remove(u.id);
            }
            return Store.OK;
        }
    }

    /**
     * Recalls a message: its sender (or an admin of the group) posts the event message the app
     * reads as a recall, {"event":"CancelMessage","msgID":..,"msgIdex":..,"byAdmin":0|1}, pushed to the
     * session's members; the recalled message's content is dropped from the history.
     */
    public void cancelMessage_async(KK.AMD_MessageSession_cancelMessage cb, KK.CancelMessageRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        Store.Session s;
        KK.SessionMessage6e event = null;
        int ret = Store.NOT_FOUND;
        synchronized (store) {
            s = mine(u, req.sessionID);
            if (u == null) {
                ret = Store.BAD_VOUCHER;
            } else if (s != null) {
                for (KK.SessionMessage6e m : s.messages) {
                    Store.Group g = s.type == Store.GROUP ? store.groups.get(s.typeID) : null;
                    boolean admin = g != null && g.admins.contains(u.id);
                    if (m.msgID == req.msgID && (m.sender == u.id || admin)) {
                        m.content = new byte[0];
                        KK.SessionMessage6e e = new KK.SessionMessage6e();
                        e.receiver = m.receiver;
                        e.contentType = KK.EContentType.Event.value();
                        e.content = ("{\"event\":\"CancelMessage\",\"msgID\":" + m.msgID + ",\"msgIdex\":" + m.msgIdx
                                + ",\"byAdmin\":" + (m.sender == u.id ? 0 : 1) + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8);
                        event = store.post(s, u, req.deviceID, e);
                        ret = Store.OK;
                        break;
                    }
                }
            }
        }
        cb.ice_response(new KK.CancelMessageResponse(ret));
        if (event != null) {
            push(store, s, event, c.con);
        }
    }
}
