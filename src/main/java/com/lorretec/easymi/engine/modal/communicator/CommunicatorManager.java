/*
 * Keeps one process-wide manager for the client's Ice links to the server: a command connection,
 * an on-demand active connection, and short-lived index connections that fetch corporate
 * information, URLs and configuration into DeviceManager and ConfigManager. Two broadcast
 * receivers registered by start() track connectivity, device-authentication and message-receiving
 * changes, and route them into dealNetworkStateChange, dealDeviceStateChange, closeAndTry and
 * startConnection. The last seen network state, type and Wi-Fi SSID are shared fields that each
 * connectivity broadcast compares against and then overwrites. init must run before start and
 * before any method that touches commandConn or mContext. closeAndTry is throttled through
 * lastCallTime so that bursts of events cause at most one reconnect per two seconds.
 */
package com.lorretec.easymi.engine.modal.communicator;

import Ice.ObjectPrx;
import Ice.StringHolder;

import KK.CorpUrl;
import KK.EProtocolType;
import KK.EServerType;
import KK.GetCorpInfoNewRequest;
import KK.GetCorpInfoNewResponse;
import KK.GetCorpInfoNewResponseHolder;
import KK.GetCorpUrlRequest;
import KK.GetCorpUrlResponse;
import KK.GetCorpUrlResponseHolder;
import KK.GetSystemConfigRequest;
import KK.GetSystemConfigResponse;
import KK.GetSystemConfigResponseHolder;
import KK.SystemRouterPrx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface.DeviceAuthedFlag;
import com.lorretec.easymi.engine.modal.communicator.ICEConnection.ConnectionState;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.eweixin.portal.vpn.VPNModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**********************************************
 * 该类维护与服务器的通信连接，包括指令链路和数据链路
 **********************************************/
public class CommunicatorManager implements CommunicatorManagerInterface {
    /**
     * Compares each connectivity broadcast with the recorded mLastNetState, mLastNetType and
     * mLastWifiSSID. It then chooses to connect, to close the links, to force a reconnect, or to
     * do nothing.
     */
    public class InnerBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.info(TAG, "CommunicatorManager.InnerBroadcastReceiver.onReceive:" + intent.getAction());

            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {

                NetworkInfo currNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                NetworkInfo currOtherNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
                boolean currNetState = false;
                int currNetType = DEFAULT_NETTYPE;
                // isFailover and notConnect are only logged; no decision below reads them.
                boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
                boolean notConnect =intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY , false);

                String currWifiSSID = null;

                if (Log.isDebugEnabled()) {
                    Log.debug(TAG, "=============================");
                    Log.debug(TAG, "currNetwork:" + currNetworkInfo);
                    Log.debug(TAG, "otherNetworkInfo:" + currOtherNetworkInfo);
                    Log.debug(TAG, "isFailover:" + isFailover + ",noConn:" + notConnect);
                }
                // When the broadcast carries a second network, it is treated as a network switch:
                // links are closed and the record is reset to "no network". The early return skips
                // the bookkeeping at the end, so mLastWifiSSID keeps its old value.
                if (currOtherNetworkInfo != null) {
                    if (Log.isDebugEnabled()) {
                        Log.info(TAG, "otherNetworkInfo existed ,so close all Connection!!!!");
                    }
                    dealNetworkStateChange(false);
                    mLastNetState = false;
                    mLastNetType = DEFAULT_NETTYPE;
                    return;
                }

                // With no network info in the intent, currNetState stays false and currNetType
                // stays DEFAULT_NETTYPE, so the event is handled as "no network".
                if (null != currNetworkInfo) {
                    // 最新的网络状态
                    currNetState = currNetworkInfo.isConnected();
                    currNetType = currNetworkInfo.getType();
                    // The SSID is read only for Wi-Fi. For any other type it stays null, so a
                    // Wi-Fi to mobile switch is caught by the type comparison below.
                    if (currNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wifimanager.getConnectionInfo();
                        if (wifiInfo != null) {
                            currWifiSSID = wifiInfo.getSSID();
                        }
                    }
                }

                if (Log.isDebugEnabled()) {
                    Log.info(TAG, "[mLastNetState=" + mLastNetState + ";mLastNetType=" + mLastNetType + ";mLastWifiSSID="
                            + mLastWifiSSID + "],[currNetState=" + currNetState + ";currNetType=" + currNetType + ";currWifiSSID="
                            + currWifiSSID + "]");
                }

