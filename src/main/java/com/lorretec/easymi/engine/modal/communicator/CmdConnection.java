/*
 * Command connection to the server. tryConnect launches a retrying connect thread. On success,
 * afterCreate queries the device state to lock, unlock or clear data, syncs corp info and config
 * when the server's version is newer, broadcasts CONNECT, and starts the keep-alive heartbeat and
 * a certificate check. The heartbeat records lastHeartBeatStartTime before each blocking keepAlive
 * and clears it afterward. A per-beat watchdog and notifyToHeartbeat treat a start time older than
 * one minute as a hung call and ask CommunicatorManager to close and retry. close and afterClose
 * broadcast UN_CONNECT and stop both threads.
 */
package com.lorretec.easymi.engine.modal.communicator;

import Ice.Identity;
import Ice.ObjectAdapter;

import KK.AppManagerPrx;
import KK.AppManagerPrxHelper;
import KK.AppMessageManagerPrx;
import KK.AppMessageManagerPrxHelper;
import KK.BroadcastMessagePrx;
import KK.BroadcastMessagePrxHelper;
import KK.DepartmentManagerPrx;
import KK.DepartmentManagerPrxHelper;
import KK.DeviceCallbackPrx;
import KK.DeviceCallbackPrxHelper;
import KK.DeviceManagerPrx;
import KK.DeviceManagerPrxHelper;
import KK.DeviceSessionPrx;
import KK.DeviceSessionPrxHelper;
import KK.GetDeviceState6Request;
import KK.GetDeviceState6Response;
import KK.GetDeviceState6ResponseHolder;
import KK.GroupMessagePrx;
import KK.GroupMessagePrxHelper;
import KK.KanPrx;
import KK.KanPrxHelper;
import KK.KeepAliveRequest;
import KK.KeepAliveResponseHolder;
import KK.MessageSessionPrx;
import KK.MessageSessionPrxHelper;
import KK.P2PMessagePrx;
import KK.P2PMessagePrxHelper;
import KK.PublicServicePrx;
import KK.PublicServicePrxHelper;
import KK.ResourceTransferPrx;
import KK.ResourceTransferPrxHelper;
import KK.SystemRouterPrx;
import KK.SystemRouterPrxHelper;
import KK.SystemStatPrx;
import KK.SystemStatPrxHelper;
import KK.UserManagerPrx;
import KK.UserManagerPrxHelper;
import KK.VersionManagerPrx;
import KK.VersionManagerPrxHelper;

import android.content.Context;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.device.DeviceManager;

import java.util.Map;
import java.util.UUID;

/**
 * 命令消息服务器连接
 */
public class CmdConnection extends ICEConnection {
    /**
     * These identity strings are passed to communicator.stringToProxy and also serve as
     * proxyObjMap keys, so every lookup must use the same constant that stored the proxy.
     */
    public static final String PROXY_OBJ_NAME_ROUTER = "KK.SystemRouter.ID";

    public static final String PROXY_OBJ_NAME_SESSIONMANAGER = "KK.MessageSession.ID";

    /**用户管理代理*/
    public static final String PROXY_OBJ_NAME_USERMANAGER = "KK.UserManager.ID";

    /**设备管理代理*/
    public static final String PROXY_OBJ_NAME_DEVICEMANAGER = "KK.DeviceManager.ID";

    /**版本管理代理*/
    public static final String PROXY_OBJ_NAME_VERSIONMANAGER = "KK.VersionManager.ID";

    /**应用信息管理代理*/
    public static final String PROXY_OBJ_NAME_APPMANAGER = "KK.AppManager.ID";

    /**定向消息通道*/
    public static final String PROXY_OBJ_NAME_APPMESSAGEMANAGER = "KK.AppMessage.ID";

    /**P2P消息通道*/
    public static final String PROXY_OBJ_NAME_P2PMESSAGEMANAGER = "KK.P2PMessage.ID";

    /**组消息通道*/
    public static final String PROXY_OBJ_NAME_GROUPMESSAGEMANAGER = "KK.GroupMessage.ID";

    /**群发消息通道代理*/
    public static final String PROXY_OBJ_NAME_APPBROADCASTMESSAGEMANAGER = "KK.BroadcastMessage.ID";

    /**资源传输代理*/
    public static final String PROXY_OBJ_NAME_RESOURCETRANSFER = "KK.ResourceTransfer.ID";

