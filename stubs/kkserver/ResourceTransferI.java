/*
 * Stand-in for the KK file-transfer service (KK.ResourceTransfer): chunked upload into the
 * stand-in's file store (the stored file's URI reported through DeviceCallback.notifyTransResult6,
 * as the app waits for it), chunked download of stored files (also through the older
 * createResDownTask/downRes/endResDownTask) and of the files the seed names (resource.*), one-shot
 * upload and download of small files (chat pictures: directUpload/directDownload), the older chunked
 * upload (createResUpTask/uploadRes/endResUpTask, the result through DeviceCallback.notifyTransResult),
 * and URI validity checks (one URI, or a batch).
 */
package kkserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ResourceTransferI extends Unserved.ResourceTransfer {
    /** Scheme of the URIs the stand-in gives stored files (the request's uri is the app's own task key, not a name). */
    public static final String SCHEME = "kkres://";
    /** The app registers its wait lock right after the create/end call returns. */
    static final long RESULT_DELAY_MS = 300;

    private final Store store;

    public ResourceTransferI(Store store) {
        this.store = store;
        // files the server starts with (resource.<name>=<file under stubs/kkserver>), under kkres://<name>
        for (String key : store.seed.stringPropertyNames()) {
            if (key.startsWith("resource.")) {
                try {
                    store.files.put(SCHEME + key.substring(9), java.nio.file.Files.readAllBytes(
                            java.nio.file.Paths.get("stubs/kkserver", store.seed.getProperty(key))));
                } catch (java.io.IOException e) {
                    store.note("resource not loaded: " + e);
                }
            }
        }
    }

    public void createResUpTask6_async(KK.AMD_ResourceTransfer_createResUpTask6 cb, KK.CreateResUpTask6Request req, Ice.Current c) {
        KK.CreateResUpTask6Response resp = new KK.CreateResUpTask6Response();
        resp.ext = new HashMap<String, String>();
        resp.resourceID = newUpload(req.userID, req.userVoucher, req.totalBytes);
        if (resp.resourceID == 0) {
            resp.retCode = Store.BAD_VOUCHER;
        }
        cb.ice_response(resp);
    }

    public void uploadRes6_async(KK.AMD_ResourceTransfer_uploadRes6 cb, KK.UpRes6Request req, Ice.Current c) {
        KK.UpRes6Response resp = new KK.UpRes6Response();
        resp.ext = new HashMap<String, String>();
        resp.retCode = append(req.userID, req.userVoucher, req.resourceID, req.startBytes, req.content, resp.ext);
        cb.ice_response(resp);
    }

    public void endResUpTask6_async(KK.AMD_ResourceTransfer_endResUpTask6 cb, KK.EndResUpTaskRequest req, Ice.Current c) {
        KK.EndResUpTask6Response resp = new KK.EndResUpTask6Response();
        resp.ext = new HashMap<String, String>();
        int[] ret = new int[1];
        Store.Transfer t = endUpload(req, ret);
        resp.retCode = ret[0];
        KK.ResourceTransferResult6 result = null;
        if (t != null) {
            result = new KK.ResourceTransferResult6();
            result.resourceID = t.id;
            result.totalBytes = t.data.size();
            result.result = t.uri == null ? Store.NOT_FOUND : Store.OK;
            result.uri = t.uri;
            result.httpUri = t.uri;
        }
        cb.ice_response(resp);
        report(t == null ? null : store.client(c.con).callback, result);
    }

    /** The chunked upload as the older clients (the app's TransferManager.uploadAppRes) ask for it: as createResUpTask6. */
    public void createResUpTask_async(KK.AMD_ResourceTransfer_createResUpTask cb, KK.CreateResUpTaskRequest req, Ice.Current c) {
        KK.CreateResUpTaskResponse resp = new KK.CreateResUpTaskResponse();
        resp.resourceID = newUpload(req.userID, req.userVoucher, req.totalBytes);
        if (resp.resourceID == 0) {
            resp.retCode = Store.BAD_VOUCHER;
        }
        cb.ice_response(resp);
    }

    public void uploadRes_async(KK.AMD_ResourceTransfer_uploadRes cb, KK.UpResRequest req, Ice.Current c) {
        KK.UpResResponse resp = new KK.UpResResponse();
        resp.retCode = append(req.userID, req.userVoucher, req.resourceID, req.startBytes, req.content, new HashMap<String, String>());
        cb.ice_response(resp);
    }

    /** Commits (or cancels) an older upload; its outcome goes to the client through DeviceCallback.notifyTransResult. */
    public void endResUpTask_async(KK.AMD_ResourceTransfer_endResUpTask cb, KK.EndResUpTaskRequest req, Ice.Current c) {
        int[] ret = new int[1];
        Store.Transfer t = endUpload(req, ret);
        KK.ResourceTransferResult result = null;
        if (t != null) {
            result = new KK.ResourceTransferResult(t.uri == null ? Store.NOT_FOUND : Store.OK, t.id,
                    t.uri == null ? "" : t.uri, t.uri == null ? "" : t.uri, t.data.size());
        }
        cb.ice_response(new KK.EndResUpTaskResponse(ret[0]));
        reportOld(t == null ? null : store.client(c.con).callback, result);
    }

    /** A new upload of total bytes for the caller: its resource ID, 0 when the voucher is bad. */
    private int newUpload(int userID, byte[] voucher, long total) {
        if (store.caller(userID, voucher) == null) {
            return 0;
        }
        Store.Transfer t = new Store.Transfer();
        t.id = store.newID();
        t.total = total;
        synchronized (store) {
            store.transfers.put(t.id, t);
        }
        return t.id;
    }

    /** Appends a chunk to an upload: the answer's retCode (an error's description into ext). */
    private int append(int userID, byte[] voucher, int resourceID, long startBytes, byte[] content, Map<String, String> ext) {
        synchronized (store) {
            Store.Transfer t = store.transfers.get(resourceID);
            if (store.caller(userID, voucher) == null) {
                return Store.BAD_VOUCHER;
            } else if (t == null || startBytes != t.data.size()) {
                // chunks come in order; startBytes must continue where the stored data ends
                ext.put("errorDesc", t == null ? "no such upload" : "expected offset " + t.data.size());
                return Store.NOT_FOUND;
            }
            t.data.write(content, 0, content.length);
            return Store.OK;
        }
    }

    /**
     * Ends an upload, its retCode into ret[0]. A committed upload of its announced size is stored
     * under its new URI; the committed upload is returned (its uri null when its size was short),
     * null when it was cancelled or refused.
     */
    private Store.Transfer endUpload(KK.EndResUpTaskRequest req, int[] ret) {
        synchronized (store) {
            Store.Transfer t = store.transfers.remove(req.resourceID);
            if (store.caller(req.userID, req.userVoucher) == null) {
                ret[0] = Store.BAD_VOUCHER;
            } else if (t == null) {
                ret[0] = Store.NOT_FOUND;
            } else if (req.action == KK.EEndType.Commit) {
                if (t.total <= 0 || t.data.size() == t.total) {
                    t.uri = SCHEME + t.id;
                    store.files.put(t.uri, t.data.toByteArray());
                }
                return t;
            }
            return null;
        }
    }

    public void createResDownTask6_async(KK.AMD_ResourceTransfer_createResDownTask6 cb, KK.CreateResDownTaskRequest req, Ice.Current c) {
        KK.CreateResDownTask6Response resp = new KK.CreateResDownTask6Response();
        resp.ext = new HashMap<String, String>();
        KK.ResourceTransferResult6 result = null;
        KK.DeviceCallbackPrx callback = null;
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                Store.Transfer t = new Store.Transfer();
                t.id = store.newID();
                t.uri = req.uri;
                byte[] data = store.files.get(req.uri);
                result = new KK.ResourceTransferResult6();
                result.resourceID = t.id;
                result.uri = req.uri;
                result.httpUri = req.uri;
                if (data == null) {
                    result.result = Store.NOT_FOUND;
                } else {
                    t.data.write(data, 0, data.length);
                    t.total = data.length;
                    result.totalBytes = data.length;
                    store.transfers.put(t.id, t);
                }
                resp.resourceID = t.id;
                callback = store.client(c.con).callback;
            }
        }
        cb.ice_response(resp);
        report(callback, result);
    }

    public void downRes6_async(KK.AMD_ResourceTransfer_downRes6 cb, KK.DownRes6Request req, Ice.Current c) {
        KK.DownRes6Response resp = new KK.DownRes6Response();
        resp.ext = new HashMap<String, String>();
        synchronized (store) {
            Store.Transfer t = store.transfers.get(req.resourceID);
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (t == null || req.startBytes > t.total) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                // bytes startBytes..endBytes inclusive, cut at the end of the file
                byte[] data = t.data.toByteArray();
                long end = Math.min(req.endBytes, t.total - 1);
                resp.totalBytes = t.total;
                resp.startBytes = req.startBytes;
                resp.endBytes = end;
                resp.content = Arrays.copyOfRange(data, (int) req.startBytes, (int) end + 1);
            }
        }
        cb.ice_response(resp);
    }

    public void endResDownTask6_async(KK.AMD_ResourceTransfer_endResDownTask6 cb, KK.EndResDownTaskRequest req, Ice.Current c) {
        KK.EndResDownTask6Response resp = new KK.EndResDownTask6Response();
        resp.ext = new HashMap<String, String>();
        synchronized (store) {
            resp.retCode = store.transfers.remove(req.resourceID) == null ? Store.NOT_FOUND : Store.OK;
        }
        cb.ice_response(resp);
    }

    /** The download of a stored file as the older clients (and app resources) ask for it: as createResDownTask6. */
    public void createResDownTask_async(KK.AMD_ResourceTransfer_createResDownTask cb, KK.CreateResDownTaskRequest req, Ice.Current c) {
        KK.CreateResDownTaskResponse resp = new KK.CreateResDownTaskResponse();
        KK.ResourceTransferResult result = null;
        KK.DeviceCallbackPrx callback = null;
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                Store.Transfer t = new Store.Transfer();
                t.id = store.newID();
                t.uri = req.uri;
                byte[] data = store.files.get(req.uri);
                result = new KK.ResourceTransferResult(0, t.id, req.uri, req.uri, 0);
                if (data == null) {
                    result.result = Store.NOT_FOUND;
                } else {
                    t.data.write(data, 0, data.length);
                    t.total = data.length;
                    result.totalBytes = data.length;
                    store.transfers.put(t.id, t);
                }
                resp.resourceID = t.id;
                callback = store.client(c.con).callback;
            }
        }
        cb.ice_response(resp);
        reportOld(callback, result);
    }

    /** As report, through the older DeviceCallback.notifyTransResult. */
    private void reportOld(final KK.DeviceCallbackPrx to, final KK.ResourceTransferResult r) {
        if (to != null && r != null) {
            later(() -> to.notifyTransResult(r));
        }
    }

    public void downRes_async(KK.AMD_ResourceTransfer_downRes cb, KK.DownResRequest req, Ice.Current c) {
        KK.DownResResponse resp = new KK.DownResResponse(0, 0, 0, 0, new byte[0]);
        synchronized (store) {
            Store.Transfer t = store.transfers.get(req.resourceID);
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (t == null || req.startBytes < 0 || req.startBytes >= t.total) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                // bytes startBytes..endBytes inclusive, cut at the end of the file
                int end = (int) Math.min(req.endBytes, t.total - 1);
                resp.totalBytes = (int) t.total;
                resp.startBytes = req.startBytes;
                resp.endBytes = end;
                resp.content = Arrays.copyOfRange(t.data.toByteArray(), req.startBytes, end + 1);
            }
        }
        cb.ice_response(resp);
    }

    public void endResDownTask_async(KK.AMD_ResourceTransfer_endResDownTask cb, KK.EndResDownTaskRequest req, Ice.Current c) {
        synchronized (store) {
            cb.ice_response(new KK.EndResDownTaskResponse(store.transfers.remove(req.resourceID) == null ? Store.NOT_FOUND : Store.OK));
        }
    }

    public void directUpload_async(KK.AMD_ResourceTransfer_directUpload cb, KK.DirectUploadRequest req, Ice.Current c) {
        KK.DirectUploadResponse resp = new KK.DirectUploadResponse(0, "", "");
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                // the whole file in one request, stored at once under a URI of the stand-in's own
                resp.uri = SCHEME + store.newID();
                resp.httpUri = resp.uri;
                store.files.put(resp.uri, req.content == null ? new byte[0] : req.content);
            }
        }
        cb.ice_response(resp);
    }

    public void directDownload_async(KK.AMD_ResourceTransfer_directDownload cb, KK.DirectDownloadRequest req, Ice.Current c) {
        KK.DirectDownloadResponse resp = new KK.DirectDownloadResponse(0, new byte[0]);
        synchronized (store) {
            byte[] data = store.files.get(req.uri);
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else if (data == null) {
                resp.retCode = Store.NOT_FOUND;
            } else {
                resp.content = data;
            }
        }
        cb.ice_response(resp);
    }

    public void checkResValid_async(KK.AMD_ResourceTransfer_checkResValid cb, KK.CheckResValidRequest req, Ice.Current c) {
        synchronized (store) {
            cb.ice_response(new KK.CheckResValidResponse(store.files.containsKey(req.uri) ? Store.OK : Store.NOT_FOUND));
        }
    }

    /** Each URI's validity: 0 for a file the stand-in holds, NOT_FOUND for one it doesn't. */
    public void batchCheckResValid_async(KK.AMD_ResourceTransfer_batchCheckResValid cb, KK.BatchCheckResValidRequest req, Ice.Current c) {
        KK.BatchCheckResValidResponse resp = new KK.BatchCheckResValidResponse(0, new HashMap<String, Integer>(), new HashMap<String, String>());
        synchronized (store) {
            if (store.caller(req.userID, req.userVoucher) == null) {
                resp.retCode = Store.BAD_VOUCHER;
            } else {
                for (String uri : req.uris) {
                    resp.resExistMap.put(uri, store.files.containsKey(uri) ? Store.OK : Store.NOT_FOUND);
                }
            }
        }
        cb.ice_response(resp);
    }

    /** Sends the transfer's outcome to the client a moment after the answer, as the real server does. */
    private void report(final KK.DeviceCallbackPrx callback, final KK.ResourceTransferResult6 result) {
        if (callback != null && result != null) {
            later(() -> callback.notifyTransResult6(result));
        }
    }

    private void later(final Runnable send) {
        new Thread("kkserver-transfer-result") {
            public void run() {
                try {
                    Thread.sleep(RESULT_DELAY_MS);
                    send.run();
                } catch (Exception e) {
                    store.note("transfer result not delivered: " + e);
                }
            }
        }.start();
    }
}
