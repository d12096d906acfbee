/*
 * Routes app traffic to and from the server. send() makes a typed Rsp for a Req, encodes the JSON
 * body as UTF-8, resolves the app id, merges WebView cookies into the headers and calls
 * MessageManager.sendMessage. Pushed messages go through recievePushAppMsg() to the listener
 * registered for the app code, or else to Was. A GetMessageThread started by start() fetches
 * offline messages since the timestamp kept by MessageStackDAO, caches one per app id, delivers
 * them and then waits; CommStateReceiver, registered in init(), wakes it when the command
 * connection reports CONNECT.
 */
package com.lorretec.eweixin.portal.messageStack;

import KK.AppMessage;
import KK.GetOfflineMessageResponse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.lorretec.common.cookie.CookieUtil;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.message.MessageManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息栈<br>
 * <p>
 * <b>掌管各个App与Server的消息处理.对于App来说,可能有以下两种交互发生<ol><li>App发送数据包给server</li><li>App
 * 收到服务端推送过来的AppMessage</li></ol></b>
 */
public class MessageStack {

    static final String TAG = "MessageStack";
    private static MessageStack instance = new MessageStack();
    private Context context;
    //这个map用于中转服务端返回的数据包:key=appCode
    private Map<String, AppMessageListener> messageListenerMap = new HashMap<>();
    /**
     * A single receiver object, so release() unregisters the same instance that init() registered.
     */
    private CommStateReceiver commStateReceiver = new CommStateReceiver();
    private GetMessageThread messageThread;
    /**
     * 缓存服务的离线时用于存放消息 app_id ,AppMessage
     */
    private Map<Integer, AppMessage> appMsgCache = new HashMap<>();

    private MessageStack() {
    }

    public static MessageStack getInstance() {
        return instance;
    }

    /**
     * Must run before start(), because only the receiver registered here wakes the fetch thread.
     */
    public void init(Context context) {
        Log.info(TAG, "init()");
        messageListenerMap.clear();
        this.context = context;

        IntentFilter filter = new IntentFilter("com.se.kkplus.easyMI.cmdConnStateChange");
        // With a broadcast permission, only senders that hold "kk.permission.bc_secure" reach the
        // receiver.
        this.context.registerReceiver(commStateReceiver, filter, "kk.permission.bc_secure",
                                      null);
    }

    /**
     * Any previous thread is flagged to stop and dropped before a new one is created, so only one
     * thread is referenced here at a time.
     */
    public void start() {
        if (messageThread != null) {
            messageThread.kill();
            messageThread = null;
        }

        messageThread = new GetMessageThread();
        messageThread.start();
    }

    public void stop() {
        if (messageThread != null) {
            messageThread.kill();
            messageThread = null;
        }
    }

    public void release() {
        messageListenerMap.clear();

        // The null check makes a second release() harmless, since the receiver is unregistered
        // only while a context is held.
        if (context != null) {
            context.unregisterReceiver(commStateReceiver);
            context = null;
        }
    }