    /** 部门通道代理*/
    public static final String PROXY_OBJ_NAME_DEPARTMENTMANAGER = "KK.DepartmentManager.ID";

    /**公共服务代理*/
    public static final String PROXY_OBJ_NAME_PUBLICSERVMANAGER = "KK.PublicService.ID";

    /**系统统计服务代理*/
    public static final String PROXY_OBJ_NAME_SYSTEMSTAT = "KK.SystemStat.ID";

    /**动作通道代理*/
    public static final String PROXY_OBJ_NAME_KANMANAGER = "KK.KanManager.ID";

    /**记忆心跳探测超时的时长,目前设置为1分钟*/
    private static final int HEART_BEAT_TIMEOUT = 1 * 60 * 1000;

    public static final String ACTION_HEART_BEAT = "heartBeat";

    /**
     * Servant handed to adapter.add in getProxyObjs, so it must be set before the connection
     * builds its proxies.
     */
    private ServerCallback serverCallback;

    private HeartbeatThread heartbeatThread;

    private ConnectThread connectThread;

    // 记录上次开始心跳探测的时间，如果该值不为0，说明本次心跳尚未返回,用以判断心跳请求是否已经超时
    private volatile long lastHeartBeatStartTime;

    /**
     * Told about a connection from afterCreate, before the CONNECT broadcasts go out.
     */
    private ConnectedObserver observer;

    /**
     * Stored by tryConnect; the connect thread passes it to doConnect and every keepAlive request
     * carries it.
     */
    private int deviceID;

    public void setServerCallback(ServerCallback serverCallback) {
        this.serverCallback = serverCallback;
    }

    public void setConnectedObserver(ConnectedObserver observer) {
        this.observer = observer;
    }

    public CmdConnection(String name) {
        super(name);
    }

    public void init(Context context) {
    }

    /**
     * 判断上次心跳时间,如果本次心跳还没返回并且已经超过了最大记忆超时时间，返回true
     *
     * @return
     */
    private boolean checkLastHeartBeatIsExpired() {
        // Example: a beat started at 100000 and checked at 160001 is 60001 ms old, which is over
        // the 60000 limit, so it counts as expired; at exactly 60000 ms it does not. A value of 0
        // means no beat is in flight.
        if (lastHeartBeatStartTime > 0) {
            Log.info("ICE", "checkLastHeartBeatIsExpired(" + lastHeartBeatStartTime + ")");
        }
        if (lastHeartBeatStartTime == 0 || (System.currentTimeMillis() - lastHeartBeatStartTime <= HEART_BEAT_TIMEOUT)) {
            return false;
        }
        Log.error("ICE", "lastHeartBeat [" + lastHeartBeatStartTime + "] timeouted!");
        return true;
    }

    /**
     * Lets callers force an immediate beat. If the current beat is stuck, the connection is closed
     * and retried instead; otherwise the heartbeat thread's interval wait is cut short. Nothing
     * happens if no heartbeat thread exists.
     */
    public void notifyToHeartbeat() {
        if (checkLastHeartBeatIsExpired()) {
            CommunicatorManager.getInstance().closeAndTry();
            return;
        }

        if (heartbeatThread != null) {
            heartbeatThread.notifyToHeartbeat();
        }
    }

    @Override
    public void tryConnect(int deviceID, String ip, Map<String, String> ctx) {
        Log.info("ICE", "CmdConnection.tryConnect()");
        this.deviceID = deviceID;
        // Any earlier connect thread is killed first, so only one retry loop drives the shared
        // workState.
        if (connectThread != null) {
            connectThread.kill();
            connectThread = null;
        }
        // The ctx map is shared with the thread, which may remove its endpoint entry to use as a
        // fallback address.
        connectThread = new ConnectThread(ip, ctx);
        connectThread.start();
    }

