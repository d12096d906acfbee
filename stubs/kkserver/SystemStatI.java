/*
 * Stand-in for the KK statistics and system-notification service (KK.SystemStat): the client's
 * login/logout/action notifications are recorded; each user's system notifications (made by other
 * servants, e.g. group join requests and their answers) are listed newest first, counted unread,
 * read, deleted and cleared by category, and announced to the user's clients by the
 * "KK.Server.SysNotify" command.
 */
package kkserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SystemStatI extends Unserved.SystemStat {
    private final Store store;

    public SystemStatI(Store store) {
        this.store = store;
    }

    public void notifyUserLogin(String info, Ice.Current c) {
        store.note("login " + info);
    }

    public void notifyUserLogout(String info, Ice.Current c) {
        store.note("logout " + info);
    }

    public void notifyDeviceControl(String info, KK.DeviceAction action, Ice.Current c) {
        store.note("device control " + action + " " + info);
    }

    public void notifyAppAction(String info, KK.AppAction action, int appID, Ice.Current c) {
        store.note("app " + appID + " " + action + " " + info);
    }

    public void notifyMsgPush(String info, int count, Ice.Current c) {
        store.note("push " + count + " " + info);
    }

    public void notifyMsgReport(String info, KK.AcceptType type, int count, Ice.Current c) {
        store.note("report " + type + " " + count + " " + info);
    }

    /** The user's notifications, oldest first. Call with the store locked. */
    static List<KK.SysNotify> of(Store store, int userID) {
        List<KK.SysNotify> list = store.sysNotifies.get(userID);
        if (list == null) {
            list = new ArrayList<KK.SysNotify>();
            store.sysNotifies.put(userID, list);
        }
        return list;
    }

    /** The user's notification of this ID, or null. Call with the store locked. */
    static KK.SysNotify find(Store store, int userID, int notifyID) {
        for (KK.SysNotify n : of(store, userID)) {
            if (n.id == notifyID) {
                return n;
            }
        }
        return null;
    }

    /** A new unread notification of the user (its time in seconds, as the app shows it). Call with the store locked. */
    static KK.SysNotify add(Store store, int userID, String category, String cmd, String content, String action) {
        KK.SysNotify n = new KK.SysNotify(store.newID(), category, cmd, content, action, 0,
                System.currentTimeMillis() / 1000, new HashMap<String, String>());
        of(store, userID).add(n);
        return n;
    }

    /** Tells the users' clients that notifications of the category changed. Call without the store lock. */
    static void push(Store store, Collection<Integer> userIDs, String category) {
        byte[] data = ("{\"cat\":" + OrgFiles.q(category) + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (KK.DeviceCallbackPrx cb : store.callbacks(new java.util.HashSet<Integer>(userIDs), null)) {
            try {
                cb.begin_notifyCommand("KK.Server.SysNotify", data);
            } catch (RuntimeException e) {
                store.note("push failed: " + e);
            }
        }
    }

    private static boolean inCategory(KK.SysNotify n, String category) {
        return category == null || category.isEmpty() || category.equals(n.category);
    }

    /** Up to size notifications of the category with an ID below notifyId, newest first. */
    public void getSysNotify_async(KK.AMD_SystemStat_getSysNotify cb, KK.GetSysNotifyRequest req, Ice.Current c) {
        KK.GetSysNotifyResponse resp = new KK.GetSysNotifyResponse();
        List<KK.SysNotify> out = new ArrayList<KK.SysNotify>();
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                List<KK.SysNotify> mine = of(store, req.userID);
                for (int i = mine.size() - 1; i >= 0 && out.size() < req.size; i--) {
                    KK.SysNotify n = mine.get(i);
                    if (n.id < req.notifyId && inCategory(n, req.category)) {
                        out.add((KK.SysNotify) n.clone());
                    }
                }
            }
        }
        resp.notifyList = out.toArray(new KK.SysNotify[0]);
        cb.ice_response(resp);
    }

    public void getSysNotifyUnRead_async(KK.AMD_SystemStat_getSysNotifyUnRead cb, KK.GetSysNotifyUnReadRequest req, Ice.Current c) {
        KK.GetSysNotifyUnReadResponse resp = new KK.GetSysNotifyUnReadResponse();
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (KK.SysNotify n : of(store, req.userID)) {
                    if (n.notifyRead == 0 && inCategory(n, req.category)) {
                        resp.count++;
                    }
                }
            }
        }
        cb.ice_response(resp);
    }

    /** Marks the category's notifications up to notifyId read. */
    public void readSysNotify_async(KK.AMD_SystemStat_readSysNotify cb, KK.ReadSysNotifyRequest req, Ice.Current c) {
        KK.ReadSysNotifyResponse resp = new KK.ReadSysNotifyResponse();
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (KK.SysNotify n : of(store, req.userID)) {
                    if (n.id <= req.notifyId && inCategory(n, req.category)) {
                        n.notifyRead = 1;
                    }
                }
            }
        }
        cb.ice_response(resp);
    }

    public void deleteSysNofiy_async(KK.AMD_SystemStat_deleteSysNofiy cb, KK.DeleteSysNofiyRequest req, Ice.Current c) {
        KK.DeleteSysNofiyResponse resp = new KK.DeleteSysNofiyResponse();
        synchronized (store) {
            KK.SysNotify n = find(store, req.userID, req.notifyId);
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (n == null) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                of(store, req.userID).remove(n);
            }
        }
        cb.ice_response(resp);
    }

    /** Deletes the category's notifications up to notifyId. */
    public void clearSysNofiy_async(KK.AMD_SystemStat_clearSysNofiy cb, KK.ClearSysNofiyRequest req, Ice.Current c) {
        KK.ClearSysNofiyResponse resp = new KK.ClearSysNofiyResponse();
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (Iterator<KK.SysNotify> it = of(store, req.userID).iterator(); it.hasNext(); ) {
                    KK.SysNotify n = it.next();
                    if (n.id <= req.notifyId && inCategory(n, req.category)) {
                        it.remove();
                    }
                }
            }
        }
        cb.ice_response(resp);
    }
}