    /**
     * 同步发送应用请求,该方法同步执行, App请求的时候,必须明确指定该Req的回应数据(Rsp)类 <b>请注意:该方法务必不要在UIThread中调用</b>
     *
     * @param req
     *            App传递过来的Req,必须明确指定Rsp类型(继承自Rsp)
     * @return 收到的Rsp,若出现异常,查看errorCode来确定具体的错误类型
     */
    public Rsp send(Req req) {
        Log.error(TAG, "send(" + req.getClass().getSimpleName() + ")");
        MessageManager msgMgr = MessageManager.getInstance();

        Rsp rsp;
        if (req.rspClass == null)
            rsp = new BaseRsp();
        else {

            try {
                // rspClass needs an accessible no-argument constructor; if creating it fails, a
                // BaseRsp with errorCode -9402 is returned and nothing is sent.
                rsp = req.rspClass.newInstance();
            } catch (Exception e) {
                Log.error(TAG, "", e);
                rsp = new BaseRsp();
                rsp.errorCode = -9402;
                rsp.errMsg = e.getMessage();
                return rsp;
            }
        }

        String content = req.getData();
        Log.error(TAG, "req url:" + req.url + ",content:" + content);
        byte[] msg = null;
        try {
            msg = content.getBytes("utf-8");
        } catch (Exception e) {
            Log.error(TAG, "", e);
            // -9400 marks a body that could not be encoded; the request is not sent.
            rsp.errorCode = -9400;
            rsp.errMsg = e.getMessage();
            return rsp;
        }

        String appId;
        // With no appCode the id is "153"; an appCode that AppModule does not know gives "0".
        if (req.appCode == null) { // 无appcode，则设置为appId=153
            appId = "153";
        } else {
            App app = AppModule.getInstance().getAppByCode(req.appCode);
            if (app == null)
                appId = "0";
            else
                appId = app.getAppId();
        }
        Log.error("===", "appID:" + appId);

        // 若header没有Content-Type,则设置为application/json
        if (!req.headers.containsKey("Content-Type"))
            req.addHeader("Content-Type", "application/json");

        // Runs after the app id is resolved, because a relative URL is completed from that app's
        // enter URL for the cookie lookup.
        injectToken(appId, req.headers, req.url);

        SendMessageResp resp = msgMgr.sendMessage(req.url, msg, appId,
                                                  req.msgtype, req.headers);
        if (resp.retCode == 0) {
            String respStr = resp.content;
            Log.info(TAG, "Message Responce From Server ::");
            // A body longer than 512 characters is logged as its length followed by the first 511
            // characters; for example, 600 characters log "600" and then characters 0 to 510.
            if (respStr.length() > 512) {
                Log.info(TAG, "response content is very long-long-long...:"
                        + respStr.length());
                Log.info(TAG, respStr.substring(0, 511));
            } else
                Log.info(TAG, respStr);
            try {
                rsp.parse(respStr);
            } catch (Exception e) {
                Log.error(TAG, "", e);
                // -9401 marks a body that arrived but could not be parsed; errMsg carries the
                // exception message.
                rsp.errorCode = -9401;
                rsp.errMsg = e.getMessage();
            }
        } else {
            // A non-zero result from the transport is copied into the Rsp as is, so callers tell
            // errors apart only by errorCode.
            rsp.errorCode = resp.retCode;
            rsp.errMsg = resp.errMsg;
        }
        return rsp;
    }

    private void injectToken(String appId, Map<String, String> headers, String url) {
        // An absolute http or https URL (any letter case) is used as is; any other URL is joined
        // to the app's enter URL with exactly one slash, so "base" and "/api/x" become
        // "base/api/x".
        if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {

        } else {
            App app = AppModule.getInstance().getApp(appId);
            // For an unknown app the headers are left untouched, including any Cookie header.
            if (app == null)
                return;

            String accessUrl = app.getEnterUrl();
            if (!accessUrl.endsWith("/"))
                accessUrl = accessUrl + "/";

            if (url.startsWith("/"))
                url = url.substring(1);

            url = accessUrl + url;
        }
        Log.debug(TAG, "accessUrl:" + url);
        String clientCookie_str = CookieManager.getInstance().getCookie(url);
        Log.debug(TAG, "clientCookie_str length:" + (clientCookie_str == null ? 0 : clientCookie_str.length()));
        List<CookieUtil.HttpCookie> clientCookies = CookieUtil
                .parseCookie(clientCookie_str);
        // The request's own Cookie header is taken out and rebuilt. Cookies named there win over
        // WebView cookies of the same name, and the others are appended: header "a=1" with WebView
        // "a=2; b=3" gives "a=1; b=3".
        String cookie_str = headers.remove("Cookie");
        if (cookie_str == null)
            cookie_str = "";

        List<CookieUtil.HttpCookie> cookies = CookieUtil.parseCookie(cookie_str);
        for (CookieUtil.HttpCookie cookie : clientCookies) {

            boolean existed = false;
            for (CookieUtil.HttpCookie cookie2 : cookies) {
                if (cookie2.name.equals(cookie.name)) {
                    existed = true;
                    break;
                }
            }

            if (!existed) {
                if (cookie_str.length() > 0) {
                    cookie_str = cookie_str + "; ";
                }
                cookie_str = cookie_str + cookie.name + "=" + cookie.value;
            }
        }

        // When both sources are empty, no Cookie header is put back.
        if (!TextUtils.isEmpty(cookie_str))
            headers.put("Cookie", cookie_str);
    }

    public void addAppPushMessageListener(String appCode,
                                          AppMessageListener messageListener) {
        Log.error(TAG, "addAppPushMessageListener(" + appCode + ")");
        // One listener per app code; a later registration for the same code replaces the earlier
        // one.
        messageListenerMap.put(appCode, messageListener);
    }

    public void removeAppPushMessageListener(String appCode) {
        messageListenerMap.remove(appCode);
    }

