/*
 * Relays calls between a micro-app process and the main application process. The constructor picks
 * the route: in the main process easyMIAIDL is an in-process implementation that calls the
 * managers directly. Elsewhere a ServiceConnection fills easyMIAIDL with a binder proxy once init
 * has bound EngineService. The public wrappers forward to easyMIAIDL and turn any exception into a
 * fallback value, most of them logging it. That includes the null field before binding completes.
 * Results that arrive later are matched by "appID_id" keys: transfer broadcasts through
 * TransferCaller, contact picks through callbackMap and plugin calls through aidlCallbackMap. The
 * last two are completed by the AppProcessCallBack stub handed over in notifyAppStart. Call
 * setWasEngine and init before use, and destroy to unbind and unregister.
 */
package com.lorretec.easymi.aidl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.selnotix.sangfor.SangforManager;
import com.selnotix.scanFace.ScanFaceController;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.ProcessTransferSender;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.clock.Clock;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasEngine;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.contact.PersonInfoForPlugin;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class AidlManager {
    private static final String TAG = "AidlManager";
    private Context context;
    /**
     * Holds either the in-process implementation made by the constructor or the binder proxy set
     * in onServiceConnected. It is null before the service connects, after a disconnect and after
     * destroy. In that case wrapper calls throw NullPointerException inside their try blocks and
     * return their fallback.
     */
    private EasyMIAIDL easyMIAIDL;
    /**
     * Created by the constructor only outside the main process. init uses it to bind and destroy
     * to unbind; in the main process it stays null and neither path touches it.
     */
    private ServiceConnection serConn;
    /**
     * Created in init, and the start* transfer methods call it, so those methods need init to have
     * run first.
     */
    private TransferCaller transferCaller;
    private BroadcastReceiver receiver;
    private WasEngine wasEngine;
    private OnCollectResultListener.Stub mListener;
    /**
     * Pending contact-picker callbacks keyed "appID_callbackID". chooseContactors fills it and
     * onChooseContactsResult in the caller stub drains it.
     */
    private Hashtable<String, ChooseCallBack> callbackMap = new Hashtable<>();
    /**
     * Pending plugin calls keyed "applicationID_callID". aidlPluginCall fills it and
     * aidlPluginCallback in the caller stub removes each entry when its answer arrives.
     */
    private Map<String, AIDLPluginCallHolder> aidlCallbackMap = new HashMap<>();

    /**
     * Collect-result listeners added through the in-process implementation. The collect broadcast
     * receiver set up in init walks this list to deliver each result.
     */
    private RemoteCallbackList<OnCollectResultListener> mListenerList =
            new RemoteCallbackList<OnCollectResultListener>();
    /**
     * Told of the bind result from onServiceConnected. It is set in init before bindService, so it
     * is in place when the connection comes up.
     */
    private AIDLBindCallback bindCB;

    /**
     * The caller stub and the in-process implementation call methods on wasEngine without a null
     * check on every call, so it has to be set before either is used.
     */
    public void setWasEngine(WasEngine wasEngine) {
        this.wasEngine = wasEngine;
    }

    /**
     * Callback object handed to the main side in notifyAppStart. That side can use it to drive the
     * app engine running in this process and to complete contact picks and plugin calls started
     * here.
     */
    private AppProcessCallBack caller = new AppProcessCallBack.Stub() {

        // An IOException while capturing is only logged; the remote caller sees a normal return
        // with no sign of the failure.
        @Override
        public void captureAppScreen(int w, int h, String path) throws RemoteException {
            try {
                wasEngine.captureAppScreen(w, h, path);
            } catch (IOException e) {
                Log.error(TAG, "", e);
            }
        }

        @Override
        public void killApp() throws RemoteException {
            wasEngine.postCommand(3, null);
        }

        @Override
        public void pauseApp() throws RemoteException {
            wasEngine.pauseApp();
        }

        @Override
        public void sendPushMessage2App(ParcelableMap data) throws RemoteException {
            wasEngine.sendPushMsg2App(data.getArgs());
        }

        @Override
        public String getAppLogFilePath() {
            return wasEngine.getAppLogFilePath();
        }

        @Override
        public void sendAppUri(Uri uri) throws RemoteException {
            wasEngine.sendAppUri(uri);
        }

        @Override
        public void onChooseContactsResult(String appID, String key,
                                           List<PersonInfoForPlugin> list)
                throws RemoteException {
            // The key uses this engine's app ID rather than the appID argument. It therefore
            // matches the entry chooseContactors stored only when the two IDs agree; for engine ID
            // "a1" and key "7" the lookup is "a1_7". The entry is removed after delivery.
            String callbackKey = wasEngine.getAppID() + "_" + key;
            callbackMap.get(callbackKey).callBack(list);
            callbackMap.remove(callbackKey);
        }

        @Override
        public void aidlPluginCallback(String appID, String callID, int errCode, String errMsg,
                                       String retJson) throws RemoteException {
            // Same key scheme as aidlPluginCall. remove both fetches and clears the pending entry,
            // so a second answer for the same callID is logged and dropped.
            String cacheKey = wasEngine.getAppID() + "_" + callID;
            AIDLPluginCallHolder holder = aidlCallbackMap.remove(cacheKey);
            if (holder == null) {
                Log.error(TAG, "AIDL Plugin Call[" + cacheKey + "] is not existed.");
                return;
            }

            Plugin plugin = holder.plugin;
            WasWebview webview = holder.webview;

            // Zero means success and sends retJson to the plugin's web view; any other code is
            // passed to the plugin as an error together with errMsg.
            if (errCode == 0) {
                // 调用成功
                plugin.sendResult(callID, retJson, webview, false);
            } else {
                // 错误数据
                plugin.sendError(callID, errCode, errMsg, webview);
            }
        }

        @Override
        public String convertProxyUri(String url) throws RemoteException {
            return wasEngine.convertProxyUri(url);
        }

        @Override
        public boolean fireEvent(String eventName, ParcelableMap args)
                throws RemoteException {
            return wasEngine.fireEvent(eventName, args.getArgs());
        }

        // Calls exitApp directly, whereas killApp above goes through wasEngine.postCommand.
        @Override
        public void forceAppSuicide() throws RemoteException {
            wasEngine.exitApp();
        }
    };

    /**
     * Receives transfer broadcasts and routes each one to the TransferCallBack registered for its
     * task ID. init registers it for the five action names it handles.
     */
    public class TransferCaller extends BroadcastReceiver {
        /**
         * Maps task ID to callback. Entries come from the start* methods as "appID_resID" and
         * leave on finish, failure or stop.
         */
        private Hashtable<String, TransferCallBack> relationMap = new Hashtable<>();
        /**
         * Only broadcasts whose appID extra equals this value are handled. Each start* call
         * overwrites it, so one manager follows one app ID at a time.
         */
        private String appId;

        public void addRelation(String id, TransferCallBack callback) {
            relationMap.put(id, callback);
        }

        public void setAppID(String appID) {
            this.appId = appID;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String appID = intent.getStringExtra("appID");
            // Drops broadcasts meant for other apps that use the same action names.
            if (!appID.equals(appId)) {
                return;
            }

            // The taskID extra is looked up exactly as sent, so the sender must use the same
            // "appID_resID" form the start* methods register. Missing or unknown IDs are ignored.
            String taskId = intent.getStringExtra("taskID");
            TransferCallBack callback = taskId == null ? null : relationMap.get(taskId);
            if (taskId == null || callback == null) {
                return;
            }

            // Progress and pause keep the mapping because more events for the task follow. Finish,
            // failure and stop are final and remove it.
            String action = intent.getAction();
            if (action.equals("onProgress")) {
                // progress变化
                int progress = intent.getIntExtra("progress", 0);
                // Progress defaults to 0 when the broadcast carries no progress extra.
                callback.onProgress(taskId, progress);
            } else if (action.equals("onFinish")) {
                // 完成
                String path = intent.getStringExtra("path");
                callback.onFinish(taskId, path);
                relationMap.remove(taskId);
            } else if (action.equals("onFailed")) {
                // 失败
                int errCode = intent.getIntExtra("errorCode", 0);
                String errMsg = intent.getStringExtra("errMsg");
                callback.onFailed(taskId, errCode, errMsg);
                relationMap.remove(taskId);
            } else if (action.equals("onPause")) {
                // 暂停
                callback.onPause(taskId);
            } else if (action.equals("onStop")) {
                // 停止
                callback.onStop(taskId);
                relationMap.remove(taskId);
            }
        }
    }

    /**
     * Registers callBack under "appID_resID" before asking the main side to download, so events
     * broadcast for that task reach it. Returns -1 without registering anything when
     * getCurrentNetType is not 1, and that method returns 0 whenever the proxy call fails.
     */
    public int startDownLoad(String appID, String resID, String url, int type, String saveDir,
                             boolean resume, String fileName,
                             boolean autoCompress, TransferCallBack callBack) {
        if (getCurrentNetType() != 1) {
            return -1;
        }
        transferCaller.setAppID(appID);
        // Example: appID "a1" and resID "r9" give key "a1_r9", which is the taskID TransferCaller
        // expects in the broadcasts for this task.
        String key = appID +"_"+resID;
        transferCaller.addRelation(key, callBack);
        try {
            easyMIAIDL.startDownload(appID, resID, url, type, saveDir, resume, fileName,
                    autoCompress);
        } catch (Exception e) {
        }
        // The method returns 0 even if the remote call threw, because any exception is
        // swallowed. 0 means only "request attempted".
        return 0;
    }

    /**
     * Same registration as startDownLoad, for fetching an app package. It returns nothing, so the
     * caller cannot tell that a network state other than 1 skipped the request.
     */
    public void startDownloadApp(String appID, String resID, int type, TransferCallBack callBack) {
        if (getCurrentNetType() != 1) {
            return;
        }
        transferCaller.setAppID(appID);

        String key = appID +"_"+resID;
        transferCaller.addRelation(key, callBack);

        try {
            easyMIAIDL.downloadApp(appID, resID, type);
        } catch (Exception e) {
        }
    }

    /**
     * Upload counterpart of startDownLoad, with the same -1 and 0 results and the same callback
     * key.
     */
    public int startUpLoad(String appID, String resID, String url, Map<String, String> headers,
                           int type, boolean encrypt,
                           TransferCallBack callBack) {
        if (getCurrentNetType() != 1) {
            return -1;
        }

        transferCaller.setAppID(appID);
        String key = appID +"_"+resID;
        transferCaller.addRelation(key, callBack);

        // Headers are wrapped so they can cross the process boundary; the in-process
        // implementation unwraps them again with getArgs.
        ParcelableMap data = new ParcelableMap(headers);
        try {
            easyMIAIDL.startUpload(appID, resID, url, data, type, encrypt);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * The callback registered for the task is left in place here. TransferCaller removes it only
     * when an onStop, onFinish or onFailed broadcast arrives.
     */
    public void pauseDownLoad(String appID, String resID) {
        try {
            easyMIAIDL.pauseDownload(appID, resID);
        } catch (Exception e) {
        }
    }

    public void pauseUpLoad(String appID, String resID) {
        try {
            easyMIAIDL.pauseUpload(appID, resID);
        } catch (Exception e) {
        }
    }

    public void stopDownLoad(String appID, String resID) {
        try {
            easyMIAIDL.stopDownload(appID, resID);
        } catch (Exception e) {
        }
    }

    public void stopUpLoad(String appID, String resID) {
        try {
            easyMIAIDL.stopUpload(appID, resID);
        } catch (Exception e) {
        }
    }

    /**
     * Must follow the constructor, which built serConn, and precede the transfer methods, which
     * need transferCaller. Outside the main process it starts an asynchronous bind. The proxy is
     * usable only after onServiceConnected runs; calls made earlier fall back to their defaults.
     */
    public void init(Context context, AIDLBindCallback bindCallback) {
        Log.error(TAG, "AidlInitor()");
        this.context = context;
        this.bindCB = bindCallback;
        if (!EasyMIApplication.atMainProcess) {
            context.bindService(new Intent(context, EngineService.class), serConn,
                    Context.BIND_AUTO_CREATE);
        }

        transferCaller = new TransferCaller();
        IntentFilter filter = new IntentFilter();
        filter.addAction("onProgress");
        filter.addAction("onFinish");
        filter.addAction("onPause");
        filter.addAction("onStop");
        filter.addAction("onFailed");
        // Only broadcasts from senders holding the named permission are delivered. Because the
        // action names are plain words, onReceive also filters on appID.
        context.registerReceiver(transferCaller, filter, "kk.permission.bc_secure", null);

        // 收藏结果广播，转发给已注册的收藏回调
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.se.kkplus.easyMI.aidlCollectResult")) {
                    // beginBroadcast returns how many listeners are registered and must be paired
                    // with the finishBroadcast below. Otherwise the next beginBroadcast throws
                    // IllegalStateException.
                    int count = mListenerList.beginBroadcast();
                    Log.debug(TAG, "通知收藏回调");
                    // The result is read under a different key from the action name; a missing
                    // extra counts as false.
                    boolean result = intent.getBooleanExtra("com.se.kkplus.eweixin.aidlCollectResult", false);
                    for (int i = 0; i < count; i++) {
                        OnCollectResultListener listener = mListenerList.getBroadcastItem(i);
                        try {
                            // A listener whose process has died throws RemoteException. It is
                            // ignored, so the remaining listeners still get the result.
                            listener.OnCollectResult(result);
                        } catch (RemoteException e) {
                        }
                    }
                    mListenerList.finishBroadcast();
                }
            }
        };
        IntentFilter collectFilter = new IntentFilter();
        collectFilter.addAction("com.se.kkplus.easyMI.aidlCollectResult");
        // Same permission rule as the transfer receiver registered above.
        context.registerReceiver(receiver, collectFilter, "kk.permission.bc_secure", null);
    }

    /**
     * Keeps what aidlPluginCallback needs to answer the plugin: the plugin that made the call and
     * the web view that receives the result.
     */
    private static class AIDLPluginCallHolder {
        public Plugin plugin;
        public WasWebview webview;
    }

    /**
     * Receives the picked contacts for one chooseContactors call; it is invoked from
     * onChooseContactsResult in the caller stub.
     */
    public interface ChooseCallBack {
        void callBack(List<PersonInfoForPlugin> personList);
    }

    /**
     * Reflects whether context is set: init sets it and destroy clears it. It does not show
     * whether the service is bound.
     */
    public boolean isInited() {
        return (context != null);
    }

    /**
     * Does nothing if init has not run or destroy already did.
     */
    public void destroy() {
        if (!isInited()) {
            return;
        }

        // Cleared first so later wrapper calls take their fallbacks instead of reaching the
        // service. In the main process this also drops the in-process implementation; after that
        // only getGlobalConfig still answers, by reading ConfigManager directly.
        easyMIAIDL = null;
        // bindService was called only outside the main process, so only there is there a binding
        // to release.
        if (!EasyMIApplication.atMainProcess) {
            context.unbindService(serConn);
        }

        // Both receivers were registered in init on this context. The isInited guard keeps them
        // from being unregistered twice, which would throw IllegalArgumentException.
        context.unregisterReceiver(transferCaller);
        context.unregisterReceiver(receiver);
        // Clearing context makes isInited false, so a second destroy returns early.
        context = null;
    }

    /***************************************************************/
    /*                                                             */
    /*                  以下是是对APP能力的代理                      */
    /*                                                             */
    /***************************************************************/
    public void doCollectMsg(ShareCardSessionMessage message, String collectID) {
        // Collect requests, and listener registration and unregistration below, swallow every
        // exception without logging, so their failures leave no trace.
        try {
            easyMIAIDL.doCollectMsg(message, collectID);
        } catch (Exception e) {
        }
    }

    /**
     * In the main process the listener goes into mListenerList, which the collect broadcast
     * receiver from init walks.
     */
    public void registerCollectListener(OnCollectResultListener listener){
        try {
            easyMIAIDL.registerCollectListener(listener);
        } catch (Exception e) {
        }
    }

    public void unregisterCollectListener(OnCollectResultListener listener){
        try {
            easyMIAIDL.unregisterCollectListener(listener);
        } catch (Exception e) {
        }
    }

    /**
     * Returns 0 when the call fails, including before the proxy is connected, so the transfer
     * start methods report -1 until binding completes.
     */
    public int getCurrentNetType() {
        Log.error(TAG, "getCurrentNetType(" + this.toString() + ")");
        int netType = 0;
        try {
            netType = easyMIAIDL.getCurrentNetType();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return netType;
    }

    /**
     * Returns null when the call fails, as does getAppRuntimeInfoByCode below.
     */
    public AppRuntimeInfo getAppRuntimeInfo(String appID) {
        try {
            return easyMIAIDL.getAppRuntimeInfo(appID);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return null;
    }

    public AppRuntimeInfo getAppRuntimeInfoByCode(String appCode) {
        try {
            return easyMIAIDL.getAppRuntimeInfoByCode(appCode);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return null;
    }


    public User getUser() {
        User user = null;
        try {
            user = (User) easyMIAIDL.getCurrentUser();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return user;
    }

    /**
     * Passes the caller stub along with the app and process IDs. That stub is how the main side
     * can reach this process for screenshots, kills, contact-pick results and plugin results.
     */
    public void notifyAppStart(String appID ,String ps) {
        Log.debug(TAG, "notifyAppStart(appID> " + appID+", processId>"+ps);
        try {
            easyMIAIDL.notifyAppStart(appID, ps ,caller);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }
    /**
     * killFromApp arrives on the main side as its requestExit parameter.
     */
    public void notifyAppExit(String appID, boolean killFromApp, boolean normalExit) {
        Log.error(TAG, "notifyAppExit....");
        try {
            easyMIAIDL.notifyAppExit(appID,killFromApp, normalExit);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void notifyAppPause(String appID) {
        try {
            easyMIAIDL.notifyAppPause(appID);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void notifyAppResume(String appID) {
        try {
            easyMIAIDL.notifyAppResume(appID);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void notifyAppServiceStart(AppServiceCallBack callback) {
        try {
            easyMIAIDL.notifyAppServiceStart(callback);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }


    /**
     * A null args map is sent as null rather than as an empty ParcelableMap; the main side turns
     * it back into null before calling Was.
     */
    public void callApp(String appID, String action, Map<String, String> args, String callID) {
        try {
            ParcelableMap pb = null;
            if (args != null)
                pb = new ParcelableMap(args);
            easyMIAIDL.callApp(appID,action, pb, callID);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * A null retMap is sent as null. The main side files the data under the engine's associated
     * app ID, not under the appID passed here.
     */
    public void transferResultData(String appID, Map<String, String> retMap) {
        try {
            ParcelableMap pMap = null;
            if(retMap!=null)
                pMap = new ParcelableMap(retMap);

            easyMIAIDL.transferResultData(appID, pMap);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }


    public void startApp(String appID) {
        try {
            easyMIAIDL.startApp(appID);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void killApp(String appID) {
        try {
            easyMIAIDL.killApp(appID);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void killAllApp() {
        try {
            easyMIAIDL.killAllApp();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }


    /**
     * On failure it builds a response with retCode -2 and the exception message, so a failed call
     * still yields a response object instead of null.
     */
    public SendMessageResp sendMessage(String sessionID, byte[] content, String extra, String msgID, Map<String, String> args) {
        Log.error(TAG, "sendMessage(" + sessionID + "," + content + "," + extra + "," + msgID + "," + args + ")");
        try {
            ParcelableMap msgHeaders = new ParcelableMap(args);
            SendMessageResp sendMessageResp = easyMIAIDL.sendMessage(sessionID, content, extra, msgID, msgHeaders);
            return sendMessageResp;
        } catch (Exception e) {
            Log.error(TAG, "", e);

            SendMessageResp result = new SendMessageResp();
            result.retCode = -2;
            result.errMsg = e.getMessage();

            return result;
        }
    }

    public void updateAppBadge(String appID, int unreadCount) {
        try {
            easyMIAIDL.updateAppBadge(appID, unreadCount);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * -1 marks a failed call and, in the main process, also an app that AppModule does not know.
     */
    public int getAppBadge(String appID) {
        try{
            return easyMIAIDL.getAppBadge(appID);
        }catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return -1;
    }

    public String[] getRunningApps() {
        try {
            return easyMIAIDL.getRunningApps();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return null;
    }

    public boolean captureAppScreen(String appID, int width, int height, String path) {
        try {
            return easyMIAIDL.captureAppScreen(appID, width, height, path);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return false;
    }

    /**
     * Starts as {-1, 0} so a failed call returns that pair; a successful call replaces it with the
     * array from the main side. The main-process implementation hands the two strings to
     * TransferManager as appID and resID.
     */
    public int[] getTaskFinishPart(String taskID, String filePath) {
        int[] result = new int[]{-1, 0};
        try {
            result = easyMIAIDL.getTaskFinishPart(taskID, filePath);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return result;
    }

    /**
     * Returns a two-element array holding the clock ID and then the current clock time as a
     * decimal string, or null on failure. For example, a clock reading of 1500 gives {id, "1500"}.
     */
    public String[] getClockTime() {
        try {
            return easyMIAIDL.getClockTime();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return null;
    }

    /**
     * Returns false here on failure. In the main process true comes back once the messages are
     * created and handed to a background thread, before any of them is sent.
     */
    public boolean sendMsgForward(List<ShareCardMember> member, List<ShareCardSessionMessage> message){
        try {
            boolean b = easyMIAIDL.sendMsgForward(member, message);
            return b;
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }

        return false;
    }
    /**
     * Unwraps the token map; a failed call, or a null reply that throws on getArgs, gives null.
     */
    public Map<String, String> getUserTokens() {
        try {
            ParcelableMap tokens = easyMIAIDL.getUserToken();
            return tokens.getArgs();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return null;
    }

    public void chooseContactors(final String appID, String callbackID,
                                 List<String> list, boolean singleSelect, int maxNum, ChooseCallBack callBack) {
        try {
            // Stored before the remote call so an early result finds it. The result comes back
            // through onChooseContactsResult on the caller stub, which removes the entry.
            String key = appID + "_" + callbackID;
            callbackMap.put(key, callBack);

            easyMIAIDL.chooseContactors(appID, callbackID, list, singleSelect, maxNum);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }
    /**
     * Returns null on failure. In the main process the list is empty when none of the IDs is
     * found.
     */
    public List<PersonInfoForPlugin> getContactorDetail(int[] idArray){
        try {
            List<PersonInfoForPlugin> list = easyMIAIDL.getContactorDetail(idArray);
            return list;
        } catch (Exception e) {
            Log.error(TAG, "", e);
            return null;
        }
    }

    /**
     * Falls back to an empty string rather than null when the call fails.
     */
    public String getSkinResPath(String skinId) {
        try {
            return easyMIAIDL.getSkinResPath(skinId);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return "";
    }

    /**
     * A failed check reports false, so the URL is treated as not reliable.
     */
    public boolean isUrlReliable(String url) {
        try {
            return easyMIAIDL.isUrlReliable(url);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return false;
    }

    public void addReliableHttpsUrl(String url) {
        try {
            easyMIAIDL.addReliableHttpsUrl(url);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void updateVPNConfig(VPNInfo vpnInfo) {
        try {
            easyMIAIDL.updateVPNConfig(vpnInfo);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public VPNInfo getVPNConfig() {
        try {
            return easyMIAIDL.getVPNConfig();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return null;
    }



    /**
     * 在线应用AIDL调用插件
     */
    public void aidlPluginCall(Plugin plugin, String callID, WasWebview webview, String applicationID, String pluginName, String args, Map<String, String> params) {
        try {
            // 将回调回来需要的参数保存起来
            AIDLPluginCallHolder holder = new AIDLPluginCallHolder();
            holder.plugin = plugin;
            holder.webview = webview;
            // Stored before the remote call so an answer that arrives at once finds the holder.
            // aidlPluginCallback rebuilds this key from the engine's app ID and the callID, so the
            // two must agree.
            String cacheKey = applicationID+"_"+callID;
            aidlCallbackMap.put(cacheKey, holder);


            ParcelableMap map = new ParcelableMap(params);

            easyMIAIDL.aidlPluginCall(applicationID, callID, pluginName, args, map);
            // Copies the map's entries after the call back into the caller's params.
            params.putAll(map.getArgs());
        } catch (Exception e) {
            Log.error(TAG, "", e);
            // Any failure, including no binding yet, is reported to the plugin as error 999
            // together with the exception.
            plugin.sendError(callID, 999, e, webview);
        }
    }

    public void notifyMainProcessConnectVPN() {
        try {
            easyMIAIDL.notifyMainProcessConnectVPN();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }
    /**
     * 获取全局配置参数
     */

    public String getGlobalConfig(String key) {
        try {
            // Unlike the other wrappers, a missing proxy does not give a null result: the value is
            // read from ConfigManager in this process.
            if (easyMIAIDL == null)
                return ConfigManager.getInstance().getGlobalConfig(key);
            return easyMIAIDL.getGlobalConfig(key);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return null;
    }

    /**
     * Returns a host-to-cookie map from the main side, or null when there is no cookie or the call
     * fails. syncSessionCookies sends the same shape back.
     */
    public ParcelableMap getOauthCookie() {
        try {
            return easyMIAIDL.getOauthCookie();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }

        return null;
    }

    public void syncSessionCookies(ParcelableMap cookie) {
        try {
            easyMIAIDL.syncSessionCookies(cookie);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }

    }
    /**获取 Match Url TOKEN*/
    public String getMatchUrlToken(String url){
        try {
            return easyMIAIDL.getMatchUrlToken(url);
        }catch (Exception e){
            Log.error(TAG, "", e);
        }
        return null;
    }
    /**SSO Token是否ready*/
    public boolean isSSOTokenReady() {
        try {
            return easyMIAIDL.isSSOTokenReady();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return false;
    }

    public boolean getClearCookieWhenAppStart() {
        try {
            return easyMIAIDL.getClearCookieWhenAppStart();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return false;
    }

    public void saveClearCookieWhenAppStart(boolean clear) {
        try {
            easyMIAIDL.saveClearCookieWhenAppStart(clear);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }

    }

    /**
     * Returns -1 on failure; other values come from the VPN module on the main side.
     */
    public int getVPNConnectStatus() {
        try {
            return easyMIAIDL.getVPNConnectStatus();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return -1;
    }

    /**登录VPN*/
    public void doVPNLogin(String appID,String ipAddress, String port, String loginName, String password,
                           String activityName) {
        try {
            // The main side reads the four vpn_ keys back by these exact names. appActivityName is
            // put as well, but the in-process implementation does not read it.
            ParcelableMap params = new ParcelableMap();
            params.put("vpn_ipAddress", ipAddress);
            params.put("vpn_port",port);
            params.put("vpn_loginName",loginName);
            params.put("vpn_password",password);
            params.put("appActivityName", activityName);
            easyMIAIDL.doVPNLogin(appID, params);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * In the main process the appID passed here is replaced by the one associated with the engine,
     * as it is for cancelAppProcessAlive.
     */
    public void tryKeepAppProcessAlive(String appID) {
        try {
            easyMIAIDL.tryKeepAppProcessAlive(appID);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void cancelAppProcessAlive(String appID) {
        try {
            easyMIAIDL.cancelAppProcessAlive(appID);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * Returns false on failure, so a broken link reads as face scan being off.
     */
    public boolean isOpenScanFace(String appId) {
        try {
            return easyMIAIDL.isOpenScanFace(appId);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return false;
    }

    public void setOpenScanFace(boolean isOpenScanFace, String appId) {
        try {
            easyMIAIDL.setOpenScanFace(isOpenScanFace, appId);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    /**
     * Chooses the route for every wrapper once. In the main process easyMIAIDL is set here to a
     * local implementation backed by the managers, with no binding. Otherwise only serConn is
     * prepared, and easyMIAIDL stays null until init binds the service and onServiceConnected
     * fills it.
     */
    public AidlManager() {
        if (EasyMIApplication.atMainProcess) {
            // Runs on the caller's thread with no binder in between. Many of its methods ignore
            // their appID argument and use wasEngine.getAppIDAssociateWithWas() instead, so
            // wasEngine must be set first.
            easyMIAIDL = new EasyMIAIDL() {

                @Override
                public boolean isOpenScanFace(String appId) throws RemoteException {
                    return ScanFaceController.getInstance().isOpenScanFace(appId);
                }

                @Override
                public void setOpenScanFace(boolean isOpenScanFace, String appId) throws RemoteException {
                    ScanFaceController.getInstance().setOpenScanFace(isOpenScanFace, appId);
                }

                @Override
                public void tryKeepAppProcessAlive(String appID) throws RemoteException {
                    Was.getInstance().tryKeepAppProcessAlive(wasEngine.getAppIDAssociateWithWas());
                }

                @Override
                public void cancelAppProcessAlive(String appID) throws RemoteException {
                    Was.getInstance().cancelAppProcessAlive(wasEngine.getAppIDAssociateWithWas());
                }

                @Override
                public void doCollectMsg(ShareCardSessionMessage message, String collectID)
                        throws RemoteException {
                    CollectModule.getInstance().doCollectMsg(message, collectID);
                }

                ////////////////////////////////相关接口////////////////////////////////
                @Override
                public void registerCollectListener(OnCollectResultListener listener)
                        throws RemoteException {
                    mListenerList.register(listener);

                }

                @Override
                public void unregisterCollectListener(OnCollectResultListener listener)
                        throws RemoteException {
                    mListenerList.unregister(listener);

                }

                @Override
                public String getMatchUrlToken(String url)
                        throws RemoteException {
                    return UserManager.getInstance().getMatchUrlToken(url);
                }

                @Override
                public boolean isSSOTokenReady()
                        throws RemoteException {
                    // Ready means the user manager does not report that the token needs
                    // refreshing.
                    return !UserManager.getInstance().tokenNeedRefresh();
                }

                @Override
                public boolean getClearCookieWhenAppStart()
                        throws RemoteException {
                    return DeviceManager.getInstance().getClearCookieWhenAppStart();
                }

                @Override
                public void saveClearCookieWhenAppStart(boolean status)
                        throws RemoteException {
                    DeviceManager.getInstance().saveClearCookieWhenAppStart(status);
                }

                @Override
                public void notifyMainProcessConnectVPN()
                        throws RemoteException {
                }

                @Override
                public void notifyAppServiceStart(AppServiceCallBack appServiceCallBack)
                        throws RemoteException {
                }

                /////////////////////////////////VPN////////////////////////////////////////////////////////////
                @Override
                public int getVPNConnectStatus() throws RemoteException {
                    return VPNModule.getInstance().getVPNConnectStatus();
                }

                @Override
                public void doVPNLogin(final String appID, ParcelableMap params)
                        throws RemoteException {

                    Log.debug(TAG, "aidl -- doVPNLogin");
                    // Reads back the four keys the doVPNLogin wrapper writes.
                    Map<String, String> map = params.getArgs();
                    String ip = map.get("vpn_ipAddress");
                    String port = map.get("vpn_port");
                    String name = map.get("vpn_loginName");
                    String pwd = map.get("vpn_password");
                    // The login runs against whichever activity is current in this process at call
                    // time.
                    Activity activityContext = ActivityManager.getInstance().getCurrActivity();
                    VPNModule.getInstance().vpnLogin(activityContext,ip, port, name, pwd, new SangforManager.OnLoginListener() {

                        @Override
                        public void onLoginSuccess() {
                            Log.debug(TAG, "aidl -- onLoginSuccess");
                            // Success is reported to the app by broadcast with code 0 and an empty
                            // message, and failures carry the error type and message instead.
                            // Nothing is returned to the caller.
                            BroadcastSender.getInstance().sendOnVpnLoginCallbackBC(appID, 0, "");
                        }

                        @Override
                        public void onLoginProcess(int percent) {

                            Log.info(TAG, "onLoginProcess("+percent+")");
                        }

                        @Override
                        public void onLoginFailed(int errorType, String errorMessage) {
                            Log.debug(TAG, "aidl -- onLoginFailed("+errorType+","+errorMessage+")");

                            BroadcastSender.getInstance().sendOnVpnLoginCallbackBC(appID, errorType, errorMessage);
                        }
                    });
                }

                /**
                 * 获取SSO中需要的token信息
                 */
                @Override
                public ParcelableMap getOauthCookie() throws RemoteException {
                    // The cookie is filed under the host of the configured OAuth auth URL, the
                    // same key syncSessionCookies looks up.
                    String ssoURL = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
                    String hostString = HttpUtil.getHostString(ssoURL);

                    String cookie = UserModule.getInstance().getOauthCookies(context);

                    ParcelableMap args = null;
                    // An empty or missing cookie yields null rather than an empty map.
                    if (!TextUtils.isEmpty(cookie)) {
                        args = new ParcelableMap();
                        args.put(hostString, cookie);
                    }
                    return args;
                }

                @Override
                public void syncSessionCookies(ParcelableMap args) throws RemoteException {

                    // Mirrors getOauthCookie: only the value under the SSO host key is saved. A
                    // null map, null contents or an empty cookie leaves the stored cookie
                    // unchanged.
                    if (args != null) {
                        Map<String, String> _args = args.getArgs();
                        if (_args == null) {
                            return;
                        }

                        String ssoURL = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
                        String hostString = HttpUtil.getHostString(ssoURL);
                        String cookie = _args.get(hostString);
                        if (TextUtils.isEmpty(cookie)) {
                            return;
                        }

                        UserModule.getInstance().saveOauthCookies( context, cookie);

                        Log.error("FuckingCookie", "同步到主进程里的cookie字符串长度 >> " + cookie.length());
                    }
                }

                //////////////////////////////////信任////////////////////////////////////////////////////
                @Override
                public boolean isUrlReliable(String url) throws RemoteException {
                    return ConfigManager.getInstance().isUrlReliable(url);
                }

                @Override
                public void addReliableHttpsUrl(String url) throws RemoteException {
                    ConfigManager.getInstance().addReliableHttpsUrl(url);
                }

                ////////////////////////////////// VPN相关调用////////////////////////////////////////////////////
                @Override
                public void updateVPNConfig(VPNInfo vpnInfo) throws RemoteException {
                    VPNModule.getInstance().updateVPNConfig(vpnInfo);
                }

                @Override
                public VPNInfo getVPNConfig() {
                    return VPNModule.getInstance().getVPNConfig();
                }

                /////////////////////////////////主程序配置////////////////////////////////////////////////////
                @Override
                public String getGlobalConfig(String key) throws RemoteException {
                    return ConfigManager.getInstance().getGlobalConfig(key);
                }

                @Override
                public void aidlPluginCall(String appID, String callID, String pluginName,
                                           String args, ParcelableMap params)
                        throws RemoteException {
                    // Runs the plugin in this process against the engine's activity and associated
                    // app ID; the appID argument is not used.
                    PluginManager.getInstance().aidlExec(wasEngine.getActivityContext(), wasEngine.getAppIDAssociateWithWas(), callID,
                            pluginName, args, params);
                }

                //////////////////////////////////联系人////////////////////////////////////////////////////
                @Override
                public List<PersonInfoForPlugin> getContactorDetail(int[] ids)
                        throws RemoteException {
                    // Builds one entry per ID that ContactModule knows, in input order, and skips
                    // the rest. The department cache lives for this call only and is shared by
                    // each person's department lookup and the path walk.
                    List<PersonInfoForPlugin> retList = new ArrayList<PersonInfoForPlugin>();
                    HashMap<Integer, DeptInfo> deptCacheMap = new HashMap<Integer, DeptInfo>();
                    for (int id : ids) {
                        PersonInfo userInfo = ContactModule.getInstance().getPerson(id);
                        if (userInfo != null) {
                            DeptInfo userDeptInfo =
                                    getDeptFromCacheAndDB(deptCacheMap, userInfo.departmentID);

                            // 部门路径以“\003”符号分隔
                            String deptPath = buildDeptPath(deptCacheMap, userDeptInfo);
                            PersonInfoForPlugin personDetail = new PersonInfoForPlugin();
                            personDetail.id = userInfo.userID;
                            personDetail.name = userInfo.userName;
                            // Department name and path fall back to empty strings, so a person
                            // with no department still gets an entry.
                            personDetail.depart = userDeptInfo == null ? "" : userDeptInfo
                                    .departmentName;
                            personDetail.mobile = userInfo.phone;
                            personDetail.email = userInfo.email;
                            personDetail.loginName = userInfo.loginName;
                            personDetail.deptPath = deptPath == null ? "" : deptPath;
                            retList.add(personDetail);
                        }
                    }
                    return retList;
                }

                //////////////////////////////////皮肤////////////////////////////////////////////////////
                @Override
                public String getSkinResPath(String skinID) throws RemoteException {
                    return SkinResManager.getInstance().getSkinResAbsolutePath(skinID);
                }

                @Override
                public void chooseContactors(final String appID, final String callID, List<String> arrayList,
                                             boolean singleSelect, int maxCount)
                        throws RemoteException {
                    // Preselects the given IDs as members. Each ID must parse as an integer, and
                    // an ID with no contact still goes in with an empty name.
                    ArrayList<ChatGroupMember> personList = new ArrayList();
                    if (arrayList != null) {
                        for (String id : arrayList) {
                            int personID = Integer.parseInt(id);
                            PersonInfo userInfo = ContactModule.getInstance().getPerson
                                    (personID);
                            ChatGroupMember cgm = new ChatGroupMember();
                            cgm.memberID = personID;
                            if (userInfo == null) {
                                cgm.name = "";
                            } else {
                                cgm.name = userInfo.userName;
                            }
                            cgm.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                            personList.add(cgm);
                        }
                    }
                    ChooseUtil.getInstance().choosePerson(context, personList, singleSelect,
                            maxCount);
                    // The callback is added after the picker is opened. It removes itself on its
                    // first result, so it answers one pick only.
                    ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                        @Override
                        public void onChooseResult(List<ChatGroupMember> selectedPersonList) {
                            ChooseUtil.getInstance().removeCallBack(this);
                            // A null or empty selection is treated as a cancel and answered with
                            // an empty list, so the app still gets a reply for callID.
                            if (selectedPersonList == null || selectedPersonList.size() == 0) {
                                //取消
                                ArrayList<PersonInfoForPlugin> infoList = new ArrayList<>();
                                Was.getInstance().onChooseContactsResult(wasEngine.getAppIDAssociateWithWas(), callID, infoList);
                                return;
                            }

                            ArrayList<PersonInfoForPlugin> infoList = new ArrayList<>();
                            HashMap<Integer, DeptInfo> deptCacheMap = new HashMap<Integer, DeptInfo>();
                            for (ChatGroupMember cgm : selectedPersonList) {
                                PersonInfo userInfo = ContactModule.getInstance().getPerson
                                        (cgm.memberID);
                                // Selected members that ContactModule no longer finds are left out
                                // of the result.
                                if (userInfo == null) continue;
                                int departmentID = userInfo.departmentID;
                                DeptInfo deptInfo = getDeptFromCacheAndDB(deptCacheMap, departmentID);
                                String deptPath = buildDeptPath(deptCacheMap, deptInfo);
                                PersonInfoForPlugin pinfo = new PersonInfoForPlugin();
                                pinfo.id = userInfo.userID;
                                pinfo.name = userInfo.userName;
                                pinfo.depart = deptInfo == null ? "" : deptInfo.departmentName;
                                pinfo.mobile = userInfo.phone;
                                pinfo.email = userInfo.email;
                                pinfo.loginName = userInfo.loginName;
                                // Unlike getContactorDetail, these entries also carry signature
                                // and position.
                                pinfo.signature = userInfo.signature;
                                pinfo.position = userInfo.position;
                                pinfo.deptPath = deptPath == null ? "" : deptPath;
                                infoList.add(pinfo);
                            }

                            Was.getInstance().onChooseContactsResult(wasEngine.getAppIDAssociateWithWas(), callID, infoList);
                        }
                    });
                }

                //////////////////////////////////联系人////////////////////////////////////////////////////
                private String buildDeptPath(HashMap<Integer, DeptInfo> deptCacheMap, DeptInfo
                        deptInfo) {
                    // Walks from the given department up through parentID, putting each ancestor's
                    // name in front, and returns null when the start department is null. Example:
                    // Sales with parent East with parent Corp gives "Corp", sep, "East", sep,
                    // "Sales", where sep is the "\03" character.
                    String deptPath = null;
                    while (deptInfo != null) {
                        if (deptPath == null) {
                            deptPath = deptInfo.departmentName;
                        } else {
                            deptPath = deptInfo.departmentName + "\03" + deptPath;
                        }

                        // The walk ends when a parent ID has no department, which marks the root.
                        deptInfo = getDeptFromCacheAndDB(deptCacheMap, deptInfo.parentID);
                    }

                    return deptPath;
                }

                /**
                 * 先从缓存取部门信息，没有则从数据库读取并放入缓存
                 *
                 * @param deptCacheMap 部门缓存map
                 * @param departmentID 部门id
                 * @return 部门信息，不存在时为null
                 */
                private DeptInfo getDeptFromCacheAndDB(HashMap<Integer, DeptInfo> deptCacheMap,
                                                       int departmentID) {
                    DeptInfo userDeptInfo = deptCacheMap.get(departmentID);
                    if (userDeptInfo == null) {
                        userDeptInfo = ContactModule.getInstance().getDepartment(departmentID);
                        if (userDeptInfo != null) {
                            // Cached under the ID the department reports. Lookups that find
                            // nothing are not cached, so they query ContactModule again each time.
                            deptCacheMap.put(userDeptInfo.departmentID, userDeptInfo);
                        }
                    }

                    return userDeptInfo;
                }

                @Override
                public boolean sendMsgForward(List<ShareCardMember> memberList,
                                              List<ShareCardSessionMessage> msgList)
                        throws RemoteException {

                    // Only logs each member and message pair; the sending work starts below.
                    for(ShareCardMember member:memberList){
                        for(ShareCardSessionMessage message:msgList){
                            Log.debug(TAG, "memberID="+member.memberID + " messageType="+ message.iEContentType+" msgContent="+message.content);
                        }
                    }
                    final List<ChatSessionMessage> MSGList = new ArrayList<>();
                    // Messages form the outer loop and members the inner one. So 2 messages to 3
                    // members create 6 chat messages, ordered m1 to A, B, C and then m2 to A, B,
                    // C.
                    for(ShareCardSessionMessage message:msgList){
                        String content = message.content;
                        for(int j=0;j<memberList.size();j++){
                            ShareCardMember member = memberList.get(j);
                            // Resolves the member's type from its integer form before the session
                            // type is chosen.
                            member.type = member.getChatGroupMemberType(member.iChatGroupMemberType);
                            // P2P is the default and stays when the type is none of person, group
                            // or discussion.
                            EMessageSessionType sessionType = EMessageSessionType.P2P;
                            if(member.type == ChatGroupMember.ChatGroupMemberType.PERSON){
                                sessionType = EMessageSessionType.P2P;
                            }else if(member.type == ChatGroupMember.ChatGroupMemberType.GROUP){
                                sessionType = EMessageSessionType.Group;
                            }else if(member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS){
                                sessionType = EMessageSessionType.Discuss;
                            }
                            // A session is started for each pair before the message is created in
                            // it. The stored message is then fetched back by its local session and
                            // message IDs, and that copy is what gets sent.
                            ChatModule.getInstance().startChatSession(sessionType,member.memberID,member.name,false);
                            ChatSessionMessage mei = ChatModule.getInstance().createMessage(sessionType,
                                    member.memberID,message.getEContentType(message.iEContentType),content,0);
                            ChatSessionMessage shareSessionMessage =
                                    (ChatSessionMessage)
                                    ChatModule.getInstance().getMessageByLocaMsgIDX(mei.localSessionId, mei.localMsgID);
                            MSGList.add(shareSessionMessage);
                        }
                    }

                    // Sending runs on a new thread, so this method returns before any message is
                    // sent and its true does not report send results.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The hint flags are set for the whole batch and cleared once every
                            // message has been handed to sendChatMessage.
                            ChatModule.getInstance().isManySpecialHint = true;
                            for(int i=0; i < MSGList.size(); i++){
                                ChatSessionMessage sessionMessage = MSGList.get(i);
                                Log.error(TAG,"ChatSessionMessage = "+sessionMessage.toString());
                                Log.error(TAG,"result = "+ChatModule.getInstance().sendChatMessage(sessionMessage));
                            }
                            ChatModule.getInstance().isSingleSpecialHint = false;
                            ChatModule.getInstance().isManySpecialHint = false;
                        }
                    }).start();

                    return true;
                }

                @Override
                public ParcelableMap getUserToken() throws RemoteException {
                    Map<String, String> userTokens = UserManager.getInstance().getUserTokens();
                    return new ParcelableMap(userTokens);
                }

                //////////////////////////////////消息////////////////////////////////////////////////////
                @Override
                public SendMessageResp sendMessage(String sessionID, byte[] content, String extra, String msgID, ParcelableMap msgHeaders) throws RemoteException {
                    // Handled synchronously by the message manager, whose response goes straight
                    // back to the wrapper.
                    return DEngineInterface.getInstance().getMessageManager().sendMessage(sessionID, content, extra, msgID, msgHeaders.getArgs());
                }

                //////////////////////////////时钟///////////////////////////////////////////////////////
                @Override
                public String[] getClockTime() throws RemoteException {
                    String[] strings = new String[2];
                    strings[0] = Clock.getInstance().getID();
                    strings[1] = String.valueOf(Clock.getInstance().now());
                    return strings;
                }

                /////////////////////////////////传输////////////////////////////////////////////////////////
                @Override
                public void startDownload(String appID, String resID, String url,int type,
                                          String saveDir,
                                          boolean resume, String fileName,
                                          boolean isPublic)
                        throws RemoteException {
                    // The autoCompress flag from the wrapper arrives here as isPublic and is
                    // passed on in that position.
                    ProcessTransferSender.getInstance().startDownLoad(appID, resID, url, type,saveDir,
                            resume, fileName, isPublic);
                }

                @Override
                public void startUpload(String appID, String resID, String url,
                                        ParcelableMap requestHeaders,
                                        int type,boolean encrypt)
                        throws RemoteException {
                    ProcessTransferSender.getInstance().startUpLoad(appID, resID, url,
                            requestHeaders.getArgs(), type, encrypt);
                }

                @Override
                public void pauseDownload(String appID, String resID) throws RemoteException {
                    TransferManager.getInstance().pauseDownloadAppRes(appID, resID, null);

                }

                @Override
                public void downloadApp(String appID, String resID, int type) throws RemoteException {
                    ProcessTransferSender.getInstance().downloadApp(appID,
                            resID, type);
                }

                @Override
                public void pauseUpload(String appID, String resID) throws RemoteException {
                    TransferManager.getInstance().pauseUploadAppRes(appID, resID, null);
                }

                @Override
                public int[] getTaskFinishPart(String appID, String resID) throws RemoteException {
                    return TransferManager.getInstance().getFileTaskFinishPart(appID,resID);
                }

                @Override
                public void stopDownload(String appID, String resID) throws RemoteException {
                    TransferManager.getInstance().stopDownloadAppRes(appID, resID, null);
                }

                @Override
                public void stopUpload(String appID, String resID) throws RemoteException {
                    TransferManager.getInstance().stopUploadAppRes(appID, resID, null);
                }

                /////////////////////////////////应用////////////////////////////////////////////////////
                @Override
                public void callApp(String appID, String action, ParcelableMap args, String callID)
                        throws RemoteException {
					// A null args map passes through as null.
					Was.getInstance().callApp(appID, action, args==null?null:args.getArgs(), callID);
                }

                @Override
                public void transferResultData(String callAppID, ParcelableMap retMap) throws RemoteException {
                    Log.debug(TAG, "transferResultData");
                    // Results are filed under the engine's associated app ID, not under callAppID.
                    Was.getInstance().putAppResultData(wasEngine.getAppIDAssociateWithWas(), retMap.getArgs());
                }

                @Override
                public void startApp(String appID) {
                    Was.getInstance().loadApp(wasEngine.getAppIDAssociateWithWas());
                }

                //微应用进程通知成功启动
                @Override
                public void notifyAppStart(String appID,String processId,AppProcessCallBack callBack) throws RemoteException {
                    Was.getInstance().notifyAppStart(wasEngine.getAppIDAssociateWithWas(),processId , callBack);
                }

                //微应用进程自己退出
                @Override
                public void notifyAppExit(String appID,boolean requestExit ,boolean normalExit) throws RemoteException {
                    Was.getInstance().notifyAppExited(wasEngine.getAppIDAssociateWithWas(),requestExit,normalExit);
                }

                @Override
                public void notifyAppPause(String appID) throws RemoteException {
                    Was.getInstance().notifyAppPaused(wasEngine.getAppIDAssociateWithWas());
                }

                @Override
                public void notifyAppResume(String appID) throws RemoteException {
                    Was.getInstance().notifyAppResume(wasEngine.getAppIDAssociateWithWas());
                }

                @Override
                public void killApp(String appID) {
                    Was.getInstance().killApp(wasEngine.getAppIDAssociateWithWas());
                }

                @Override
                public void killAllApp() {
                    Was.getInstance().killAllApp();
                }

                @Override
                public void updateAppBadge(String appID, int badge) throws RemoteException {
                    AppModule.getInstance().updateAppBadge(appID, badge);
                }

                @Override
                public int getAppBadge(String appID) throws RemoteException {
                    App app = AppModule.getInstance().getApp(appID);
                    return app!=null?app.getBadge():-1;
                }

                @Override
                public String[] getRunningApps() {
                    return Was.getInstance().getRunningApps();
                }

                @Override
                public boolean captureAppScreen(String appID, int width, int height, String path) {
                    return Was.getInstance().captureAppScreen(wasEngine.getAppIDAssociateWithWas(), width, height, path);
                }
                ///////////////////////////////////应用////////////////////////////////////////////////////
                @Override
                public AppRuntimeInfo getAppRuntimeInfoByCode(String appCode)
                        throws RemoteException {
                    AppRuntimeInfo appRT = AppManager.getInstance().getAppRuntimeInfoByCode(appCode);
                    return appRT;
                }

                @Override
                public AppRuntimeInfo getAppRuntimeInfo(String s) throws RemoteException {
                    AppRuntimeInfo appRT = AppManager.getInstance().getAppRuntimeInfo(s);
                    return appRT;
                }

                @Override
                public int getCurrentNetType() throws RemoteException {
                    // Returns 1 only when the user is logged in online and 0 for any other state,
                    // which makes the start* transfer wrappers return -1.
                    return UserModule.getInstance().getUserState()== User.UserState.ONLINE_LOGIN?1:0;
                }

                @Override
                public User getCurrentUser() throws RemoteException {
                    return UserManager.getInstance().getCurrUser();
                }

                @Override
                public IBinder asBinder() {
                    // This local implementation has no binder and returns null.
                    return null;
                }
                
            };
        } else {
            // Fills easyMIAIDL when the bind from init completes and clears it if the service
            // process goes away. Every wrapper reads the field at call time, so each change takes
            // effect at once.
            serConn = new ServiceConnection() {

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.debug(TAG, "onServiceDisconnected() called");
                    // After a disconnect, wrapper calls fall back to their defaults until the
                    // system reconnects and onServiceConnected runs again.
                    easyMIAIDL = null;
                }

                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    Log.debug(TAG, "onServiceConnected()");
                    // asInterface wraps the binder in a proxy, so each later call is a
                    // cross-process transaction that can throw RemoteException, which the wrappers
                    // catch.
                    easyMIAIDL = EasyMIAIDL.Stub.asInterface(binder);

                    // Only true is passed here; a disconnect does not call bindCB.
                    if (bindCB != null) {
                        bindCB.notifyBindResult(true);
                    }
                }
            };
        }
    }

    /**
     * Notified from onServiceConnected. In the main process no bind happens, so this class does
     * not call it there.
     */
    public interface AIDLBindCallback {
        public void notifyBindResult(boolean isBind);
    }
}