                // Example: recorded state false, broadcast reports connected Wi-Fi, so
                // dealNetworkStateChange(true) runs and then startConnection(true), which skips
                // the physical network check.
                if (currNetState != mLastNetState) {
                    // 处理网络状态改变事件
                    Log.info(TAG, "network state change,dealNetworkStateChange(" + currNetState + ")");

                    // 全局VPN下，VPN网络的连接事件忽略
                    if(!(VPNModule.getInstance().isGlobalVPN() && 
                            currNetworkInfo.getTypeName().equals("VPN") && currNetState)){
                        // In global VPN mode, a VPN "connected" event is skipped here. The
                        // callback registered in start() calls dealNetworkStateChange(true)
                        // instead once the VPN reports state 0.
                        dealNetworkStateChange(currNetState);
                    }
                } else {

                    // VPN网络未连接且不是全局VPN时，按有网处理
                    if(currNetType == ConnectivityManager.TYPE_VPN && !currNetState){
                        // The state is unchanged and the network is a disconnected VPN. Outside
                        // global VPN mode this still starts a connection attempt, treating the
                        // underlying network as up.
                        if (!VPNModule.getInstance().isGlobalVPN()) {
                            dealNetworkStateChange(true);
                        }
                    }else{
                        // 网络状态没变，但网络类型或wifi SSID变了，则重连
                        boolean bDoUpdate = false;
                        // A reconnect is considered only if the link was previously up. If both
                        // old and new states are false, nothing happens.
                        if (mLastNetState) { // 之前是通的
                            if (currNetType != mLastNetType) { // 网络类型变了，
                                bDoUpdate = true;

                                Log.info(TAG, "network state NOT change,but network TYPE change.closeAndTry()");
                            } else { // 网络类型不变时
                                // SSID不同(可能获取不到,为null)
                                if (currWifiSSID == null && mLastWifiSSID != null) {
                                    // A recorded SSID that now reads as null counts as a change.
                                    // Two nulls count as no change.
                                    bDoUpdate = true;

                                    Log.info(TAG, "network state NOT change,but WFIF SSID change.closeAndTry()");
                                } else if (currWifiSSID != null && !currWifiSSID.equals(mLastWifiSSID)) {
                                    bDoUpdate = true;

                                    Log.info(TAG, "network state NOT change,but WFIF SSID change.closeAndTry()");
                                }
                            }

                        }

                        if (bDoUpdate) {
                            // closeAndTry drops calls made within two seconds of the previous
                            // call, so a burst of broadcasts yields one reconnect.
                            closeAndTry();
                        }
                    }
                }

