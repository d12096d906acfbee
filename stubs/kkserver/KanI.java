/*
 * Stand-in for the KK "Kan" notice service (KK.Kan, identity KK.KanManager.ID): a user posts a
 * notice (title, attachment JSON) to people and departments; each receiver's clients get the
 * KAN_INFO_CHANGE event and sync the notices changed since their last sync (getKanList, by page)
 * or by ID; a receiver confirms a notice (its creator and the receiver's clients get
 * KAN_CONFIRM_STATE_CHANGE) or puts its prompt aside; the newest unconfirmed notice is offered
 * for show. Notices live in memory in this servant.
 */
package kkserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class KanI extends Unserved.Kan {
    /** One notice: what was posted, who receives it, who confirmed it or put its prompt aside. */
    static class Kan {
        int id, creator, sessionID, messageID;
        String title, attachment;
        long createTime, lastModifyTime;
        final Set<Integer> receivers = new LinkedHashSet<Integer>();
        final Set<Integer> confirmed = new LinkedHashSet<Integer>();
        final Set<Integer> ignored = new LinkedHashSet<Integer>();
    }

    private final Store store;
    /** Guarded by the store's lock. */
    private final List<Kan> kans = new ArrayList<Kan>();
    /** Modification stamps (ms) only grow, so a sync after a change always sees it. */
    private long lastStamp;

    public KanI(Store store) {
        this.store = store;
    }

    /** Call with the store locked. */
    private long stamp() {
        lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
        return lastStamp;
    }

    /** The notice as user u sees it (confirmState is u's own). Call with the store locked. */
    private static KK.KanInfo info(Kan k, int u) {
        return new KK.KanInfo(k.id, 0, k.createTime, k.lastModifyTime, k.title, k.attachment, k.creator, 0, 0,
                k.receivers.size(), k.confirmed.contains(u) ? 1 : 0, k.sessionID, k.messageID,
                k.receivers.contains(k.creator) ? 1 : 0, new HashMap<String, String>());
    }

    /** Call with the store locked. */
    private Kan find(int id) {
        for (Kan k : kans) {
            if (k.id == id) {
                return k;
            }
        }
        return null;
    }

    private static boolean sees(Kan k, int u) {
        return k.creator == u || k.receivers.contains(u);
    }

    /** Whether department d is dept or under it. Call with the store locked. */
    private boolean under(int d, int dept) {
        for (int i = 0; d != 0 && i < 64; i++) {
            if (d == dept) {
                return true;
            }
            Store.Dept x = store.depts.get(d);
            d = x == null ? 0 : x.parent;
        }
        return false;
    }

    private void push(Set<Integer> users, String event, int kanID) {
        for (KK.DeviceCallbackPrx cb : store.callbacks(users, null)) {
            try {
                cb.begin_notifyEvent(event, String.valueOf(kanID));
            } catch (RuntimeException e) {
                store.note("push failed: " + e);
            }
        }
    }

    public void createKan_async(KK.AMD_Kan_createKan cb, KK.CreateKanRequest req, Ice.Current c) {
        KK.CreateKanResponse resp = new KK.CreateKanResponse();
        resp.ext = new HashMap<String, String>();
        Store.User u = store.caller(req.userID, req.userVoucher);
        Set<Integer> told = new LinkedHashSet<Integer>();
        Kan k = new Kan();
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                k.id = store.newID();
                k.creator = u.id;
                k.title = req.title == null ? "" : req.title;
                k.attachment = req.attachment == null ? "" : req.attachment;
                k.sessionID = req.relativeMessageSessionId;
                k.messageID = req.relativeMessageId;
                k.createTime = System.currentTimeMillis();
                k.lastModifyTime = stamp();
                if (req.personReceiverList != null) {
                    for (int p : req.personReceiverList) {
                        if (store.users.containsKey(p)) {
                            k.receivers.add(p);
                        }
                    }
                }
                for (Store.User x : store.users.values()) {
                    for (int d : req.departmentReceiverList == null ? new int[0] : req.departmentReceiverList) {
                        if (under(x.dept, d)) {
                            k.receivers.add(x.id);
                        }
                    }
                }
                kans.add(k);
                resp.result = info(k, u.id);
                told.addAll(k.receivers);
            }
        }
        cb.ice_response(Store.fill(resp));
        push(told, "KAN_INFO_CHANGE", k.id);
    }

    /** The user's notices changed after timeStamp, oldest change first, count of them from offset. */
    public void getKanList_async(KK.AMD_Kan_getKanList cb, KK.GetKanListRequest req, Ice.Current c) {
        KK.GetKanListResponse resp = new KK.GetKanListResponse();
        resp.ext = new HashMap<String, String>();
        List<KK.KanInfo> out = new ArrayList<KK.KanInfo>();
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                List<Kan> changed = new ArrayList<Kan>();
                for (Kan k : kans) {
                    if (sees(k, req.userID) && k.lastModifyTime > req.timeStamp) {
                        changed.add(k);
                    }
                }
                changed.sort((a, b) -> Long.compare(a.lastModifyTime, b.lastModifyTime));
                for (int i = Math.max(req.offset, 0); i < changed.size() && (req.count <= 0 || out.size() < req.count); i++) {
                    out.add(info(changed.get(i), req.userID));
                }
            }
        }
        resp.kanList = out.toArray(new KK.KanInfo[0]);
        cb.ice_response(resp);
    }

    public void getKanListByIds_async(KK.AMD_Kan_getKanListByIds cb, KK.GetKanListByIdsRequest req, Ice.Current c) {
        KK.GetKanListByIdsResponse resp = new KK.GetKanListByIdsResponse();
        resp.ext = new HashMap<String, String>();
        List<KK.KanInfo> out = new ArrayList<KK.KanInfo>();
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (int id : req.queryList) {
                    Kan k = find(id);
                    if (k != null && sees(k, req.userID)) {
                        out.add(info(k, req.userID));
                    }
                }
            }
        }
        resp.kanByIdsList = out.toArray(new KK.KanInfo[0]);
        cb.ice_response(resp);
    }

    /** The receiver confirms the notices; each one's creator and the receiver's clients are told. */
    public void markKanConfirmState_async(KK.AMD_Kan_markKanConfirmState cb, KK.MarkKanConfirmStateRequest req, Ice.Current c) {
        KK.MarkKanConfirmStateResponse resp = new KK.MarkKanConfirmStateResponse();
        resp.ext = new HashMap<String, String>();
        List<Kan> changed = new ArrayList<Kan>();
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (int id : req.confirmIds) {
                    Kan k = find(id);
                    if (k != null && k.receivers.contains(req.userID) && k.confirmed.add(req.userID)) {
                        k.lastModifyTime = stamp();
                        changed.add(k);
                    }
                }
            }
        }
        cb.ice_response(resp);
        for (Kan k : changed) {
            Set<Integer> told = new LinkedHashSet<Integer>();
            told.add(k.creator);
            told.add(req.userID);
            push(told, "KAN_CONFIRM_STATE_CHANGE", k.id);
        }
    }

    /** The user's newest notice neither confirmed nor put aside; retCode 404 when there is none. */
    public void getLastUnconfirmedKanForShow_async(KK.AMD_Kan_getLastUnconfirmedKanForShow cb, KK.GetLastUnconfirmedKanForShowRequest req, Ice.Current c) {
        KK.GetLastUnconfirmedKanForShowResponse resp = new KK.GetLastUnconfirmedKanForShowResponse();
        resp.ext = new HashMap<String, String>();
        synchronized (store) {
            resp.retCode = store.caller(req.userID, req.userVoucher) == null ? Store.BAD_VOUCHER : Store.NOT_FOUND;
            for (int i = kans.size() - 1; i >= 0 && resp.retCode == Store.NOT_FOUND; i--) {
                Kan k = kans.get(i);
                if (k.receivers.contains(req.userID) && !k.confirmed.contains(req.userID) && !k.ignored.contains(req.userID)) {
                    resp.retCode = Store.OK;
                    resp.result = info(k, req.userID);
                }
            }
        }
        cb.ice_response(Store.fill(resp));
    }

    public void ingoreKanConfirmNotify_async(KK.AMD_Kan_ingoreKanConfirmNotify cb, KK.IngoreKanConfirmNotifyRequest req, Ice.Current c) {
        KK.IngoreKanConfirmNotifyResponse resp = new KK.IngoreKanConfirmNotifyResponse();
        resp.ext = new HashMap<String, String>();
        synchronized (store) {
            Kan k = find(req.kanID);
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (k == null || !k.receivers.contains(req.userID)) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                k.ignored.add(req.userID);
            }
        }
        cb.ice_response(resp);
    }
}
