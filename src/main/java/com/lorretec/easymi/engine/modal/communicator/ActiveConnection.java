/*
 * Connection that, after creation, resolves device-manager and app-message proxies and keeps the
 * router session alive from a background thread. afterCreate starts the heartbeat thread and
 * afterClose kills it. The thread refreshes the session at intervals of half the router's session
 * timeout, and it closes the connection itself when a refresh fails.
 */
package com.lorretec.easymi.engine.modal.communicator;

import KK.AppMessageManagerPrx;
import KK.AppMessageManagerPrxHelper;
import KK.DeviceManagerPrx;
import KK.DeviceManagerPrxHelper;

import com.lorretec.common.log.Log;

/**
 * 主动探测服务器的连接
 */
public class ActiveConnection extends ICEConnection {

    /**
     * 设备管理代理
     */
    public static final String PROXY_OBJ_NAME_DEVICEMANAGER = "KK.DeviceManager.ID";

    public static final String PROXY_OBJ_NAME_APPMESSAGEMANAGER = "KK.AppMessage.ID";

    private HeartbeatThread heartbeatThread;

    public ActiveConnection(String name) {
        super(name);
    }

    @Override
    protected void getProxyObjs() {
        Log.info("ICE", "get devicemanager proxy obj...");
        // checkedCast asks the server about the object's interface, unlike the unchecked casts in
        // CmdConnection, so this step needs a live connection.
        DeviceManagerPrx devicePrx = DeviceManagerPrxHelper.checkedCast(communicator.stringToProxy(PROXY_OBJ_NAME_DEVICEMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_DEVICEMANAGER, devicePrx);

        // 应用消息通道
        Log.info("ICE", "get appMessageManager proxy obj...");
        AppMessageManagerPrx appMessagePrx = AppMessageManagerPrxHelper.checkedCast(communicator.stringToProxy(PROXY_OBJ_NAME_APPMESSAGEMANAGER));
        proxyObjMap.put(PROXY_OBJ_NAME_APPMESSAGEMANAGER, appMessagePrx);

    }

    @Override
    protected void afterCreate() {
        heartbeatThread = new HeartbeatThread();
        heartbeatThread.start();
    }

    @Override
    protected void afterClose() {
        if (null != heartbeatThread) {
            heartbeatThread.kill();
            heartbeatThread = null;
        }
    }

    /**
     * 定时刷新session动作请求服务端
     */
    private class HeartbeatThread extends Thread {

        private volatile boolean runFlag = true;
        private Object lockObj = new Object();

        public HeartbeatThread() {
        }

        /**
         * Clears the flag first, then wakes a sleeping run loop so it sees the flag and exits
         * without waiting out the interval.
         */
        public void kill() {
            Log.info("HeartBeat", "ActiveConnection heartBeat killed...");
            runFlag = false;

            synchronized (lockObj) {
                lockObj.notifyAll();
            }
        }

        @Override
        public void run() {
            while (runFlag) {
                Log.info("HeartBeat", "ActiveConnection heartBeat......");
                int sleepTime = 0;

                try {
                    long ts = routerPrx.getSessionTimeout();
                    // The timeout is treated as seconds, because the wait below multiplies by
                    // 1000; for example, a timeout of 60 gives a 30-second wait between refreshes.
                    sleepTime = (int) ts / 2;

                    // 刷新session
                    routerPrx.refreshSession();

                } catch (Throwable e) {
                    Log.error("HeartBeat", "ActiveConnection heartBeat failed!", e);
                    // Any failure, whether fetching the timeout or refreshing, closes the whole
                    // connection, and the loop then returns instead of waiting.
                    close();
                    runFlag = false;
                }

                if (!runFlag) {
                    return;
                }

                synchronized (lockObj) {
                    try {
                        lockObj.wait(sleepTime * 1000);
                    } catch (InterruptedException e) {
                        Log.debug("HeartBeat", "", e);
                    }
                }
            }
        }
    }
}