                // 记录一份，便于下次监控由此而起的状态变化
                mLastNetState = currNetState;
                // These values are the baseline for the next broadcast.
                mLastNetType = currNetType;
                mLastWifiSSID = currWifiSSID;

            }
        }
    } // inner class.class

    /**
     * Registered in start() with a broadcast permission. It handles device authentication changes
     * and the message-receiving flag.
     */
    public class InnerBroadcastReceiver2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent recvIntent) {
            if (recvIntent.getAction().equals("com.se.kkplus.easyMI.deviceStateChange")) {
                // The extra is cast directly. A null or any non-DEVICE_AUTHED value reaches the
                // else branch of dealDeviceStateChange, which closes the command link.
                DeviceAuthedFlag state = (DeviceAuthedFlag) recvIntent.getSerializableExtra("easyMI.deviceState");
                dealDeviceStateChange(state);
            }
            else if(recvIntent.getAction().equals("com.se.kkplus.eweixin.receivingMsgStateChange")){
                boolean recvingFlag = recvIntent.getBooleanExtra("eweixin.receivingMsgState", false);
                // Only stored here; it is read back through getReceivingState.
                CommunicatorManager.this.receivingFlag = recvingFlag;
            }
        }
    } // inner class.class

    /**
     * Installed on commandConn in init. It forwards the command link's "connected" notification to
     * dealCmdConnected.
     */
    public class InnerConnectedObserver implements CmdConnection.ConnectedObserver {
        @Override
        public void notifyConnected() {
            dealCmdConnected();
        }
    }

    // 无网络状态
    private static final int DEFAULT_NETTYPE = -999;

    // 全局唯一
    private static CommunicatorManager instance = new CommunicatorManager();

    /** 上次连接的网络类型 */
    private int mLastNetType = DEFAULT_NETTYPE;

    /** 上次网络连接状态 */
    private boolean mLastNetState = false;

    /** 上次连接的wifi名字 */
    private String mLastWifiSSID = null;

    /* 接收最新网路状态 */
    private BroadcastReceiver receiver = null;
    /**
     * Both receivers stay null until start() runs; destroy() unregisters only the ones that are
     * non-null.
     */
    private BroadcastReceiver receiver2 = null;

    /**
     * Shared log tag for this manager's messages.
     */
    public static final String TAG = "ICE";

    /**
     * Created lazily by getActiveIceProxy. It is closed and reset to null by closeActiveConnection
     * and by dealDeviceStateChange when the device becomes authenticated.
     */
    private ActiveConnection activeConn;

    /**
     * Created in init. Methods that dereference it without a null check need init to have run
     * first.
     */
    private CmdConnection commandConn;

    /**
     * Only stored by start(boolean); nothing here reads it.
     */
    private boolean forceLogout = false;

    // 收消息状态标志
    private boolean receivingFlag = true;

    /**
     * Created in init and given to commandConn so server-pushed calls on the command link are
     * handled there; exposed by getServerCallback.
     */
    private ServerCallback serverCallback;

    /** 客户上下文 */
    private Context mContext;

    // 最近一次调用的时间
    volatile long lastCallTime = 0;

    /**
     * Guards the read-compare-write of lastCallTime in closeAndTry, so two threads cannot both
     * pass the two-second window.
     */
    Object multiCallLock = new Object();

    /** 企业数据类型 */
    public enum CorpDataType {
        /**
         * Chooses which sync reloadCorpDataFromServer runs; CorpInfo is also the fallback for any
         * other value.
         */
        CorpInfo, CorpUrl, CorpConfig
    }

    /**
     * Out-parameter for getActiveIceProxy. Values are 0 success, -1 connect failure, -2 still
     * connecting, -3 exception, -5 no index endpoint, or a non-zero server retCode from a sync
     * call.
     */
    public static class RetCodeHolder {
        public int retCode;
    }

    /**
     * Eagerly created singleton; init still has to be called before use.
     */
    public static CommunicatorManager getInstance() {
        return instance;
    }

    private CommunicatorManager() {
    }

    /**
     * The observer and callback are attached before commandConn.init, so the connection is fully
     * wired before it can run.
     */
    public void init(Context context) {
        mContext = context;

        serverCallback = new ServerCallback();
        commandConn = new CmdConnection("COMMAND");
        commandConn.setConnectedObserver(new InnerConnectedObserver());
        commandConn.setServerCallback(serverCallback);
        commandConn.init(context);
    }

    /**
     * Unregisters whichever receivers start() registered. Open connections are left as they are.
     */
    public void destroy() {
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
        if (receiver2 != null) {
            mContext.unregisterReceiver(receiver2);
        }
    }

    /** 获取server主动推送过来消息的回调处理器 */
    public ServerCallback getServerCallback() {
        return this.serverCallback;
    }

    /**
     * Maps the command link's ConnectionState onto ConnState; any state other than CONNECTED or
     * CONNECTING reports UN_CONNECT.
     */
    @Override
    public ConnState getCmdConnectState() {
        if (commandConn.state == ConnectionState.CONNECTED) {
            return ConnState.CONNECT;
        } else if (commandConn.state == ConnectionState.CONNECTING) {
            return ConnState.CONNECTING;
        } else {
            return ConnState.UN_CONNECT;
        }
    }

    /**
     * No separate data link exists here; data state mirrors the command link.
     */
    @Override
    public ConnState getDataConnectState() {
        return getCmdConnectState();
    }

    /**
     * 启动Ice通信服务，注册网络状态、设备状态和收消息状态的监听
     */
    public void start() {
        Log.info(TAG, "start()");

        receiver = new InnerBroadcastReceiver();
        // receiver监听到的是相连的最新状态
        IntentFilter itf = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // CONNECTIVITY_ACTION is a sticky broadcast on Android, so this receiver normally fires
        // right away with the current state, which drives the first connection attempt.
        mContext.registerReceiver(receiver, itf);

        receiver2 = new InnerBroadcastReceiver2();
        IntentFilter itf2 = new IntentFilter();
        itf2.addAction("com.se.kkplus.easyMI.deviceStateChange");
        itf2.addAction("com.se.kkplus.eweixin.receivingMsgStateChange");
        // 广播需要加上权限限制 kk.permission.bc_secure
        mContext.registerReceiver(receiver2, itf2, "kk.permission.bc_secure", null);

        // The VPN callback is only installed if global VPN mode is already on when start() runs.
        if(VPNModule.getInstance().isGlobalVPN()) {
            //注册VPN网络连接状态监听
            VPNModule.getInstance().setGlobalVPNStateChangeCallBack(new VPNModule.GlobalVPNStateChangeCallBack() {
                @Override
                public void onGlobleVPNStateChange(int vpnState) {
                    Log.info(TAG ,"onGlobleVPNStateChange vpnState >> " + vpnState);
                    if (vpnState == 0) { // 连接成功
                        // Passes true, so startConnection skips the physical network check.
                        dealNetworkStateChange(true);
                    }
                }
            });
        }
    }

    /**
     * Stores the flag before start(), which registers the receivers.
     */
    public void start(boolean forceLogout) {
        this.forceLogout = forceLogout;
        start();
    }

    /**
     * 使commandConn尝试重新连接
     */
    public void closeAndTry() {

        // 多次重复调用控制（如果连续两次调用之间的间隔小于2秒，则第二次直接抛弃）
        synchronized (multiCallLock) {
            long call_time = System.currentTimeMillis();
            // Example: calls at t=1000 ms and t=2500 ms, so the second is dropped (1500 < 2000); a
            // call at t=3100 passes. lastCallTime is updated before the mContext check, so a call
            // that later returns still opens a new window.
            if (call_time - lastCallTime < 2000) {
                Log.info(TAG, "\u8c03\u7528\u95f4\u9694\u592a\u77ed\uff0c\u62d2\u7edd\u8c03\u7528closeAndTry");
                return;
            }
            lastCallTime = call_time;

        }

        // A null mContext means init never ran, and commandConn would also be null.
        if (this.mContext == null)// 网络发生变化，但是却没有start
            return;

        // 先关闭连接
        commandConn.close();

        // The no-argument form keeps the physical network check, including its wait of up to two
        // seconds.
        startConnection();
    }

    /**
     * Applies checks in order, returning silently at the first that fails: device authenticated
     * (or BAD_DEVICE_ENV), physical network unless ignoreNetCheck, global VPN connected, then a
     * known server endpoint. Only then does it call commandConn.tryConnect.
     */
    void startConnection(boolean ignoreNetCheck) {
        Log.info(TAG, "startConnection()");

        Log.info("connection_test", "startConnection");

        // Only DEVICE_AUTHED and BAD_DEVICE_ENV may connect; every other authentication state
        // returns here.
        if (DeviceManager.getInstance().isDeviceAuthed() != DeviceAuthedFlag.DEVICE_AUTHED
                && DeviceManager.getInstance().isDeviceAuthed() != DeviceAuthedFlag.BAD_DEVICE_ENV) {
            return;
        }

        if (!ignoreNetCheck && !NetworkUtil.CheckNetWork2(mContext)) {

            Log.error(TAG, "\u5f53\u524d\u6ca1\u6709\u53ef\u7528\u7684\u7269\u7406\u7f51\u7edc");
            Log.info("connection_test", "\u5f53\u524d\u6ca1\u6709\u53ef\u7528\u7684\u7269\u7406\u7f51\u7edc");

            // 最多40次50ms自旋（约2秒），只要有网来了，直接就算有
            int maxTick = 40;
            // Polls every 50 ms for at most 40 ticks (about 2 s) and stops early on the first
            // successful check.
            while (maxTick > 0) {
                try {
                    if (NetworkUtil.CheckNetWork2(mContext)) {
                        Log.info(TAG, "\u81ea\u65cb\u7b49\u5f85\u4e2d\u53d1\u73b0\u6709\u7f51\u4e86\uff0c\u7acb\u5373\u901a\u8fc7");
                        break;
                    } else {
                        Thread.sleep(50);
                        maxTick--;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }// while

            // The loop can end by running out of ticks, so the network is checked once more before
            // giving up.
            if (!NetworkUtil.CheckNetWork2(mContext)) {
                Log.info(TAG, "2\u79d2\u81ea\u65cb\u7b49\u5f85\u8fc7\u53bb\u4e86\uff0c\u8fd8\u662f\u6ca1\u7f51,\u8bf4\u660e\u771f\u5c31\u6ca1\u7f51\uff0c\u4e0d\u7528\u5c1d\u8bd5\u4e86");
                return;
            }
        }// 第一次发现没网

        // 明确发现有可用网络
        if (Log.isDebugEnabled()) {
            Log.debug(TAG, "device and network are all ready,begin to work!!!");
        }

        // 如果是全局VPN， 但是VPN还没连通， 就不要连后台了
        if(VPNModule.getInstance().isGlobalVPN() && (VPNModule.getInstance().getVPNConnectStatus() != 0)){
            // A non-zero VPN status means the VPN is not yet up; the start() callback treats 0 as
            // connected.
            Log.error(TAG, "\u5168\u5c40VPN \uff0c\u53d1\u73b0\u53ef\u7528\u7269\u7406\u7f51\u7edc\uff0c\u4f46\u662fVPN\u8fd8\u6ca1\u8fde\u901a\uff0c\u653e\u5f03\u5c1d\u8bd5\u8fde\u63a5");
            return;
        }

        String serverEndPoint = DeviceManager.getInstance().getServerEndPoint();
        int deviceID = DeviceManager.getInstance().getDeviceID();
        int corpID = DeviceManager.getInstance().getCorpID();

        // The signed text is the decimal device ID followed by the certificate's MAC address, e.g.
        // device 42 gives "42" plus the MAC string, encoded as UTF-8 before signing.
        String signToServer = deviceID + DeviceInfo.getMacAddrFromCert();
        String signStr = null;
        try {
            // 对发送给服务器的挑战数据进行签名
            signStr = SafeTool.signWithPrivateKey(signToServer.getBytes("utf-8"));
        } catch (Exception e) {
            // If signing throws, signStr stays null and is still put into the context below.
            Log.error(TAG, "signWithPrivateKey failed!", e);
        }

        // Session context handed to tryConnect for the command session, identifying the device,
        // corporation and client.
        Map<String, String> context = new HashMap<String, String>();
        context.put("SesseionType", "command");
        context.put("DeviceID", String.valueOf(deviceID));
        context.put("CorpID", String.valueOf(corpID));
        // CorpInfoVersion and CorpConfigVersion are sent as Long.MAX_VALUE; only CorpUrlVersion
        // carries the stored value from DeviceManager.
        context.put("CorpInfoVersion", String.valueOf(Long.MAX_VALUE));
        context.put("CorpUrlVersion", String.valueOf(DeviceManager.getInstance().getCorpUrlLastUpdate()));
        context.put("CorpConfigVersion", String.valueOf(Long.MAX_VALUE));
        context.put("Signature", signStr);
        context.put("VerString", DeviceInfo.getMosseVersion());
        context.put("ClientType", "3");
        context.put("OSVersion", DeviceInfo.getOsVersion());

        Log.error(TAG, "===========================================================");
        Log.error(TAG, "CorpInfoVersion:" + context.get("CorpInfoVersion"));
        Log.error(TAG, "CorpUrlVersion:" + context.get("CorpUrlVersion"));
        Log.error(TAG, "CorpConfigVersion:" + context.get("CorpConfigVersion"));

        // The endpoint is checked after the context is built. It stays null until syncCorpUrl or
        // changeServerAddress has saved one.
        if (serverEndPoint == null) { // 无服务器地址
            Log.info(TAG, "SCServerEndPoint >> " + serverEndPoint);
            return;
        }

        commandConn.tryConnect(deviceID, serverEndPoint, context);
    }

    void startConnection() {
        startConnection(false);
    }

    /**
     * Returns null unless the command link is CONNECTED; add is the key into the connection's
     * proxyObjMap.
     */
    public ObjectPrx getCmdIceProxy(String add) {
        if (commandConn.state != ConnectionState.CONNECTED)
            return null;
        return commandConn.proxyObjMap.get(add);
    }

    /**
     * Data proxies come from the command connection, like getDataConnectState.
     */
    public ObjectPrx getDataIceProxy(String add) {
        return getCmdIceProxy(add);
    }

    /**
     * 关闭当前的ActiveConnetion，并置activeConn=null
     */
    public void closeActiveConnection() {
        // Nulling the field makes the next getActiveIceProxy build a fresh ActiveConnection.
        if (activeConn != null) {
            activeConn.close();
            activeConn = null;
        }
    }

    /**
     * Returns a proxy from the active connection and sets retcodeHolder.retCode. CONNECTED returns
     * at once; CONNECTING returns null with -2 without waiting. Otherwise it resolves the server
     * endpoint, if needed by syncing from the index server, then connects synchronously with the
     * corp code as context.
     */
    public ObjectPrx getActiveIceProxy(String add, RetCodeHolder retcodeHolder) {
        Log.info(TAG, "getActiveIceProxy(" + add + ")");
        if (activeConn == null) {
            activeConn = new ActiveConnection("ACTIVE");
        }
        Log.debug(TAG, "activeConn.state=" + activeConn.state.name());
        if (activeConn.state == ConnectionState.CONNECTED) {
            retcodeHolder.retCode = 0;
            return activeConn.proxyObjMap.get(add);
        } else if (activeConn.state == ConnectionState.CONNECTING) {
            retcodeHolder.retCode = -2;
            return null;
        } else {

            String serverEndPoint = DeviceManager.getInstance().getServerEndPoint();
            // An empty string is treated the same as a missing endpoint.
            if (serverEndPoint == null || "".equals(serverEndPoint)) {
                String url=getSCServerEndPointFromIndex(retcodeHolder);
                if(url == null){
                    return null;
                }else{
                    serverEndPoint = url;
                    // syncCorpUrl has already stored this value during the index lookup; this
                    // writes the same string again.
                    DeviceManager.getInstance().saveServerEndPoint(url);
                }
            }

            String corpCode = DeviceManager.getInstance().getCorpCode();
            HashMap<String, String> context = new HashMap<String, String>();
            context.put("CorpCode", corpCode);
            context.put("SesseionType", "active");
            // A failed connect leaves activeConn in place, so the next call retries through this
            // branch.
            if (this.activeConn.connect(0, serverEndPoint, context) == true) {
                retcodeHolder.retCode = 0;
                return activeConn.proxyObjMap.get(add);
            } else {
                retcodeHolder.retCode = -1;
                return null;
            }
        }
    }

    /**
     * Runs three syncs on one index connection in a fixed order and stops at the first non-zero
     * code, copying it into retcodeHolder. syncCorpInfo must come first because it saves the corp
     * ID that syncCorpUrl and syncCorpConfig read back from DeviceManager. The result is the
     * endpoint syncCorpUrl saved.
     */
    private String getSCServerEndPointFromIndex(RetCodeHolder retcodeHolder){
        IndexConnection index = new IndexConnection("INDEX");
        Map<String, String> context = new HashMap<String, String>();
        context.put("SesseionType", "index");
        try {
            String idxEndPoint = DeviceManager.getInstance().getIndexEndPoint();
            if(idxEndPoint == null){
                Log.info(TAG, "Index endpoint not set!");
                // -5 means no index endpoint has been configured.
                retcodeHolder.retCode=-5;
                return null;
            }
            if (index.connect(0, idxEndPoint, context) == true) {
                // 从index服务器获取地址、数据版本号并保存。此处需访问三个接口
                int retCode = syncCorpInfo(index);
                if (retCode != 0) {
                    retcodeHolder.retCode=retCode;
                    return null;
                }
    
                retCode = syncCorpUrl(index, null);
                if (retCode != 0) {
                    retcodeHolder.retCode=retCode;
                    return null;
                }
    
                retCode = syncCorpConfig(index);
                if (retCode != 0) {
                    retcodeHolder.retCode=retCode;
                    return null;
                }
    
                return DeviceManager.getInstance().getServerEndPoint();
            } else {
                Log.info(TAG, "Connect to index failed!");
                retcodeHolder.retCode=-1;
                return null;
            }
        } catch (Exception e) {
            Log.error(TAG, "Connect to index and getServerProxy String failed!", e);
            // Any exception, including from the sync steps, maps to -3.
            retcodeHolder.retCode=-3;
            return null;
        }finally {
            try {
                // Runs on every path, including the -5 return where no connect was attempted.
                index.close();
            } catch (Exception e) {
                Log.error(TAG ,"close index connection failed!" , e);
            }
        }
    }

    /**
     * 网络状态变化后，重新处理
     */
    private void dealNetworkStateChange(boolean state) {
        // true starts the command connection without the physical network check and without
        // closeAndTry's throttle. false closes the command link, and also the active link unless
        // the device is authenticated.
        Log.info(TAG, "dealNetworkStateChange(" + state + ")");
        if (state == true) {
            startConnection(state);
        } else {
            commandConn.close();

            // 如果设备未认证，则关闭主动连接
            if (DeviceModule.getInstance().checkDeviceAuthed() != DeviceAuthedFlag.DEVICE_AUTHED) {
                closeActiveConnection();
            }

        }
    }

    // 设备认证状态变化后，重新处理
    private void dealDeviceStateChange(DeviceAuthedFlag state) {
        Log.info(TAG, "dealDeviceStateChange(" + state + ")");
        // Once authenticated, the active connection is dropped so a later getActiveIceProxy
        // reconnects, and the command link is started. Any other state closes only the command
        // link.
        if (state == DeviceAuthedFlag.DEVICE_AUTHED) {
            if (activeConn != null) {
                activeConn.close();
                activeConn = null;
            }
            startConnection();
        } else {
            commandConn.close();
        }
    }

    InputStream getCAFileStream() throws IOException {
        // Opens a CA certificate bundled in the app assets; the caller owns and must close the
        // stream.
        return mContext.getAssets().open("easymica.der");
    }

    public String getServerSessionUserID() {
        return null;
    }

    /**
     * 与服务端的心跳线程发现指令链路断线，或单独请求失败时，
     * 通知commandConn指令链路的状态做检查
     */
    public void notifyCommToServerFailed() {
        // commandConn is null until init has run.
        if (commandConn == null) {
            return;
        }

        // A link still marked CONNECTED while calls fail may have stalled, so its heartbeat is
        // triggered to check it.
        if (commandConn.state == ConnectionState.CONNECTED) { // 可能发生了假死
            commandConn.notifyToHeartbeat();
        }

        if (NetworkUtil.CheckNetWork2(mContext)) {

            // Only DISCONNECTED triggers a reconnect; a link that is CONNECTING is left to finish.
            if (commandConn.state == ConnectionState.DISCONNECTED) {
                this.dealNetworkStateChange(true);
            }

        }
    }

    // 修复命令链接
    public void fixConnection(boolean forceFixAndTry) throws Throwable {

        // Does nothing without a physical network. With forceFixAndTry it always calls
        // closeAndTry, which is subject to the two-second throttle. Otherwise a DISCONNECTED link
        // is reconnected and any other state gets a heartbeat.
        Log.error(TAG, "fixConnection");

        boolean netState = NetworkUtil.CheckNetWork2(mContext);
        Log.error(TAG, "\u5f53\u524d\u662f\u5426\u5b58\u5728\u53ef\u7528\u7269\u7406\u7f51\u7edc  >> " + netState);
        Log.error(TAG, "\u5f53\u524dCMD\u94fe\u8def\u7684\u8fde\u63a5\u72b6\u6001   >> " + commandConn.state.toString());

        if (netState) {
            if (forceFixAndTry) {
                Log.error(TAG, "\u5f3a\u5236\u91cd\u8fde\uff0c\u4e0d\u7ba1\u90a3\u4e48\u591a");
                closeAndTry();
            } else {
                if (commandConn.state == ConnectionState.DISCONNECTED) {
                    Log.error(TAG, "\u6709\u7269\u7406\u7f51\u7edc\uff0c\u72b6\u6001\u672a\u8fde\u63a5\u3002\u91cd\u6765\u4e00\u6b21\u8bd5\u8bd5\u5427");
                    closeAndTry();
                } else {
                    Log.error(TAG, "\u6709\u7269\u7406\u7f51\u7edc\uff0c\u72b6\u6001\u6b63\u5e38\uff0c\u8df3\u4e0a\u4e00\u8df3");
                    commandConn.notifyToHeartbeat();
                }

            }
        }
    }

    @Override
    public boolean getReceivingState() {
        // Defaults to true until a receiving-state broadcast arrives.
        return receivingFlag;
    }

    // 同步企业基础信息
    int syncCorpInfo(ICEConnection comm) {
        // Asks the index server for corporate info newer than the stored lastUpdate and stores
        // each returned field only when retCode is 0. Returns the server's retCode, or -3 if
        // anything throws; a missing proxy fails at the call and ends in the catch.
        Log.info(TAG, "syncCorpInfo()");

        try {
            SystemRouterPrx proxy = (SystemRouterPrx) comm.proxyObjMap.get("KK.SystemRouter.ID");

            GetCorpInfoNewRequest req = new GetCorpInfoNewRequest();
            req.corpCode = "";
            req.lastUpdate = DeviceManager.getInstance().getCorpInfoLastUpdate();
            Log.debug(TAG, "local lastUpdate:" + req.lastUpdate);
            GetCorpInfoNewResponseHolder holder = new GetCorpInfoNewResponseHolder();

            proxy.getCorpInfoNew(req, holder);
            GetCorpInfoNewResponse res = holder.value;

            if (res.retCode == 0) {
                Log.debug(TAG,
                        "corp:" + res.corp.corpID + "," + res.corp.corpCode + "," + res.corp.corpName + ","
                                + res.corp.authType.name());
                Log.debug(TAG, "lastUpdate:" + res.corp.lastUpdate);
                Log.debug(TAG, "corpUrlVersion:" + res.corp.corpUrlVersion);
                Log.debug(TAG, "corpConfigVersion:" + res.corp.corpConfigVersion);

                // 保存企业信息版本
                DeviceManager.getInstance().saveCorpID(res.corp.corpID);
                DeviceManager.getInstance().saveCorpCode(res.corp.corpCode);
                DeviceManager.getInstance().saveCorpName(res.corp.corpName);
                DeviceManager.getInstance().saveCorpNameEn(res.corp.corpNameEN);
                DeviceManager.getInstance().saveAuthMode(res.corp.authType);
                // Storing lastUpdate makes the next request send this version.
                DeviceManager.getInstance().saveCorpInfoLastUpdate(res.corp.lastUpdate);
                DeviceManager.getInstance().saveCorpLogo(res.corp.logo);
            } else {
                Log.info(TAG, "GetCorpInfoResponse retCode:" + res.retCode);
            }

            return res.retCode;
        } catch (Exception e) {
            Log.error(TAG, "syncCorpInfo failed!", e);
        }

        return -3;
    }

    /**
     * Builds the command server's Ice endpoint from the channel-server entries in the corp URL
     * list and saves it along with the URL version. Returns the server retCode, or -3 on
     * exception.
     */
    private int syncCorpUrl(IndexConnection index, StringHolder filledServerEndPoint) {
        Log.info(TAG, "syncCorpUrl()");
        try {
            SystemRouterPrx proxy = (SystemRouterPrx) index.proxyObjMap.get("KK.SystemRouter.ID");

            GetCorpUrlRequest req = new GetCorpUrlRequest();
            req.corpID = DeviceManager.getInstance().getCorpID();
            req.routerKey = "a";
            GetCorpUrlResponseHolder holder = new GetCorpUrlResponseHolder();

            proxy.getCorpUrl(req, holder);
            GetCorpUrlResponse res = holder.value;

            if (res.retCode == 0) {
                String SCServerEndPoint = "";
                String port = "";
                String ssl = "";
                StringBuffer endPoint = new StringBuffer("/router");

                for (CorpUrl corpUrl : res.corpUrl) {
                    Log.debug(TAG, corpUrl.serverType + "," + corpUrl.serverIP + "," + corpUrl.port + ","
                            + corpUrl.serverProtocol.name() + "," + corpUrl.instanceName);

                    if (corpUrl.serverType == EServerType.ChannelServer) {
                        if (corpUrl.serverProtocol == EProtocolType.TCP) {
                            ssl = ":tcp";
                        } else if (corpUrl.serverProtocol == EProtocolType.SSL) {
                            ssl = ":ssl";
                        } else {
                            // Entries with a protocol other than TCP or SSL add nothing to the
                            // endpoint.
                            continue;
                        }
                        SCServerEndPoint = corpUrl.instanceName;
                        port = corpUrl.port + "";
                        endPoint.append(ssl).append(" -p ").append(port).append(" -h ").append(corpUrl.serverIP);
                    }
                }

                String tmpEndPoint = SCServerEndPoint + endPoint.toString();
                Log.info(TAG, "Corp serverEndPoint:" + tmpEndPoint);
                Log.info(TAG, "corpUrlVersion:" + res.corpUrlVersion);

                // Saved even if no channel-server entry matched, in which case the value is just
                // "/router".
                DeviceManager.getInstance().saveServerEndPoint(tmpEndPoint);
                DeviceManager.getInstance().saveCorpUrlLastUpdate(res.corpUrlVersion);

                // Lets changeServerAddress receive the endpoint without reading it back from
                // DeviceManager.
                if (filledServerEndPoint != null) {
                    filledServerEndPoint.value = tmpEndPoint;
                }
            } else {
                Log.info(TAG, "GetCorpUrlResponse retCode:" + res.retCode);
            }

            return res.retCode;
        } catch (Exception e) {
            Log.error(TAG, "syncCorpUrl failed!", e);
        }

        return -3;
    }

    /**
     * Requests configuration newer than the stored version. On retCode 0 it saves the config
     * through ConfigManager and only then records the new version; on exception it returns -3.
     */
    int syncCorpConfig(ICEConnection comm) {
        Log.info(TAG, "syncCorpConfig()");

        try {
            SystemRouterPrx proxy = (SystemRouterPrx) comm.proxyObjMap.get("KK.SystemRouter.ID");

            GetSystemConfigRequest req = new GetSystemConfigRequest();
            req.corpID = DeviceManager.getInstance().getCorpID();
            req.corpConfigVersion = DeviceManager.getInstance().getCorpConfigLastUpdate();

            GetSystemConfigResponseHolder holder = new GetSystemConfigResponseHolder();

            proxy.getSystemConfig(req, holder);
            GetSystemConfigResponse res = holder.value;

            if (res.retCode == 0) {
                Log.info(TAG, "corpConfigVersion:" + res.corpConfigVersion);

                // 保存系统配置信息
                ConfigManager.getInstance().saveCorpConfig(res.systemConfig);

                DeviceManager.getInstance().saveCorpConfigLastUpdate(res.corpConfigVersion);
            } else {
                Log.info(TAG, "GetSystemConfigResponse retCode:" + res.retCode);
            }

            return res.retCode;
        } catch (Exception e) {
            Log.error(TAG, "syncCorpConfig failed!", e);
        }

        return -3;
    }

    /**
     * Opens its own index connection for one sync and always closes it. Returns -1 if the connect
     * fails, -3 on exception, otherwise the chosen sync's code.
     */
    int reloadCorpDataFromServer(CorpDataType dataType) {
        Log.info(TAG, "reloadCorpDataFromServer(" + dataType.name() + ")");

        IndexConnection index = new IndexConnection("INDEX");
        Map<String, String> context = new HashMap<String, String>();
        context.put("SesseionType", "index");
        try {
            String idxEndPoint = DeviceManager.getInstance().getIndexEndPoint();
            if (index.connect(0, idxEndPoint, context) != true) {
                return -1;
            }

            if (dataType == CorpDataType.CorpUrl) {
                return syncCorpUrl(index, null);
            } else if (dataType == CorpDataType.CorpConfig) {
                return syncCorpConfig(index);
            } else {
                return syncCorpInfo(index);
            }
        } catch (Exception e) {
            Log.error(TAG, "", e);
        } finally {
            try {
                index.close();
            } catch(Exception e){
                Log.error(TAG ,"close index connection failed!" , e);
            }
        }
        return -3;
    }

    // 以下为供外界直接调用的接口函数

    public int setServerAddress(String host, String port) {
        // 设备未认证时，删除企业相关数据并关闭主动连接
        if (DeviceModule.getInstance().checkDeviceAuthed()!= DeviceAuthedFlag.DEVICE_AUTHED) {
            // For an unauthenticated device, old corp data and the active link are discarded
            // before the new address is saved.
            DeviceManager.getInstance().clearCorpData();

            closeActiveConnection();

        }

        // 保存新的编址，然后请求设备认证
        String idxEndPoint = null;
        // The index endpoint is saved before authentication is requested, so requestDeviceAuth
        // works against the new address.
        idxEndPoint = computeEndpoint(host, port);
        DeviceManager.getInstance().saveIndexEndPoint(idxEndPoint);
        
        // A non-zero result clears corp data again, so a failed authentication leaves no partial
        // corp data.
        int result = DeviceManager.getInstance().requestDeviceAuth();
        if(result != 0){
            DeviceManager.getInstance().clearCorpData();
        }
        
        return result;
        
    }

    /**
     * Tests the new index address by syncing the corp URL through it. Only on 0 does it persist
     * the index endpoint and server endpoint and reconnect. On failure the stored index endpoint
     * is untouched; returns -1 on connect failure and -3 on exception.
     */
    public int changeServerAddress(String host, String port) {
        String idxEndPoint = computeEndpoint(host, port);

        IndexConnection index = new IndexConnection("INDEX");
        Map<String, String> context = new HashMap<String, String>();
        context.put("SesseionType", "index");
        try {
            if (index.connect(0, idxEndPoint, context) != true) {
                Log.info(TAG, "Connect to index failed!");
                return -1;
            }

            StringHolder serverEndPointHolder = new StringHolder();
            int retCode = syncCorpUrl(index, serverEndPointHolder);
            if (retCode == 0) {
                DeviceManager.getInstance().saveIndexEndPoint(idxEndPoint);
                // syncCorpUrl already stored this endpoint; this writes the same value.
                DeviceManager.getInstance().saveServerEndPoint(serverEndPointHolder.value);
                // May be dropped if another closeAndTry ran within the last two seconds.
                closeAndTry();
            }

            return retCode;
        } catch (Exception e) {
            Log.error(TAG, "Connect to index and getServerProxy String failed!", e);
        } finally {
            try {
                index.close();
            } catch(Exception e){
                Log.error(TAG ,"close index connection failed!" , e);
            }
        }

        return -3;
    }

    /** 清除设备数据并改变服务器地址 */
    public void clearAndchangeServerAddress(String host, String port) {
        // Clears device data and stores the new index endpoint only; connections are not touched.
        DeviceManager.getInstance().deviceDataClear();
        String idxEndPoint = computeEndpoint(host, port);
        DeviceManager.getInstance().saveIndexEndPoint(idxEndPoint);
    }

    public String computeEndpoint(String host, String port) {
        StringBuffer endPoint = new StringBuffer("Glacier2-SSL/router:ssl -p ");
        endPoint.append(port).append(" -h ").append(host);
        return endPoint.toString();
    }

    private void dealCmdConnected() {

    }
}