    @Override
    protected void afterCreate() {
        /**
         * 连接成功后 检查设备是否被锁定
         */
        Log.info("ICE", "CmdConnection.afterCreate()");
        DeviceManager.getInstance().getClientIpFromHttp();
        // Stays 0 if the state query throws or returns a non-zero code, and 0 is then broadcast as
        // the connection's user.
        int userID = 0;
        try {
            DeviceManagerPrx deviceManager = (DeviceManagerPrx) proxyObjMap.get(PROXY_OBJ_NAME_DEVICEMANAGER);
            GetDeviceState6Request request = new GetDeviceState6Request();
            request.deviceID = DeviceManager.getInstance().getDeviceID();
            GetDeviceState6ResponseHolder response = new GetDeviceState6ResponseHolder();
            // Blocking call. Any exception here, including a missing proxy, lands in the catch
            // below, and setup still continues to the CONNECT broadcasts.
            deviceManager.getDeviceState6(request, response);
            GetDeviceState6Response resp = response.value;

            /**
             * 返回码正确 处理锁定
             */
            if (resp.retCode == 0) {
                userID = resp.userID;
                String lockstr = resp.deviceState;
                if ("L".equals(lockstr)) {  //后台要求锁定设备
                    // 开启一个新线程，延时锁定设备并通知与服务器通信失败
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // 本地锁定设备
                            DeviceManager.getInstance().deviceLocked();
                            for (int i = 0; i < 3; i++) {
                                CommunicatorManager.getInstance().notifyCommToServerFailed();
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }.start();
                } else if ("N".equals(lockstr)) {  //后台要求解锁设备
                    DeviceManager.getInstance().deviceUnLocked();
                } else if ("I".equals(lockstr)) {
                    DeviceManager.getInstance().deviceDataClear();
                }

                // 获取并设置ip
                if (resp.ext.containsKey("ip")) {
                    String ip = resp.ext.get("ip");
                    Log.debug("ICE", "afterCreate ip = " + ip);
                    DeviceManager.getInstance().setClientIp(ip);
                }

                if (resp.ext.containsKey("CorpInfoVersion")) {
                    // A sync runs only when the server version is strictly newer; for example,
                    // server 5 against local 5 skips it. A non-numeric value throws, which the
                    // outer catch logs, skipping the config check below.
                    long corpVersion = Long.parseLong(resp.ext.get("CorpInfoVersion"));
                    if (corpVersion > DeviceManager.getInstance().getCorpInfoLastUpdate()) {
                        // 同步公司资料
                        CommunicatorManager.getInstance().syncCorpInfo(this);
                    }
                }
                if (resp.ext.containsKey("CorpConfigVersion")) {
                    // Same rule for the corp config: a server version of 8 against a local version
                    // of 7 triggers syncCorpConfig.
                    long corpConfigVersion_server = Long.parseLong(resp.ext.get("CorpConfigVersion"));
                    Log.info("ICE", "corpConfigVersion_server >> " + corpConfigVersion_server);
                    long localCofigVersion = DeviceManager.getInstance().getCorpConfigLastUpdate();
                    Log.info("ICE", "localCofigVersion >> " + localCofigVersion);
                    if (corpConfigVersion_server > localCofigVersion) {
                        CommunicatorManager.getInstance().syncCorpConfig(this);
                    }
                }
            }

        } catch (Exception e1) {
            Log.error("ICE", "get lockedState and sessionUserID from server failed!)", e1);
        }

        // The observer and the broadcasts run even when the state query above failed, so listeners
        // still hear about the new connection.
        if (observer != null) {
            observer.notifyConnected();
        }

        // broadcast
        BroadcastSender.getInstance().sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.CONNECT, userID);
        BroadcastSender.getInstance().sendDataConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.CONNECT);

        // A leftover heartbeat thread is stopped so that two loops never beat on one connection.
        if (heartbeatThread != null) {
            Log.error("ICE", "CmdConnection heartbeatThread alread exists!!! MUST BE a BUG!!!");
            heartbeatThread.kill();
        }
        // 启动心跳
        heartbeatThread = new HeartbeatThread();
        heartbeatThread.start();

        // 检查并更新设备证书
        Thread checkDevCertThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DeviceManager.getInstance().checkAndUpdateDeviceCert();
            }
        });
        checkDevCertThread.start();
    }

    @Override
    public void close() {
        Log.info("ICE", name + ".close(),WorkState=" + workState);
        // Returns early when the connection is already idle or stopping, so closes from the
        // heartbeat, the watchdog and the connect thread collapse into one. STOP stays visible to
        // the connect thread while cleanup runs.
        if (workState == ICEConnection.WorkState.IDLE || workState == ICEConnection.WorkState.STOP) {
            return;
        }
        workState = ICEConnection.WorkState.STOP;

        cleanup();
        workState = ICEConnection.WorkState.IDLE;

        // afterClose runs only after the state is IDLE, so it stops threads that can no longer
        // change the state back.
        afterClose();
    }

    @Override
    protected void afterClose() {
        Log.info("ICE", "CmdConnection.afterClose()");
        BroadcastSender.getInstance().sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.UN_CONNECT);
        BroadcastSender.getInstance().sendDataConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.UN_CONNECT);
        // Killing the connect thread also ends any pending retry wait at once.
        if (connectThread != null) {
            connectThread.kill();
            connectThread = null;
        }
        if (heartbeatThread != null) {
            heartbeatThread.kill();
            heartbeatThread = null;
        }
    }

    @Override
    protected void getProxyObjs() {
        // 1.获取管理对象的代理
        Log.info("ICE", "get usermanager proxy obj...");
        // Unchecked casts make no server round trip, so these proxies are created without checking
        // that the remote objects exist.
        UserManagerPrx userManagerPrx = UserManagerPrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_USERMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_USERMANAGER, userManagerPrx);

        Log.info("ICE", "get appmanager proxy obj...");
        AppManagerPrx appPrx = AppManagerPrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_APPMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_APPMANAGER, appPrx);

        Log.info("ICE", "get devicemanager proxy obj...");
        DeviceManagerPrx devicePrx = DeviceManagerPrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_DEVICEMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_DEVICEMANAGER, devicePrx);

        Log.info("ICE", "get resourcetransfer proxy obj...");
        ResourceTransferPrx resourceTransferPrx = ResourceTransferPrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_RESOURCETRANSFER));
        proxyObjMap.put(PROXY_OBJ_NAME_RESOURCETRANSFER, resourceTransferPrx);

        Log.info("ICE", "get VersionManager proxy obj...");
        VersionManagerPrx versionPrx = VersionManagerPrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_VERSIONMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_VERSIONMANAGER, versionPrx);

        // 消息通道
        Log.info("ICE", "get MessageSession proxy obj...");
        MessageSessionPrx messageSessionPrx = MessageSessionPrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_SESSIONMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_SESSIONMANAGER, messageSessionPrx);

        Log.info("ICE", "get p2pMessageManager proxy obj...");
        P2PMessagePrx p2pMessagePrx = P2PMessagePrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_P2PMESSAGEMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_P2PMESSAGEMANAGER, p2pMessagePrx);

        Log.info("ICE", "get GroupMessagePrx proxy obj...");
        GroupMessagePrx groupMessagePrx = GroupMessagePrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_GROUPMESSAGEMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_GROUPMESSAGEMANAGER, groupMessagePrx);

        Log.info("ICE", "get appMessageManager proxy obj...");
        AppMessageManagerPrx appMessagePrx = AppMessageManagerPrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_APPMESSAGEMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_APPMESSAGEMANAGER, appMessagePrx);

        Log.info("ICE", "get DepartmentManager proxy obj...");
        DepartmentManagerPrx departmentPrx = DepartmentManagerPrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_DEPARTMENTMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_DEPARTMENTMANAGER, departmentPrx);

        Log.info("ICE", "get PublicServ proxy obj...");
        PublicServicePrx publicServPrx = PublicServicePrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_PUBLICSERVMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_PUBLICSERVMANAGER, publicServPrx);

        Log.info("ICE", "get broadCast proxy obj...");
        BroadcastMessagePrx broadCastPrx = BroadcastMessagePrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_APPBROADCASTMESSAGEMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_APPBROADCASTMESSAGEMANAGER, broadCastPrx);

        Log.info("ICE", "get SystemStat proxy obj...");
        SystemStatPrx systemStatPrx = SystemStatPrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_SYSTEMSTAT));
        proxyObjMap.put(PROXY_OBJ_NAME_SYSTEMSTAT, systemStatPrx);

        Log.info("ICE", "get SystemRouter proxy obj...");
        SystemRouterPrx systemRouterPrx = SystemRouterPrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_ROUTER));
        proxyObjMap.put(PROXY_OBJ_NAME_ROUTER, systemRouterPrx);

        Log.info("ICE", "get kan proxy obj...");
        KanPrx kanPrx = KanPrxHelper.uncheckedCast(communicator.stringToProxy(PROXY_OBJ_NAME_KANMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_KANMANAGER, kanPrx);

        // 2.设置backcall回调
        try {
            // The adapter is bound to the router so that server callbacks travel through it. The
            // callback identity takes its category from the router and uses a random UUID as its
            // name.
            ObjectAdapter adapter = communicator.createObjectAdapterWithRouter("DeviceCallback", routerPrx);
            adapter.activate();
            Identity idt = new Identity();
            idt.name = UUID.randomUUID().toString();
            idt.category = routerPrx.getCategoryForClient();
            Log.info("ICE", "set ServerCallback[" + idt.name + "] to Server...");
            DeviceCallbackPrx callbackPrx = DeviceCallbackPrxHelper.checkedCast(adapter.add(serverCallback, idt));

            // The base session proxy is narrowed to a device session to register the callback. Any
            // failure in this block is rethrown unchecked, which aborts proxy setup.
            DeviceSessionPrx sessionIndeviceManager = DeviceSessionPrxHelper.checkedCast(sessionPrx);
            sessionIndeviceManager.setCallback(callbackPrx);
        } catch (Exception e) {
            throw new RuntimeException("set ServerCallback on Cmd Connection failed!", e);
        }
    }

    /**
     * One-shot watchdog started for each beat. It waits up to HEART_BEAT_TIMEOUT and, unless a
     * returning beat kills it, closes and retries when the beat is still outstanding. An early
     * wakeup only causes an early check, which returns false while the beat is under a minute old.
     */
    private class CheckHeartbeatThread extends Thread {
        private volatile boolean killFlag = false;

        /**
         * The flag is set before notifying, so the woken thread skips the expiry check.
         */
        public void kill() {
            killFlag = true;
            synchronized (this) {
                this.notifyAll();
            }
        }

        @Override
        public void run() {
            synchronized (this) {
                try {
                    this.wait(HEART_BEAT_TIMEOUT);
                } catch (InterruptedException e) {
                    Log.debug("HeartBeat", "", e);
                }
            }
            if (!killFlag) {
                if (checkLastHeartBeatIsExpired()) {
                    CommunicatorManager.getInstance().closeAndTry();
                }
            }
        }
    }

    /**
     * 定时心跳的线程 心跳过程 1.设置上次心跳开始时间，这样可以判定心跳是否被阻塞在通信过程中，这时需要关闭通信通道 2.启动心跳探测线程 3.执行心跳 4.心跳结束，设置lastHeartBeatStartTime为0
     *
     */
    private class HeartbeatThread extends Thread {
        /**
         * Cleared by kill or by a failed beat; it is volatile so the loop sees a kill made from
         * another thread.
         */
        private volatile boolean runFlag = true;

        public HeartbeatThread() {
        }

        public void kill() {
            Log.info("HeartBeat", "CmdConnection heartBeat[" + this.getId() + "] killed...");
            runFlag = false;
            // Clearing the start time on kill keeps a stale value from making a later check report
            // an expired beat.
            lastHeartBeatStartTime = 0;
            synchronized (this) {
                this.notifyAll();
            }
        }

        /**
         * Wakes the interval wait so the next beat starts immediately. If the thread is inside
         * keepAlive, no one is waiting and the notify has no effect.
         */
        public void notifyToHeartbeat() {
            Log.info("HeartBeat", "CmdConnection notifyToHeartbeat..." + ",ThreadState:" + getState());
            synchronized (this) {
                this.notifyAll();
            }
        }

        @Override
        public void run() {
            Config config = Config.getInstance();
            // The interval in seconds comes from the Engine config and defaults to 30, giving a
            // 30000 ms wait between beats.
            int heartBeat = config.getMoudle("Engine").getIntItem("server.heartBeatInterval", 30);
            int sleepTime = heartBeat * 1000;

            while (runFlag) {
                Log.info("HeartBeat", "CmdConnection heartBeat[" + this.getId() + "] ......");
                // A fresh watchdog is needed on each iteration, because a Thread can be started
                // only once.
                CheckHeartbeatThread checkThread = new CheckHeartbeatThread();

                try {
                    // 检测上次心跳,如果未到1分钟，继续执行本次心跳
                    if (checkLastHeartBeatIsExpired()) {
                        CommunicatorManager.getInstance().closeAndTry();
                        return;
                    }

                    // 执行心跳前将心跳开始时间设置为当前时间
                    lastHeartBeatStartTime = System.currentTimeMillis();

                    // 启动心跳探测线程
                    checkThread.start();
                    // The watchdog is already running before this request is built, so a keepAlive
                    // that never returns is still caught after one minute.
                    KeepAliveRequest req = new KeepAliveRequest();
                    req.deviceID = deviceID;
                    KeepAliveResponseHolder resp = new KeepAliveResponseHolder();
                    // 执行心跳,这是阻塞的
                    ((DeviceManagerPrx) (proxyObjMap.get(PROXY_OBJ_NAME_DEVICEMANAGER))).keepAlive(req, resp);

                    // 心跳正常返回
                    lastHeartBeatStartTime = 0;
                    // The start time is cleared before the watchdog is killed, so even if the
                    // watchdog wakes first it sees 0 and does nothing.
                    checkThread.kill();

                    Log.info("HeartBeat", "CmdConnection heartBeat[" + this.getId() + "] end.");
                } catch (Exception e) {
                    Log.error("HeartBeat", "CmdConnection heartBeat[" + this.getId() + "] failed!", e);
                    lastHeartBeatStartTime = 0;
                    checkThread.kill();
                    // closeAndTry is called only if kill has not already cleared runFlag; a thread
                    // that was killed while its beat failed just exits.
                    if (runFlag) {
                        runFlag = false;
                        CommunicatorManager.getInstance().closeAndTry();
                    }
                }
                if (!runFlag) {
                    return;
                }
                // The thread itself is the monitor shared with kill and notifyToHeartbeat, so
                // either of them can end this wait early.
                synchronized (this) {
                    try {
                        this.wait(sleepTime);
                    } catch (InterruptedException e) {
                        Log.debug("HeartBeat", "", e);
                    }
                }
            }
        }
    }

    /**
     * 连接线程，如果连接失败，前5次阻塞3秒钟、之后阻塞10秒钟，然后尝试重连
     */
    private class ConnectThread extends Thread {
        private volatile boolean runFlag;
        private String endpoint;
        private Map<String, String> ctx;
        /**
         * Monitor for the retry delay; kill notifies it so that a pending wait ends at once.
         */
        private Object mLockObj = new Object();

        public ConnectThread(String endpoint, Map<String, String> ctx) {
            this.endpoint = endpoint;
            this.ctx = ctx;
            this.runFlag = true;
        }

        public void kill() {
            this.runFlag = false;
            synchronized (mLockObj) {
                mLockObj.notify();
            }
        }

        @Override
        public void run() {
            // TRYING is set before the first attempt. A switch to STOP by close() is checked
            // before and after each attempt, and the thread then hands back IDLE.
            workState = WorkState.TRYING;
            int tryTimes = 0;
            while (runFlag) {
                tryTimes++;
                BroadcastSender.getInstance().sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.CONNECTING, 0);
                try {
                    if (workState == WorkState.STOP) {
                        workState = WorkState.IDLE;
                        return;
                    }
                    Log.info("ICE", "CmdConnection tryTimes:" + tryTimes);
                    if (!doConnect(deviceID, endpoint, ctx)) {
                        // After a failed attempt, an endpoint entry in ctx replaces the address.
                        // Removing the entry means the replacement is used once and then kept for
                        // every later retry.
                        if (ctx.containsKey("endpoint")) {
                            endpoint = ctx.remove("endpoint");
                        }
                        if (workState == WorkState.STOP) {
                            workState = WorkState.IDLE;
                            return;
                        }
                        BroadcastSender.getInstance().sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.UN_CONNECT, 0);
                        try {
                            synchronized (mLockObj) {
                                int time = 0;
                                // Example: the first five failed attempts each wait 3 s (15 s in
                                // all), and from the sixth attempt on each wait is 10 s.
                                if (tryTimes <= 5) {
                                    time = 3;
                                } else {
                                    time = 10;
                                }
                                mLockObj.wait(time * 1000);
                            }
                        } catch (InterruptedException e) {
                            Log.debug("ICE", "", e);
                        }
                    } else {
                        // A successful connect ends the thread with workState set to CONNECT.
                        workState = WorkState.CONNECT;
                        return;
                    }
                } catch (Exception e) {
                    // An exception from doConnect skips the retry delay, so the next attempt
                    // follows immediately.
                    Log.error("ICE", "Create cmd conn failed!", e);
                    BroadcastSender.getInstance().sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState.UN_CONNECT, 0);
                }

            }
        }
    }

    /**
     * Implemented by callers that need to know when afterCreate finishes connection setup.
     */
    public interface ConnectedObserver {
        void notifyConnected();
    }
}
