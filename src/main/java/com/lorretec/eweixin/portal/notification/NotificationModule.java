/*
 * Singleton that batches chat notifications and posts them to the system NotificationManager.
 * postNotification keeps the latest message per session in savedNotificationMap, and
 * notifyMessageGetEnd later flushes that map, oldest first. The flush decides sound, vibration and
 * whether each entry stays in the shade, where showedNotificationMap caps kept entries at five.
 * init must run first, since it sets the context, the manager, the channel and the receivers, and
 * release undoes them. Receivers send token-checked taps and dismissals to notifyTouchByUser and
 * notifyDelete, and send connectivity and connection-state changes to a handler that shows or
 * hides a network-state popup.
 */
package com.lorretec.eweixin.portal.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.commonUI.NetStateTips;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 状态栏Notification提醒的模块
 */
public class NotificationModule implements ActivityManager.ForeGroundObserver {
    private static final String TAG = "NotificationModule";
    /**
     * Built when the class is first loaded, so the handler field binds to the looper of that
     * thread.
     */
    private static NotificationModule instance = new NotificationModule();
    private NotificationModule(){
    }

    public static NotificationModule getInstance(){
        return instance;
    }
    private InnerReceiver innerReceiver;

    /**
     * 通知对象缓存Map，在数据get结束事件通知后将Map中数据统一提交到系统通知服务中
     */
    private Map<String,NotificationData> savedNotificationMap=new HashMap<>();

    /**
     * 允许显示在通知中心的Notification最大数量
     */
    private static final int MAX_NOTIFICATION=5;

    /**
     * Snapshot of one session's latest message; natural order is by lastUpdate ascending, so
     * sorting puts the oldest first.
     */
    private static final class NotificationData implements Comparable<NotificationData>{
        public String sessionID;
        public long lastUpdate;
        public String title;
        public String msg;
        public Bitmap icon;
        public int iconRes;
        public boolean hideCount;   //是否隐藏消息数

        @Override
        public int compareTo(NotificationData rt) {
            // Difference of the two timestamps cast to int: 1000 against 1500 gives -500, which
            // places the first item earlier.
            return (int)((this.lastUpdate) - (rt.lastUpdate));
        }
        public String toString(){
            // Printed as sessionID@lastUpdate, which is what the showedNotificationMap log shows
            // for each value.
            return sessionID+"@"+lastUpdate;
        }
    }

    /**
     * 通知数据展示Map， 用于限制允许展示在通知中心的最大数量
     */
    private Map<String,NotificationData> showedNotificationMap =new HashMap<>();
    /**
     * Andoid 系统Notification服务
     */
    private NotificationManager NM;

    /**
     * 程序运行Context
     */
    private Context context;

    /**
     * notification ID使用的TAG，每一个sessionID对应一个notification,插入/更新时的ID为sessionID.hashCode()
     */
    private static final String NOTIFICATION_TAG="SESSION";
    /**
     * Actions of the tap and dismiss broadcasts that the notifications' PendingIntents send back
     * to InnerReceiver.
     */
    private static final String ACTION_TOUCH="com.se.kkplus.SESSION_NOTI_TOUCH";
    private static final String ACTION_REMOVE="com.se.kkplus.SESSION_NOTI_REMOVE";
    /**
     * Extra keys for the session ID and for the token that InnerReceiver compares against
     * notificationToken.
     */
    private static final String EXTRA_SESSIONID="SESSIONID";
    private static final String EXTRA_TOKEN="TOKEN";
    /**
     * 本进程内通知Intent的校验标识，用于确认Intent来自本模块创建的通知
     */
    private final String notificationToken = UUID.randomUUID().toString();
    /**
     * Local broadcast channel on which kk.connstate.change arrives; localReceiver is registered on
     * it in init.
     */
    private LocalBroadcastManager localBroadcastManager;
    private InnerLocalReceiver localReceiver;
    /**
     * Set to KK only on API 26 and above; below that it stays null and the builder is given null.
     */
    private String channelId;

    /**
     * Popup for network or connection warnings, created in init; the handler reaches it only after
     * its context check passes.
     */
    private NetStateTips netStateTips;

