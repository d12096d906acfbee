/*
 * Stand-in for the KK one-to-one message service (KK.P2PMessage): sending a message to another
 * user (stored in the pair's session and pushed to the receiver's clients), marking it read, and
 * the user's personal contact list.
 */
package kkserver;

public class P2PMessageI extends Unserved.P2PMessage {
    private final Store store;

    public P2PMessageI(Store store) {
        this.store = store;
    }

    public void sendUserMessage6e_async(KK.AMD_P2PMessage_sendUserMessage6e cb, KK.SendUserMessage6eRequest req, Ice.Current c) {
        KK.SendUserMessage6eResponse resp = new KK.SendUserMessage6eResponse();
        resp.ext = new java.util.HashMap<String, String>();
        Store.User u = store.caller(req.userID, req.userVoucher);
        Store.Session s = null;
        KK.SessionMessage6e m = null;
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (req.message == null || !store.users.containsKey(req.message.receiver)) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                s = store.p2pSession(u.id, req.message.receiver);
                m = store.post(s, u, req.deviceID, req.message);
                resp.msgID = m.msgID;
                resp.sessionID = s.id;
                resp.msgIdx = m.msgIdx;
                resp.maxMsgIdx = s.messages.size();
                resp.sendTime = m.sendTime;
            }
        }
        cb.ice_response(resp);
        if (m != null) {
            MessageSessionI.push(store, s, m, c.con);
        }
    }

    public void readUserMessage_async(KK.AMD_P2PMessage_readUserMessage cb, KK.ReadUserMessageRequest req, Ice.Current c) {
        KK.ReadUserMessageResponse resp = new KK.ReadUserMessageResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        if (u == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else {
            int idx = MessageSessionI.read(store, u, req.sessionID, req.maxMsgIdx, c.con);
            resp.retCode = idx < 0 ? Store.NOT_FOUND : Store.OK;
            resp.maxMsgIdx = Math.max(idx, 0);
        }
        cb.ice_response(resp);
    }

    public void getContact_async(KK.AMD_P2PMessage_getContact cb, KK.GetContactRequest req, Ice.Current c) {
        KK.GetContactResponse resp = new KK.GetContactResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        if (u == null) {
            resp.retCode = Store.BAD_VOUCHER;
        } else {
            java.util.List<KK.Contact> list = new java.util.ArrayList<KK.Contact>();
            synchronized (store) {
                for (int id : u.contactUsers) {
                    list.add(new KK.Contact(id, KK.EContactType.ContactUser, KK.EState.Valid, "", u.lastUpdate));
                }
                for (int id : u.contactGroups) {
                    list.add(new KK.Contact(id, KK.EContactType.ContactGroup, KK.EState.Valid, "", u.lastUpdate));
                }
            }
            resp.contacts = list.toArray(new KK.Contact[0]);
        }
        cb.ice_response(Store.fill(resp));
    }

    public void addContact_async(KK.AMD_P2PMessage_addContact cb, KK.AddContactRequest req, Ice.Current c) {
        cb.ice_response(new KK.AddContactResponse(change(req.userID, req.userVoucher, req.userIDList, req.groupIDList, true), lastUpdate(req.userID)));
    }

    public void delContact_async(KK.AMD_P2PMessage_delContact cb, KK.DelContactRequest req, Ice.Current c) {
        cb.ice_response(new KK.DelContactResponse(change(req.userID, req.userVoucher, req.userIDList, req.groupIDList, false), lastUpdate(req.userID)));
    }

    private long lastUpdate(int userID) {
        synchronized (store) {
            Store.User u = store.users.get(userID);
            return u == null ? 0 : u.lastUpdate;
        }
    }

    private int change(int userID, byte[] voucher, int[] userIDs, int[] groupIDs, boolean add) {
        Store.User u = store.caller(userID, voucher);
        if (u == null) {
            return Store.BAD_VOUCHER;
        }
        synchronized (store) {
            for (int id : userIDs) {
                if (!add) {
                    u.contactUsers.remove(id);
                } else if (store.users.containsKey(id)) {
                    u.contactUsers.add(id);
                }
            }
            for (int id : groupIDs) {
                if (!add) {
                    u.contactGroups.remove(id);
                } else if (store.groups.containsKey(id)) {
                    u.contactGroups.add(id);
                }
            }
            u.lastUpdate = System.currentTimeMillis();
        }
        return Store.OK;
    }
}
