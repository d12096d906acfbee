/*
 * Stand-in for the KK broadcast service (KK.BroadcastMessage): a broadcast goes to the users,
 * departments and groups its sender names, each receiver gets it in their own broadcast session
 * (pushed to their clients, the sender's other clients get the sender's copy), all copies under
 * one message ID; receivers are listed back as the request named them, and a receiver's read mark
 * counts as their read receipt (MessageSession.getMessageReport reads it).
 */
package kkserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BroadcastMessageI extends Unserved.BroadcastMessage {
    private final Store store;

    public BroadcastMessageI(Store store) {
        this.store = store;
    }

    /** The user's broadcast session (type Broadcast, typeID the user), made on first use. Call with the store locked. */
    static Store.Session session(Store store, int userID) {
        for (Store.Session s : store.sessions.values()) {
            if (s.type == Store.BROADCAST && s.typeID == userID) {
                return s;
            }
        }
        Store.Session s = new Store.Session();
        s.id = store.newID();
        s.type = Store.BROADCAST;
        s.typeID = userID;
        s.creator = userID;
        store.sessions.put(s.id, s);
        return s;
    }

    /** Everyone a broadcast reaches: its users, the users of its departments and their sub-departments, its groups' members; not the sender. Call with the store locked. */
    static Set<Integer> receivers(Store store, KK.SendBroadcast6eRequest req) {
        Set<Integer> out = new LinkedHashSet<Integer>();
        for (int id : req.userList == null ? new int[0] : req.userList) {
            if (store.users.containsKey(id)) {
                out.add(id);
            }
        }
        for (Store.User u : store.users.values()) {
            for (Integer d = u.dept; d != null && d != 0; d = store.depts.containsKey(d) ? store.depts.get(d).parent : null) {
                if (Store.contains(req.departmentList, d)) {
                    out.add(u.id);
                }
            }
        }
        for (int id : req.groupList == null ? new int[0] : req.groupList) {
            if (store.groups.containsKey(id)) {
                out.addAll(store.groups.get(id).members);
            }
        }
        out.remove(req.userID);
        return out;
    }

    public void sendBroadcast6e_async(KK.AMD_BroadcastMessage_sendBroadcast6e cb, KK.SendBroadcast6eRequest req, Ice.Current c) {
        KK.SendBroadcast6eResponse resp = new KK.SendBroadcast6eResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<Object[]> pushes = new ArrayList<Object[]>();
        synchronized (store) {
            Set<Integer> to = u == null || req.message == null ? null : receivers(store, req);
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (to == null || to.isEmpty()) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                resp.msgID = store.newID();
                store.broadcasts.put(resp.msgID, (KK.SendBroadcast6eRequest) req.clone());
                store.reports.put(resp.msgID, new HashMap<Integer, Long>());
                Set<Integer> copies = new LinkedHashSet<Integer>(to);
                copies.add(u.id);
                for (int r : copies) {
                    Store.Session s = session(store, r);
                    KK.SessionMessage6e m = (KK.SessionMessage6e) req.message.clone();
                    m.sessionType = Store.BROADCAST;
                    m.receiver = r;
                    m = store.post(s, u, req.deviceID, m);
                    m.msgID = resp.msgID;
                    resp.sendTime = m.sendTime;
                    pushes.add(new Object[] {s, m});
                }
            }
        }
        cb.ice_response(Store.fill(resp));
        for (Object[] p : pushes) {
            MessageSessionI.push(store, (Store.Session) p[0], (KK.SessionMessage6e) p[1], c.con);
        }
    }

    /** The receivers of the caller's broadcast as its request named them: users, then departments. */
    public void getBroadcastReceiver_async(KK.AMD_BroadcastMessage_getBroadcastReceiver cb, KK.GetBroadcastReceiverRequest req, Ice.Current c) {
        KK.GetBroadcastReceiverResponse resp = new KK.GetBroadcastReceiverResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.BroadcastReceiver> list = new ArrayList<KK.BroadcastReceiver>();
        synchronized (store) {
            KK.SendBroadcast6eRequest b = store.broadcasts.get(req.msgID);
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (b == null || b.userID != u.id) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                resp.msgID = req.msgID;
                for (int id : b.userList == null ? new int[0] : b.userList) {
                    Store.User r = store.users.get(id);
                    if (r != null) {
                        list.add(receiver(r.id, r.dept, KK.EGroupMemberType.GroupUser, r.name));
                    }
                }
                for (int id : b.departmentList == null ? new int[0] : b.departmentList) {
                    Store.Dept d = store.depts.get(id);
                    if (d != null) {
                        list.add(receiver(d.id, d.parent, KK.EGroupMemberType.GroupDepartment, d.name));
                    }
                }
                for (int id : b.groupList == null ? new int[0] : b.groupList) {
                    for (int m : store.groups.containsKey(id) ? store.groups.get(id).members : new LinkedHashSet<Integer>()) {
                        Store.User r = store.users.get(m);
                        if (r != null && r.id != u.id) {
                            list.add(receiver(r.id, r.dept, KK.EGroupMemberType.GroupUser, r.name));
                        }
                    }
                }
                for (Store.Session s : store.sessions.values()) {
                    for (KK.SessionMessage6e m : s.type == Store.BROADCAST && s.typeID == u.id ? s.messages : new ArrayList<KK.SessionMessage6e>()) {
                        if (m.msgID == req.msgID) {
                            resp.sendTime = m.sendTime;
                        }
                    }
                }
            }
        }
        resp.receiverList = list.toArray(new KK.BroadcastReceiver[0]);
        cb.ice_response(Store.fill(resp));
    }

    private static KK.BroadcastReceiver receiver(int id, int dept, KK.EGroupMemberType type, String name) {
        KK.BroadcastReceiver r = new KK.BroadcastReceiver();
        r.receiverID = id;
        r.departmentID = dept;
        r.reciverType = type;
        r.receiverName = name;
        r.receiverNameEN = name;
        r.receiverNameTC = name;
        return r;
    }

    /** The caller has read their broadcast session up to maxMsgIdx: each broadcast up to there counts as read by them. */
    public void readBroadcast_async(KK.AMD_BroadcastMessage_readBroadcast cb, KK.ReadBroadcastRequest req, Ice.Current c) {
        KK.ReadBroadcastResponse resp = new KK.ReadBroadcastResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                Store.Session s = session(store, u.id);
                int idx = Math.min(req.maxMsgIdx, s.messages.size());
                Integer old = s.readIndex.get(u.id);
                s.readIndex.put(u.id, Math.max(idx, old == null ? 0 : old));
                long now = System.currentTimeMillis();
                for (KK.SessionMessage6e m : s.messages) {
                    if (m.msgIdx <= idx && m.sender != u.id && store.reports.containsKey(m.msgID)
                            && !store.reports.get(m.msgID).containsKey(u.id)) {
                        store.reports.get(m.msgID).put(u.id, now);
                    }
                }
                resp.maxMsgIdx = s.readIndex.get(u.id);
            }
        }
        cb.ice_response(resp);
    }
}
