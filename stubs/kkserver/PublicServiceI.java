/*
 * Stand-in for the KK public-service service (KK.PublicService): the corp's public services named
 * in the seed (service.<id>, their menus servicemenu.<id>.<menu id>), each user's subscriptions
 * and notification switches, and the chat of a user with a service (the messages the user sends,
 * read marks), held in memory.
 */
package kkserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class PublicServiceI extends Unserved.PublicService {
    /** A service of the seed: service.<id>=<code>|<name>|<description>|<1: subscription forced>|<priority>. */
    static class Service {
        int id, priority;
        String code, name, desc;
        boolean forced;
        final List<KK.ServiceMenu> menus = new ArrayList<KK.ServiceMenu>();
        final Set<Integer> subscribers = new LinkedHashSet<Integer>();
        final Set<Integer> muted = new LinkedHashSet<Integer>();
        /** Each user's chat with the service. */
        final Map<Integer, Store.Session> chats = new HashMap<Integer, Store.Session>();
    }

    private final Store store;
    private final Map<Integer, Service> services = new TreeMap<Integer, Service>();

    public PublicServiceI(Store store) {
        this.store = store;
        for (String key : store.seed.stringPropertyNames()) {
            if (key.startsWith("service.")) {
                String[] v = store.seed.getProperty(key).split("\\|", -1);
                Service s = new Service();
                s.id = Integer.parseInt(key.substring(8));
                s.code = v[0];
                s.name = v[1];
                s.desc = v[2];
                s.forced = "1".equals(v[3]);
                s.priority = Integer.parseInt(v[4]);
                services.put(s.id, s);
            }
        }
        for (String key : new java.util.TreeSet<String>(store.seed.stringPropertyNames())) {
            if (key.startsWith("servicemenu.")) {
                String[] k = key.split("\\.");
                String[] v = store.seed.getProperty(key).split("\\|", -1);
                Service s = services.get(Integer.valueOf(k[1]));
                KK.ServiceMenu m = new KK.ServiceMenu();
                m.menuID = Integer.parseInt(k[2]);
                m.posX = Integer.parseInt(v[0]);
                m.posY = Integer.parseInt(v[1]);
                m.menuType = KK.EMenuType.valueOf(Integer.parseInt(v[2]));
                m.menuName = v[3];
                m.menuNameEN = v[3];
                m.menuNameTC = v[3];
                m.menuValue = v[4];
                s.menus.add(m);
            }
        }
    }

    /** The service as user u sees it. Call with the store locked. */
    private static KK.ServiceInfo info(Service s, int u) {
        KK.ServiceInfo i = new KK.ServiceInfo();
        i.serviceID = s.id;
        i.serviceCode = s.code;
        i.serviceName = s.name;
        i.serviceNameEN = s.name;
        i.serviceNameTC = s.name;
        i.serviceDesc = s.desc;
        i.state = KK.EState.Valid;
        i.serviceLogo = "";
        i.serviceState = s.forced || s.subscribers.contains(u) ? KK.EServiceState.Subscription : KK.EServiceState.UnSubscription;
        i.subType = s.forced ? KK.EServiceSubType.ForceSub : KK.EServiceSubType.NormalSub;
        i.priority = s.priority;
        i.menuFlag = !s.menus.isEmpty();
        i.lastUpdate = 1;
        return i;
    }

    public void syncService_async(KK.AMD_PublicService_syncService cb, KK.SyncServiceRequest req, Ice.Current c) {
        KK.SyncServiceResponse resp = new KK.SyncServiceResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.ServiceInfo> list = new ArrayList<KK.ServiceInfo>();
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (Service s : services.values()) {
                    list.add(info(s, u.id));
                }
            }
        }
        resp.serviceList = list.toArray(new KK.ServiceInfo[0]);
        cb.ice_response(Store.fill(resp));
    }

    public void getServiceDetail_async(KK.AMD_PublicService_getServiceDetail cb, KK.GetServiceDetailRequest req, Ice.Current c) {
        KK.GetServiceDetailResponse resp = new KK.GetServiceDetailResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        List<KK.ServiceInfo> list = new ArrayList<KK.ServiceInfo>();
        synchronized (store) {
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (int id : req.serviceIDList) {
                    if (services.containsKey(id)) {
                        list.add(info(services.get(id), u.id));
                    }
                }
                resp.retCode = list.isEmpty() ? Store.NOT_FOUND : Store.OK;
            }
        }
        resp.serviceList = list.toArray(new KK.ServiceInfo[0]);
        cb.ice_response(Store.fill(resp));
    }

    public void getServiceMenu_async(KK.AMD_PublicService_getServiceMenu cb, KK.GetServiceMenuRequest req, Ice.Current c) {
        KK.GetServiceMenuResponse resp = new KK.GetServiceMenuResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        Service s = services.get(req.serviceID);
        resp.retCode = u == null ? Store.BAD_VOUCHER : s == null ? Store.NOT_FOUND : Store.OK;
        resp.menuList = s == null || u == null ? new KK.ServiceMenu[0] : s.menus.toArray(new KK.ServiceMenu[0]);
        cb.ice_response(Store.fill(resp));
    }

    public void subService_async(KK.AMD_PublicService_subService cb, KK.SubServiceRequest req, Ice.Current c) {
        cb.ice_response(new KK.SubServiceResponse(subscribe(req.userID, req.userVoucher, req.serviceID, true)));
    }

    public void unSubService_async(KK.AMD_PublicService_unSubService cb, KK.UnSubServiceRequest req, Ice.Current c) {
        cb.ice_response(new KK.UnSubServiceResponse(subscribe(req.userID, req.userVoucher, req.serviceID, false)));
    }

    /** Adds or drops the caller's subscription; a forced subscription can't be dropped. */
    private int subscribe(int userID, byte[] voucher, int serviceID, boolean on) {
        Store.User u = store.caller(userID, voucher);
        synchronized (store) {
            Service s = services.get(serviceID);
            if (u == null || s == null) {
                return u == null ? Store.BAD_VOUCHER : Store.NOT_FOUND;
            }
            if (on) {
                s.subscribers.add(u.id);
            } else if (s.forced) {
                return Store.NOT_FOUND;
            } else {
                s.subscribers.remove(u.id);
            }
            return Store.OK;
        }
    }

    /** Notifications of the service off (msgOffFlag Valid) or on for the caller. */
    public void setMessageSwitch_async(KK.AMD_PublicService_setMessageSwitch cb, KK.SetMessageSwitchRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret;
        synchronized (store) {
            Service s = services.get(req.serviceID);
            ret = u == null ? Store.BAD_VOUCHER : s == null ? Store.NOT_FOUND : Store.OK;
            if (ret == Store.OK) {
                if (req.msgOffFlag == KK.EState.Valid) {
                    s.muted.add(u.id);
                } else {
                    s.muted.remove(u.id);
                }
            }
        }
        cb.ice_response(new KK.SetMessageSwitchResponse(ret));
    }

    /** The caller's chat with a service, made on first use. Call with the store locked. */
    private Store.Session chat(Service s, Store.User u) {
        Store.Session chat = s.chats.get(u.id);
        if (chat == null) {
            chat = new Store.Session();
            chat.id = store.newID();
            chat.type = KK.EMessageSessionType.Service.value();
            chat.typeID = s.id;
            chat.creator = u.id;
            s.chats.put(u.id, chat);
        }
        return chat;
    }

    /** A message (text or menu command) from a subscriber to the service: stored in their chat and answered with its place there. */
    public void sendServiceMessage6e_async(KK.AMD_PublicService_sendServiceMessage6e cb, KK.SendServiceMessage6eRequest req, Ice.Current c) {
        KK.SendServiceMessage6eResponse resp = new KK.SendServiceMessage6eResponse();
        Store.User u = store.caller(req.userID, req.userVoucher);
        synchronized (store) {
            Service s = req.message == null ? null : services.get(req.message.receiver);
            if (u == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (s == null || !(s.forced || s.subscribers.contains(u.id))) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                resp.message = store.post(chat(s, u), u, req.deviceID, req.message);
            }
        }
        cb.ice_response(Store.fill(resp));
    }

    public void readServiceMessage_async(KK.AMD_PublicService_readServiceMessage cb, KK.ReadServiceMessageRequest req, Ice.Current c) {
        Store.User u = store.caller(req.userID, req.userVoucher);
        int ret;
        synchronized (store) {
            Service s = services.get(req.serviceID);
            ret = u == null ? Store.BAD_VOUCHER : s == null ? Store.NOT_FOUND : Store.OK;
            if (ret == Store.OK) {
                Store.Session chat = chat(s, u);
                chat.readIndex.put(u.id, Math.min(req.maxMsgIdx, chat.messages.size()));
            }
        }
        cb.ice_response(new KK.ReadServiceMessageResponse(ret));
    }
}
