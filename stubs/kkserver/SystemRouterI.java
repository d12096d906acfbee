/*
 * Stand-in for the KK index/system router service (KK.SystemRouter): the corp's info, its
 * channel-server URL table and its configuration, from the stand-in's store.
 */
package kkserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SystemRouterI extends Unserved.SystemRouter {
    /** Router instance name handed out in the URL table: the client connects to "<name>/router". */
    public static final String INSTANCE = "EasyMI";

    private final Store store;

    public SystemRouterI(Store store) {
        this.store = store;
    }

    public void getCorpInfoNew_async(KK.AMD_SystemRouter_getCorpInfoNew cb, KK.GetCorpInfoNewRequest req, Ice.Current c) {
        KK.GetCorpInfoNewResponse resp = new KK.GetCorpInfoNewResponse();
        if (req.corpCode != null && !req.corpCode.isEmpty() && !req.corpCode.equalsIgnoreCase(store.corpCode)) {
            resp.retCode = Store.NOT_FOUND;
        } else {
            KK.CorpInfoNew corp = new KK.CorpInfoNew();
            corp.corpID = store.corpID;
            corp.corpCode = store.corpCode;
            corp.corpName = store.corpName;
            corp.corpNameEN = store.corpNameEN;
            corp.corpNameTC = store.corpName;
            corp.logo = new byte[0];
            corp.authType = KK.EAuthType.LocalAuth;
            corp.corpUrlVersion = store.corpUrlVersion;
            corp.corpConfigVersion = store.corpConfigVersion;
            corp.lastUpdate = store.corpInfoVersion;
            resp.corp = corp;
        }
        cb.ice_response(Store.fill(resp));
    }

    public void getCorpUrl_async(KK.AMD_SystemRouter_getCorpUrl cb, KK.GetCorpUrlRequest req, Ice.Current c) {
        cb.ice_response(Store.fill(corpUrl(req)));
    }

    public void getCorpUrlNew_async(KK.AMD_SystemRouter_getCorpUrlNew cb, KK.GetCorpUrlRequest req, Ice.Current c) {
        cb.ice_response(Store.fill(corpUrl(req)));
    }

    private KK.GetCorpUrlResponse corpUrl(KK.GetCorpUrlRequest req) {
        KK.GetCorpUrlResponse resp = new KK.GetCorpUrlResponse();
        if (req.corpID != store.corpID) {
            resp.retCode = Store.NOT_FOUND;
            resp.corpUrl = new KK.CorpUrl[0];
            return resp;
        }
        KK.CorpUrl url = new KK.CorpUrl(1, KK.EServerType.ChannelServer, 0, KK.EProtocolType.TCP, INSTANCE,
                store.host, store.port, "", "", "", store.corpUrlVersion);
        resp.corpUrlVersion = store.corpUrlVersion;
        resp.corpUrl = new KK.CorpUrl[]{url};
        return resp;
    }

    public void getSystemConfig_async(KK.AMD_SystemRouter_getSystemConfig cb, KK.GetSystemConfigRequest req, Ice.Current c) {
        KK.GetSystemConfigResponse resp = new KK.GetSystemConfigResponse();
        if (req.corpID != store.corpID) {
            resp.retCode = Store.NOT_FOUND;
        } else {
            List<KK.CorpConfig> list = new ArrayList<KK.CorpConfig>();
            synchronized (store) {
                for (Map.Entry<String, String> e : store.corpConfig.entrySet()) {
                    list.add(new KK.CorpConfig(e.getKey(), e.getValue(), KK.EState.Valid, store.corpConfigVersion));
                }
            }
            resp.corpConfigVersion = store.corpConfigVersion;
            resp.systemConfig = list.toArray(new KK.CorpConfig[0]);
        }
        cb.ice_response(Store.fill(resp));
    }
}