    /**
     * connState change.
     */
    private static final int CONN_STATE_CHANGE = 6;
    /**
     * Recomputes the popup from scratch on each message, so repeated triggers give the same
     * result. It returns early before init or after release, when context is null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_STATE_CHANGE:
                    if(context == null){
                        return;
                    }
                    // From API 23 the popup is skipped when the app lacks the draw-over-other-apps
                    // permission.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        if(!Settings.canDrawOverlays(context)){
                            return;
                        }
                    }

                    boolean isAppForeGround = ActivityManager.getInstance().isForeGround();
                    Log.debug(TAG, "showNetState >> " + showNetState);

                    // The popup shows only in the foreground after isShowNetState(true) has taken
                    // effect. No network gives the no-network text, a network with the command
                    // connection UN_CONNECT gives the not-connected text, and any other state
                    // hides it.
                    if (isAppForeGround && showNetState) {
                        if (!NetworkUtil.CheckNetWork(context)) {
                            //无网络
                            Log.error(TAG, "executeShowTask - not_Net");
                            netStateTips.executeShowTask(context.getResources().getString(R.string.m01_str_common_not_net_top_popup));
                        } else {
                            if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                                netStateTips.executeShowTask(context.getResources().getString(R.string.m01_str_common_not_conn_top_popup));
                                Log.debug(TAG, "executeShowTask");
                            } else {
                                netStateTips.cancelPopupWindow();
                                Log.debug(TAG, "cancelPopupWindow ");
                            }
                        }
                    } else {
                        // In the background, or with showNetState false, the popup is hidden.
                        netStateTips.cancelPopupWindow();
                    }
                    break;
            }
        }
    };

    /**
     * 初始化通知模块的功能,
     * @param context 当前指定到程序运行的上下文环境
     */
    public void init(Context context){
        // A second init is ignored; release sets context to null, so init can run again after it.
        if(this.context != null){
            return;
        }
        // Keeps the application context, so the singleton holds no shorter-lived context.
        this.context=context.getApplicationContext();
        this.NM=(NotificationManager)this.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Starts with no notification from this app on screen, matching the cleared maps below.
        NM.cancelAll();

        android.util.Log.d(TAG, "sdk = " + Build.VERSION.SDK_INT);
        // Channels exist from API 26; the high-importance KK channel carries lights, vibration and
        // secret lockscreen visibility for every notification built with channelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = "KK";
            NotificationChannel mChannel = new NotificationChannel(channelId, "新消息提醒", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("KK Notification Channel");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.WHITE);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 10, 100, 500});
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NM.createNotificationChannel(mChannel);
        }
        // Both maps are emptied, so nothing from before init is flushed or counted.
        savedNotificationMap.clear();
        this.showedNotificationMap.clear();

        innerReceiver=new InnerReceiver();
        // 注册接收器，主要是监听是接收到(SESSION_NOTI)通知消息广播，
        IntentFilter store = new IntentFilter();
        store.addAction(ACTION_TOUCH);
        store.addAction(ACTION_REMOVE);

        // Connectivity changes share the global receiver with the notification actions;
        // InnerReceiver tells them apart by action.
        store.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.context.registerReceiver(innerReceiver, store);

        // Connection-state changes arrive as the local broadcast kk.connstate.change and lead to
        // the same handler message.
        localBroadcastManager=LocalBroadcastManager.getInstance(context);
        localReceiver = new InnerLocalReceiver();
        IntentFilter localStore = new IntentFilter();
        localStore.addAction("kk.connstate.change");
        localBroadcastManager.registerReceiver(localReceiver,localStore);

        netStateTips = new NetStateTips(context);
        // Registering as a foreground observer makes notifyForeGround re-evaluate the popup when
        // the app enters or leaves the foreground.
        ActivityManager.getInstance().addForeGroundObserver(this);
    }


    /**
     * Whether the network popup may appear; the handler reads it on each CONN_STATE_CHANGE.
     */
    private boolean showNetState=false;

    /**
     * Turning it on takes effect after 2000 ms through the handler, while turning it off is
     * immediate.
     */
    public void isShowNetState(boolean show) {
        if(show){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //delay 2s, in case UNCONNECT -> CONNECTED show notState.
                    showNetState = true;
                }
            }, 2000);
        }else{
            showNetState = false;
        }
    }

    /**
     * 当程序终止时调用此方法，清理内存
     */
    public void release() {
        // Unregisters the global receiver and drops pending popup messages. With NM null
        // afterwards, notifyMessageGetEnd returns at once until init runs again.
        context.unregisterReceiver(innerReceiver);
        handler.removeMessages(CONN_STATE_CHANGE);
        innerReceiver=null;
        context=null;
        NM=null;
        if(localReceiver!=null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }

    /**
     * 当虚弱收到会话端的消息时的提醒 可以提醒多次，信息不一样，sessionId一样
     * @param sessionID     会话ID
     * @param title         标题 方便显示用
     * @param msg           消息
     * @param icon          图标
     */
    public synchronized void postNotification(String sessionID, String title, String msg, Bitmap icon){
        postNotification(sessionID,title,msg,icon,false);
    }


    /**
     * 当虚弱收到会话端的消息时的提醒 可以提醒多次，信息不一样，sessionId一样
     * @param sessionID     会话ID
     * @param title         标题 方便显示用
     * @param msg           消息
     * @param hideCount     是否隐藏消息条数
     */
    public synchronized void postNotification(String sessionID,String title,String msg,Bitmap icon,boolean hideCount){
        android.util.Log.d(TAG, "postNotification("+sessionID+")");
        // Dropped at once when new-message hints are off, or when the PC client is ONLINE and
        // hints while the PC is online are off.
        boolean newMsgHint= UserSettingModule.getInstance().getNewMsgHint();
        if(newMsgHint==false){
            //用户设置关闭了新消息提醒
            return;
        }else{
            User.PCState pcState= UserManager.getInstance().getUserPCState();
            if(pcState==User.PCState.ONLINE){
                //用户的PC端在线
                boolean newMsgHintWhenPCOnline= UserSettingModule.getInstance().getNewMsgHintWhenPCOnline();
                if(newMsgHintWhenPCOnline==false){
                    return;
                }
            }
        }

        NotificationData data=new NotificationData();
        data.lastUpdate=System.currentTimeMillis();
        data.title=title;
        data.msg=msg;
        data.icon=icon;
        data.iconRes=0;
        data.sessionID=sessionID;
        data.hideCount=hideCount;
        // Keyed by session, so a second post for the same session before the flush replaces the
        // first; only the latest message per session is shown.
        savedNotificationMap.put(sessionID,data);
    }

    /**
     * Same gate as above, but the large icon comes from a drawable resource, and hideCount stays
     * false.
     */
    public synchronized void postNotification(String sessionID, String title, String msg, int iconRes){
        android.util.Log.d(TAG, "postNotification("+sessionID+")");
        boolean newMsgHint= UserSettingModule.getInstance().getNewMsgHint();
        if(newMsgHint==false){
            //用户设置关闭了新消息提醒
            return;
        }else{
            User.PCState pcState= UserManager.getInstance().getUserPCState();
            if(pcState==User.PCState.ONLINE){
                //用户的PC端在线
                boolean newMsgHintWhenPCOnline= UserSettingModule.getInstance().getNewMsgHintWhenPCOnline();
                if(newMsgHintWhenPCOnline==false){
                    return;
                }
            }
        }

        NotificationData data=new NotificationData();
        data.lastUpdate=System.currentTimeMillis();
        data.title=title;
        data.msg=msg;
        data.icon=null;
        data.iconRes=iconRes;
        data.sessionID=sessionID;
        savedNotificationMap.put(sessionID,data);
    }




    /**
     * 清除所有Notification
     * PS:一般用于cur app退出以及MainTab0切换到后台时
     */
    public synchronized void clearAllNotification(){
        android.util.Log.e(TAG, "clearAllNotification()");
        // Pending entries in savedNotificationMap are kept and still go out at the next flush.
        __clearAllNotification();
    }

    /**
     * Cancels every notification of this app, forgets which sessions were kept in the shade, and
     * asks DeviceManager to clear third-party ones when a context is set.
     */
    private void __clearAllNotification(){
        if(NM!=null) {
            NM.cancelAll();
        }
        showedNotificationMap.clear();

        if(context != null){
            DeviceManager.getInstance().clearThirdPartyNotification(context);
        }
    }

    /**
     * 当数据接收结束时调用该方法 <br>
     * PS:该方法的作用是将savedNotificationMap集合中的通知数据提交到通知中心
     */
    public synchronized void notifyMessageGetEnd(){
        android.util.Log.d(TAG, "notifyMessageGetEnd()");

        // NM is null before init and after release.
        if(NM==null) {
            //模块未初始化，或已经释放
            return;
        }

        if(savedNotificationMap.size()==0) {
            return;
        }

        // Settings are checked again because they may have changed since the posts; when a check
        // fails, the pending entries are discarded rather than kept.
        boolean newMsgHint = UserSettingModule.getInstance().getNewMsgHint();
        if(newMsgHint&& UserManager.getInstance().getUserPCState() == User.PCState.ONLINE){
            boolean newMsgHintWhenPCOnline= UserSettingModule.getInstance().getNewMsgHintWhenPCOnline();
            if(newMsgHintWhenPCOnline==false){
                savedNotificationMap.clear();
                return;
            }
        }
        else if(newMsgHint == false){
            savedNotificationMap.clear();
            return;
        }

        boolean playSound= UserSettingModule.getInstance().getPlaySoundHint();
        final boolean vibrate= UserSettingModule.getInstance().getVibrateHint();
        // Foreground state decides whether entries stay in the shade (background) or only show
        // briefly (foreground).
        boolean isFront= ActivityManager.getInstance().isForeGround();

        //当前会话ID，当前会话消息数据到来时，不发送通知,TODO 当app在前台运行时，只更新相关数据到界面，不发通知
        String currSessionID= ChatModule.getInstance().getCurrentLocalSessionId();
        android.util.Log.i(TAG, "isFront:"+isFront+",currSessionID:"+currSessionID);

        //将Map中数据复制所新集合，便于排序操作
        List<NotificationData> datas=new ArrayList<>();
        datas.addAll(savedNotificationMap.values());
        // Ascending by lastUpdate, so index 0 is the oldest pending message and the only one that
        // may sound or vibrate.
        Collections.sort(datas);

        // Background with A, B and C at times 100, 200 and 300: A is posted with sound and
        // vibration, B and C silently, and all three stay in the shade. Foreground with A as the
        // open session: A is skipped, and because index 0 was A, B and C are posted silently and
        // each is cancelled after 1.4 s.
        for(int i=0;i<datas.size();i++){
            NotificationData data=datas.get(i);
            if(isFront==true){
                //前台
                if(data.sessionID.equals(currSessionID)==false){
                    if(i==0){
                        //只有前台才在通知栏中提醒，否则直接将消息加入到通知中心
                        showNotification(data,playSound,vibrate,!isFront);
                    }
                    else{
                        //虽然不在通知栏中提醒，但还是需要发送到通知中心的，防止通知中心少通知
                        showNotification(data,false,false,!isFront);
                    }
                }
            }
            else{
                //后台
                if(i==0){
                    //只有后台才在通知栏中提醒，否则直接将消息加入到通知中心
                    showNotification(data,playSound,vibrate,true);
                }
                else{
                    //虽然不在通知栏中提醒，但还是需要发送到通知中心的，防止通知中心少通知
                    showNotification(data,false,false,true);
                }
            }
        }

        // Emptied after the loop, so the next batch starts fresh; shown entries stay tracked in
        // showedNotificationMap.
        savedNotificationMap.clear();
    }

    /**
     * 负责展示通知消息到系统通知中心
     * @param data 通知对象，包含title等信息
     * @param playSound 是否播放提示音
     * @param vibrate 是否震动
     * @param showInCenter 是否加入到通知中心
     */
    private void showNotification(NotificationData data,boolean playSound,boolean vibrate,boolean showInCenter){
        // Runs on the caller's thread inside the synchronized flush, so in the foreground each
        // entry holds the monitor through the 1400 ms sleep below.
        android.util.Log.d(TAG, "showInNotifacationCenter = "+showInCenter);
        Notification notification=this.buildNotification(data,playSound,vibrate,showInCenter);
        //以SessionID 作为ID，保证同一个会话 只有一条消息
        int id=data.sessionID.hashCode();

        // The SESSION tag plus the session hash identifies the notification, so posting the same
        // session again replaces its entry instead of adding one.
        NM.notify(NOTIFICATION_TAG,id,notification);

        if(showInCenter){
            //加入到通知中心
            this.showedNotificationMap.put(data.sessionID,data);
            android.util.Log.e(TAG, "showedNotificationMap:" + this.showedNotificationMap);

            // Each call adds at most one session, so removing the single oldest keeps the count at
            // five. With six kept sessions, the one with the smallest lastUpdate is removed from
            // the map and cancelled.
            if(this.showedNotificationMap.size()>MAX_NOTIFICATION){
                //删除通知中心中的部分旧数据
                String delSessionID=null;
                long delUpdate=0;
                for(NotificationData temp:showedNotificationMap.values()){
                    if(delSessionID==null){
                        delSessionID=temp.sessionID;
                        delUpdate=temp.lastUpdate;
                    }
                    else{
                        if(temp.lastUpdate<delUpdate){
                            delSessionID=temp.sessionID;
                            delUpdate=temp.lastUpdate;
                        }
                    }
                }

                android.util.Log.e(TAG, "delSessionID:" + delSessionID);

                NotificationData removeResult=this.showedNotificationMap.remove(delSessionID);
                //从通知栏中删除
                NM.cancel(NOTIFICATION_TAG, removeResult.sessionID.hashCode());
            }
        }
        else{
            // Not kept in the shade: the notification stays for 1400 ms whatever playSound is,
            // then it is cancelled, which gives a brief banner.
            try{
                if(playSound) {
                    Thread.sleep(1400);
                }
                else{
                    Thread.sleep(1400);
                }
            }catch(InterruptedException e){}
            NM.cancel(NOTIFICATION_TAG, id);
        }
    }

    /**
     * 在不同款式手机上，个性化显示Notification
     * @param data 通知对象，包含title等信息
     * @param playSound 是否播放提示音
     * @param vibrate 是否震动
     * @param showInCenter 是否加入到通知中心
     */
    private Notification buildNotification(NotificationData data,boolean playSound,boolean vibrate,boolean showInCenter){
        // Every notification goes through buildOppoNotification; the flags are only logged here.
        android.util.Log.e(TAG, "playSound:" + playSound + ",vibrate:" + vibrate);

        return buildOppoNotification(data,playSound,vibrate,showInCenter);
    }


    /**
     * 根据OPPO的通知风格，组织Notification数据
     * @param data 通知对象，包含title等信息
     * @param playSound 是否播放提示音
     * @param vibrate 是否震动
     * @param showInCenter 是否加入到通知中心
     */
    private Notification buildOppoNotification(NotificationData data,boolean playSound,boolean vibrate,boolean showInCenter){
        String msg=data.msg;
        // The unread count is maxMessageIndex minus userReadIndex: 12 and 9 turn "hello" into "[3]
        // hello". A count of 1, an unknown session or hideCount leaves the text unchanged.
        ChatSession sessionInfo= ChatModule.getInstance().getSessionInfo(data.sessionID);
        if(sessionInfo!=null){
            int unReadNum=sessionInfo.maxMessageIndex-sessionInfo.userReadIndex;
            if(unReadNum>1 && !data.hideCount){
                msg="["+unReadNum+"] "+msg;
            }
        }

        // channelId is used on API 26 and above; the small icon is the launcher icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(data.title)
                .setContentText(msg)
                .setWhen(data.lastUpdate)
                .setSmallIcon(R.drawable.ic_launcher);
        // DEFAULT_SOUND adds only the default sound; vibration uses the same pattern as the
        // channel.
        if(playSound){
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }

        if(vibrate){
            builder.setVibrate(new long[]{100, 10, 100, 500});
        }

        // A recycled bitmap is skipped, leaving no large icon; the resource is decoded only when
        // there is no bitmap at all.
        if(data.icon!=null){
            if(data.icon.isRecycled()==false) {
                builder.setLargeIcon(data.icon);
            }
        }
        else if(data.iconRes!=0){
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), data.iconRes));
        }

        // Both intents are limited to this package and carry the session ID and notificationToken,
        // which InnerReceiver checks.
        android.content.Intent intent=new android.content.Intent(ACTION_TOUCH);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_SESSIONID,data.sessionID);
        intent.putExtra(EXTRA_TOKEN,notificationToken);
        // The requestCode is the session hashCode, so each session gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent.
        PendingIntent pIntent=PendingIntent.getBroadcast(context, data.sessionID.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pIntent);

        android.content.Intent intent2=new android.content.Intent(ACTION_REMOVE);
        intent2.setPackage(context.getPackageName());
        intent2.putExtra(EXTRA_SESSIONID,data.sessionID);
        intent2.putExtra(EXTRA_TOKEN,notificationToken);
        // Shares the request code with the tap intent, but the action differs, so the two
        // PendingIntents stay separate.
        PendingIntent pIntent2=PendingIntent.getBroadcast(context, data.sessionID.hashCode(), intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setDeleteIntent(pIntent2);

        return builder.build();
    }


    /**
     * 本地广播接收器
     */
    private class InnerLocalReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A kk.connstate.change local broadcast only queues a popup re-evaluation.
            if (intent.getAction().equals("kk.connstate.change")) {
                Log.debug(TAG, "ACTION_CONN_STATE_CHANGE");
                handler.sendEmptyMessage(CONN_STATE_CHANGE);
            }
        }
    }

    /**
     * 私有内部类，负责接收Notification通知栏touch事件以及清除事件
     */
    private class InnerReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            android.util.Log.i(TAG,  "BroadcastReceiver.onReceive("+intent.getAction()+")");

            String action=intent.getAction();
            // Broadcasts without an action are ignored. Tap and dismiss broadcasts must carry this
            // process's token, while connectivity broadcasts need none.
            if(action == null){
                return;
            }
            if((action.equals(ACTION_TOUCH) || action.equals(ACTION_REMOVE))
                    && !notificationToken.equals(intent.getStringExtra(EXTRA_TOKEN))){
                return;
            }
            String sessionID=intent.getStringExtra(EXTRA_SESSIONID);
            android.util.Log.i(TAG, "sessionID:"+sessionID);
            if(action.equals(ACTION_TOUCH)) {
                //用户点击OPPO通知栏
                notifyTouchByUser(sessionID);
            }
            else if(action.equals(ACTION_REMOVE)){
                //用户点击“清除”按钮删除通知
                notifyDelete(sessionID);
            }else if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION)){
                Log.debug(TAG, "ConnectivityManager.CONNECTIVITY_ACTION");
                handler.sendEmptyMessage(CONN_STATE_CHANGE);
            }
        }
    }

    /**
     * 处理从通知中心清除通知的事件
     * @param sessionID 清除项对应的会话ID
     */
    public synchronized void notifyDelete(String sessionID){
        // Only frees the slot under the cap; the notification itself is already gone from the
        // shade.
        showedNotificationMap.remove(sessionID);
    }

    /**
     * 处理用户对NOtification通知栏的点击,负责启动应用界面，并加载将选中的会话发送到APP业务层
     * @param sessionID 指定选中的会话ID
     */
    public synchronized void notifyTouchByUser(String sessionID){
        //启动主页面
        android.content.Intent intent=new android.content.Intent();
        // Opens EntranceActivity; FLAG_ACTIVITY_NEW_TASK lets it start from the application
        // context, and REORDER_TO_FRONT brings an existing instance forward.
        intent.setAction(android.content.Intent.ACTION_MAIN);
        //为Intent设置CATEGORY属性
        intent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);

        intent.setComponent(new android.content.ComponentName(context.getPackageName(),"com.lorretec.eweixin.commonUI.EntranceActivity"));
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                | android.content.Intent.FLAG_ACTIVITY_NEW_TASK);

        context.getApplicationContext().startActivity(intent);

        try {
            // The session is passed on by broadcast, and any failure here is ignored, so the
            // launch above still stands.
            BroadcastSender.getInstance().sendSessionNotifyTouchBC(sessionID);
        }
        catch(Exception e){
        }
    }

    @Override
    public void notifyForeGround(boolean isForeGround) {
        // Entering or leaving the foreground re-evaluates the popup.
        handler.sendEmptyMessage(CONN_STATE_CHANGE);
    }

    public void recallNotification(String sessionID, String newMessage) {
        // Acts only on sessions currently kept in the shade; others are left alone.
        NotificationData data =showedNotificationMap.get(sessionID);
        if(data == null){
            return;
        }

        // Reposts with the stored title and bitmap, the new text and a hidden count, then flushes
        // at once. The settings gate in postNotification still applies, and a session first posted
        // with a resource icon comes back without a large icon.
        postNotification(sessionID, data.title, newMessage, data.icon, true);
        notifyMessageGetEnd();
    }
}
