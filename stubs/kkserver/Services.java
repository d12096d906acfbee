/*
 * Stand-in for the smaller KK services: AppMessageManager (a user's offline application messages
 * from the store) and VersionManager (client packages named in the seed, downloaded over Ice when
 * their URL is a file; the seed's is the corp's current one, the version the client has, so no
 * update is offered). The other services' servants stand in files of their own; an operation none of them serves answers KKException(-1, "... not served by the stand-in").
 */
package kkserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Services {
    private Services() {
    }

    public static class AppMessageManagerI extends Unserved.AppMessageManager {
        private final Store store;

        public AppMessageManagerI(Store store) {
            this.store = store;
        }

        public void getOfflineMessage_async(KK.AMD_AppMessageManager_getOfflineMessage cb, KK.GetOfflineMessageRequest req, Ice.Current c) {
            KK.GetOfflineMessageResponse resp = new KK.GetOfflineMessageResponse();
            List<KK.AppMessage> out = new ArrayList<KK.AppMessage>();
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                synchronized (store) {
                    List<KK.AppMessage> waiting = store.appMessages.get(req.userID);
                    if (waiting != null) {
                        for (KK.AppMessage m : waiting) {
                            if (m.sendTime > req.lastUpdate && (req.count <= 0 || out.size() < req.count)) {
                                out.add(m);
                            }
                        }
                    }
                }
            }
            resp.msgList = out.toArray(new KK.AppMessage[0]);
            cb.ice_response(resp);
        }

        /** Drops the user's messages sent up to lastUpdate. */
        public void readOfflineMessage_async(KK.AMD_AppMessageManager_readOfflineMessage cb, KK.ReadOfflineMessageRequest req, Ice.Current c) {
            KK.ReadOfflineMessageResponse resp = new KK.ReadOfflineMessageResponse();
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                synchronized (store) {
                    List<KK.AppMessage> waiting = store.appMessages.get(req.userID);
                    if (waiting != null) {
                        for (Iterator<KK.AppMessage> it = waiting.iterator(); it.hasNext(); ) {
                            if (it.next().sendTime <= req.lastUpdate) {
                                it.remove();
                            }
                        }
                    }
                }
            }
            cb.ice_response(resp);
        }

        /** Marks an app's session (e.g. the to-do app's) read up to maxMsgIdx, as readUserMessage does a chat's. */
        public void readAppMessage_async(KK.AMD_AppMessageManager_readAppMessage cb, KK.ReadAppMessageRequest req, Ice.Current c) {
            KK.ReadAppMessageResponse resp = new KK.ReadAppMessageResponse();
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
    }

    public static class VersionManagerI extends Unserved.VersionManager {
        private final Store store;

        public VersionManagerI(Store store) {
            this.store = store;
        }

        /**
         * The newest client package of the seed (package.<id>=<version>|<visible version>|<url>|<size>|<force 0/1>)
         * when it is newer than the caller's version; 404 when there is none.
         */
        public void checkVersionNew2_async(KK.AMD_VersionManager_checkVersionNew2 cb, KK.CheckVersionNewRequest req, Ice.Current c) {
            KK.CheckVersionNewResponse resp = new KK.CheckVersionNewResponse();
            resp.retCode = Store.NOT_FOUND;
            String best = null;
            int bestID = 0;
            for (String key : store.seed.stringPropertyNames()) {
                if (key.startsWith("package.")) {
                    String[] v = store.seed.getProperty(key).split("\\|", -1);
                    if (newer(v[0], best == null ? req.clientVersion : best.split("\\|")[0])) {
                        best = store.seed.getProperty(key);
                        bestID = Integer.parseInt(key.substring(8));
                    }
                }
            }
            if (best != null && req.corpID == store.corpID) {
                String[] v = best.split("\\|", -1);
                KK.ClientPackageInfoNew p = new KK.ClientPackageInfoNew();
                p.packageID = bestID;
                p.packageVersion = v[0];
                p.visibleVersion = v[1];
                p.packageURL = v[2];
                p.packageSize = Integer.parseInt(v[3]);
                p.forceFlag = v[4];
                p.packageDesc = "";
                resp.retCode = Store.OK;
                resp.packageInfo = p;
            }
            cb.ice_response(Store.fill(resp));
        }

        /**
         * Bytes startByte..endByte (inclusive, cut at the end) of a seeded client package whose URL
         * is a file (a path under stubs/kkserver, or absolute) rather than an http(s) address.
         */
        public void downloadPackage_async(KK.AMD_VersionManager_downloadPackage cb, KK.DownloadPackageRequest req, Ice.Current c) {
            KK.DownloadPackageResponse resp = new KK.DownloadPackageResponse(Store.NOT_FOUND, 0, 0, 0, new byte[0]);
            String seeded = store.seed.getProperty("package." + req.packageID);
            byte[] data = null;
            if (seeded != null) {
                java.io.File f = new java.io.File(seeded.split("\\|", -1)[2]);
                try {
                    data = java.nio.file.Files.readAllBytes((f.isAbsolute() ? f : new java.io.File("stubs/kkserver", f.getPath())).toPath());
                } catch (java.io.IOException e) {
                    store.note("client package not read: " + e);
                }
            }
            if (data != null && req.startByte >= 0 && req.startByte < data.length && req.endByte >= req.startByte) {
                int end = Math.min(req.endByte, data.length - 1);
                resp = new KK.DownloadPackageResponse(Store.OK, data.length, req.startByte, end,
                        java.util.Arrays.copyOfRange(data, req.startByte, end + 1));
            }
            cb.ice_response(resp);
        }

        /** Dotted version a newer than b (missing parts count as 0, non-numbers as 0). */
        static boolean newer(String a, String b) {
            String[] x = a == null ? new String[0] : a.split("\\.");
            String[] y = b == null ? new String[0] : b.split("\\.");
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                long p = i < x.length ? num(x[i]) : 0;
                long q = i < y.length ? num(y[i]) : 0;
                if (p != q) {
                    return p > q;
                }
            }
            return false;
        }

        private static long num(String s) {
            try {
                return Long.parseLong(s.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