    /**
     * 接收到用户Push的App消息
     *
     * @param appId
     * @param appMessage
     */
    public void recievePushAppMsg(int appId, final AppMessage appMessage, boolean isOffline) {
        // Messages for an app id that AppModule does not know are logged and dropped, with no
        // badge update.
        Log.info(TAG, "recievePushAppMsg(" + appId + "," + appMessage.title
                + "," + appMessage.alert + ")");
        App app = AppModule.getInstance().getApp(String.valueOf(appId));
        if (app == null) {
            Log.error(TAG,
                      "App[" + appId + "] not existed,ignore AppMessage:"
                              + appMessage.title);
            return;
        }
        Log.error(TAG, "app:" + app.getAppCode());
        //更新应用的小红点
        AppModule.getInstance().updateAppBadge(String.valueOf(appId), appMessage.alert);

        AppMessageListener messageListener = messageListenerMap.get(app
                                                                            .getAppCode());

        // A registered listener takes the message instead of Was; without one,
        // Was.pushAppMessage2App gets it along with the isOffline flag.
        if (messageListener != null) {
            messageListener.onAppMessage(appId, appMessage);
        } else {
            Was.getInstance().pushAppMessage2App(appMessage, isOffline);
        }
    }

    public class GetMessageThread extends Thread {

        /**
         * volatile, so kill() called from another thread is seen by the loop.
         */
        private volatile boolean executeFlag = true;
        private Object lockObj = new Object();

        /**
         * notifyAll only wakes a thread that is already waiting on lockObj; nothing is kept for a
         * later wait.
         */
        public void nofityToWork() {
            synchronized (lockObj) {
                lockObj.notifyAll();
            }
        }

        public void kill() {
            executeFlag = false;
        }

        @Override
        public void run() {
            Log.error(TAG, "GetUserOfflineMsgThread start...");
            while (executeFlag) {
                try {
                    // Each pass starts with a 2-second pause; an interrupt only shortens that
                    // pause.
                    Thread.sleep(2000);
                } catch (InterruptedException e1) {

                }

                // While the command connection is not CONNECT, the thread waits until
                // CommStateReceiver calls nofityToWork().
                if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {

                    //未连接时等待连接状态变化的通知
                    synchronized (this.lockObj) {
                        try {
                            Log.debug(TAG, TAG + " Wait..");
                            lockObj.wait();
                        } catch (InterruptedException e) {
                        }
                    }
                }
                Log.debug(TAG, TAG + "'s Lock has been Released..");
                long lastTime = 0;
                try {
                    lastTime = MessageStackDAO.getAppMessageLastUpdate();
                } catch (Exception e) {
                    // If the stored timestamp cannot be read, the pass is skipped and the loop
                    // sleeps again without waiting.
                    continue;
                }
                GetOfflineMessageResponse offlineMsgResp = MessageManager.getInstance().getOfflineAppMessage(lastTime);

                if (offlineMsgResp.retCode == 0) {
                    try {
                        for (AppMessage msg : offlineMsgResp.msgList) {
                            //每次需要把最新的AppMessage缓存起来
                            appMsgCache.put(msg.appID, msg);
                            // The cursor moves to the largest sendTime seen: stored 100 with
                            // messages sent at 120 and 150 stores 150.
                            if (msg.sendTime > lastTime)
                                lastTime = msg.sendTime;
                        }
                        MessageStackDAO.setAppMessageLastUpdate(lastTime);
                    } catch (Exception e) {
                        // On failure the pass ends before delivery; entries already cached stay
                        // for the next pass.
                        continue;
                    }
                }
                //从缓存里面取出记录，然后再通知
                Set<Integer> appIdSet = appMsgCache.keySet();
                if (appIdSet.size() > 0) {

                    for (Integer appId : appIdSet) {
                        AppMessage am = appMsgCache.get(appId);
                        // Every cached message is delivered as offline, and the cache is cleared
                        // afterwards so nothing is delivered twice.
                        recievePushAppMsg(am.appID, am, true);
                    }
                    appMsgCache.clear();
                }

                synchronized (this.lockObj) {
                    try {
                        Log.debug(TAG, TAG + " Wait..");
                        // After each fetch the thread blocks until the next CONNECT broadcast, so
                        // there is one fetch pass per connection event.
                        lockObj.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    public class CommStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.info(TAG, TAG + " receive cmdConnStateChange broadcast...");
            // Comparing with == works because deserialised enum constants keep their identity;
            // states other than CONNECT are ignored.
            if (intent.getSerializableExtra("easyMI.cmdConnState")
                    == CommunicatorManagerInterface.ConnState.CONNECT) {
                // Before start() or after stop() there is no thread, and the broadcast is ignored.
                if (messageThread != null) {
                    messageThread.nofityToWork();
                }
            }
        }

    }
}
