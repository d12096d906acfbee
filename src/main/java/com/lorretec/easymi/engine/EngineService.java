/*
 * Hosts the engine's cross-process entry point: a bound service whose AIDL stub lets app and
 * plugin processes reach main-process modules for cookies, tokens, app lifecycle, messaging,
 * transfers, contacts, configuration, VPN and face-scan settings. Most stub methods forward
 * straight to a singleton. The few with logic convert contacts into plugin objects, fan shared
 * messages out to sessions, or bridge a contact chooser back through a callback. onCreate
 * initialises the engine components, arms a repeating alarm that restarts the service, and
 * registers a receiver that toggles a foreground notification and relays collect results to
 * listeners registered through the stub.
 */
package com.lorretec.easymi.engine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.selnotix.sangfor.SangforManager;
import com.selnotix.scanFace.ScanFaceController;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.AppProcessCallBack;
import com.lorretec.easymi.aidl.AppServiceCallBack;
import com.lorretec.easymi.aidl.EasyMIAIDL;
import com.lorretec.easymi.aidl.OnCollectResultListener;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.clock.Clock;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.easymi.was.webruntime.Was;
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
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EngineService extends Service {
    private static final String TAG = "System";
    /**
     * The service holds both locks; onDestroy releases each one only when it is non-null.
     */
    PowerManager.WakeLock deviceWakeLock;
    WifiManager.WifiLock deviceWifiLock;
    //每隔五秒监视一次
    public static final long DEAMON_WATCHING_PERIOD = 5000;
     /**
      * Collect-result listeners registered from other processes. RemoteCallbackList tracks them by
      * binder and drops any whose process dies. The receiver below iterates the list only between
      * beginBroadcast and finishBroadcast.
      */
     private RemoteCallbackList<OnCollectResultListener> mListenerList = new RemoteCallbackList<OnCollectResultListener>();

    /**
     * Binder returned from onBind. Calls from other processes arrive on binder threads, so these
     * methods can run concurrently with each other and with the main thread.
     */
    private EasyMIAIDL.Stub EasyMIAidl = new EasyMIAIDL.Stub() {

        @Override
        public void syncSessionCookies(ParcelableMap parcelableMap) throws RemoteException{
            // A null map or null args end the sync silently; nothing is saved or cleared.
            if ( parcelableMap == null ) {
                return;
            }

            Map<String, String> args = parcelableMap.getArgs();

            if ( args == null ) {
                return;
            }

            //url -> cookies
            String keyHostUrl = HttpUtil.getHostString(ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url",""));
            // The lookup key is the host part of the configured OAuth auth URL, so only cookies
            // sent under that host are kept; every other entry in the map is ignored.
            String cookies = args.get(keyHostUrl);

            // A missing or empty cookie string leaves the stored cookies untouched rather than
            // overwriting them with nothing.
            if ( TextUtils.isEmpty(cookies) ) {
                return;
            }

            UserModule.getInstance().saveOauthCookies( EngineService.this , cookies );
            // Only the cookie length is logged, not the cookie text.
            Log.error("FuckingCookie","同步到主进程里的cookie字符串 >> " + cookies.length() );
        }

        @Override
        public ParcelableMap getOauthCookie() throws RemoteException {
            // Mirrors syncSessionCookies: the stored cookie string is returned under the same host
            // key. The map comes back empty, never null, when nothing is stored.
            String keyHost = HttpUtil.getHostString(ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url",""));
            String cookie = UserModule.getInstance().getOauthCookies(EngineService.this);
            ParcelableMap parcelableMap = new ParcelableMap();
            if ( !TextUtils.isEmpty(cookie) ) {
                parcelableMap.put(keyHost,cookie);
            }
            return parcelableMap;
        }

        @Override
        public AppRuntimeInfo getAppRuntimeInfoByCode(String ecode) throws RemoteException {
            return AppManager.getInstance().getAppRuntimeInfoByCode(ecode);
        }

        @Override
        public AppRuntimeInfo getAppRuntimeInfo(String s) throws RemoteException {
            return AppManager.getInstance().getAppRuntimeInfo(s);
        }

        @Override
        public int getCurrentNetType() throws RemoteException {
            // Returns 1 only for ONLINE_LOGIN; every other user state reports 0.
            if(UserModule.getInstance().getUserState() == User.UserState.ONLINE_LOGIN)
                return 1;
            else
                return 0;
        }

        @Override
        public User getCurrentUser() throws RemoteException {
            return UserManager.getInstance().getCurrUser();
        }

        @Override
        public void notifyAppStart(String appId, String appToken, AppProcessCallBack aidlCallBack)
                throws RemoteException {
            //transfer invoke to was。 通知wa宿主进程启动成功
            Was.getInstance().notifyAppStart( appId , appToken , aidlCallBack);
        }

        @Override
        public void notifyAppExit(String appId, boolean b, boolean b1) throws RemoteException {
            Was.getInstance().notifyAppExited(appId, b, b1);
        }

        @Override
        public void notifyAppPause(String appId) throws RemoteException {
            Was.getInstance().notifyAppPaused(appId);
        }

        @Override
        public void notifyAppResume(String appId) throws RemoteException {
            Was.getInstance().notifyAppResume(appId);
        }

        @Override
        public void callApp(String targetAppId, String serviceName, ParcelableMap params, String callBackName)
                throws RemoteException {
            // A null params map is passed on as null args, not as an empty map.
            Map<String, String> args = null;
            if (params != null) {
                args = params.getArgs();
            }
            Was.getInstance().callApp(targetAppId, serviceName, args, callBackName);
        }

        @Override
        public void startApp(String appCode) {
            Was.getInstance().loadApp(appCode);
        }

        @Override
        public void killApp(String appCode) {
            Was.getInstance().killApp(appCode);
        }

        @Override
        public void killAllApp() {
            Was.getInstance().killAllApp();
        }

        @SuppressWarnings("rawtypes")
        @Override
        public SendMessageResp sendMessage(String targetMemberId, byte[] msg, String sessionType, String memberType, ParcelableMap headParams)
                throws RemoteException {
            // headParams must be non-null because its args are read directly; a null throws before
            // the message manager is reached.
            return DEngineInterface.getInstance().getMessageManager().sendMessage(targetMemberId, msg, sessionType, memberType, headParams.getArgs());

        }

        @Override
        public void updateAppBadge(String appId, int badge) throws RemoteException {
            AppModule.getInstance().updateAppBadge(appId, badge);
        }

        @Override
        public int getAppBadge(String appId) throws RemoteException {
            // An unknown app id returns -1, which keeps it distinct from a real badge of 0.
            App app = AppModule.getInstance().getApp(appId);
            if (app != null) {
                return app.getBadge();
            }
            return -1;
        }

        @Override
        public void notifyAppServiceStart(AppServiceCallBack aidlCallBack) throws RemoteException {
            //transfer invoke to was。 通知wa宿主进程启动成功
            Was.getInstance().notifyAppServiceStart(aidlCallBack);
        }

        @Override
        public String[] getRunningApps() {
            String[] appIds = Was.getInstance().getRunningApps();
            return appIds;
        }

        @Override
        public boolean captureAppScreen(String appId, int reqWidth, int reqHeight, String dstfile) {
            return Was.getInstance().captureAppScreen(appId, reqWidth, reqHeight, dstfile);
        }

        @Override
        public void startDownload(String url, String fileName, String fileMark, int threadNum,
                                  String keyHeader, boolean forceDownload, String md5, boolean isAppRes)
                throws RemoteException {
            ProcessTransferSender.getInstance().startDownLoad(url, fileName, fileMark, threadNum, keyHeader, forceDownload, md5, isAppRes);

        }

        @Override
        public void startUpload(String url, String fileName, String keyHeader, ParcelableMap reqData, int type,
                                boolean isNotice) throws RemoteException {
            // reqData must be non-null, since its args are read directly.
            ProcessTransferSender.getInstance().startUpLoad(url, fileName, keyHeader, reqData.getArgs(), type, isNotice);

        }

        @Override
        public void pauseDownload(String keyHeader, String fileUrl) throws RemoteException {
            pauseDownLoad(keyHeader, fileUrl);
        }

        @Override
        public void pauseUpload(String keyHeader, String fileUrl) throws RemoteException {
            pauseUpLoad(keyHeader, fileUrl);
        }

        @Override
        public int[] getTaskFinishPart(String url, String fileName) throws RemoteException {
            return TransferManager.getInstance().getFileTaskFinishPart(url, fileName);
        }

        @Override
        public void stopDownload(String keyHeader, String fileUrl) throws RemoteException {
            stopDownLoad(keyHeader, fileUrl);

        }

        @Override
        public void stopUpload(String fileName, String fileUrl) throws RemoteException {
            // Unlike the other transfer calls, the first argument here is a file name, and it is
            // passed on as TransferManager's first argument.
            stopUpLoad(fileName, fileUrl);
        }

        //获取时钟ID和服务器时间
        @Override
        public String[] getClockTime() throws RemoteException {
            // Index 0 holds the clock ID and index 1 the clock's current time as a decimal string;
            // for example, a now() of 12345 becomes "12345".
            String[] ret = new String[2];
            ret[0] = Clock.getInstance().getID();
            ret[1] = String.valueOf(Clock.getInstance().now());
            return ret;
        }

        //获取当前的SSO_TOKEN
        @Override
        public ParcelableMap getUserToken() throws RemoteException {
            // Wraps UserManager's token map in a ParcelableMap so that it can cross the binder.
            Map<String, String> map = UserManager.getInstance().getUserTokens();
            ParcelableMap pm = new ParcelableMap(map);
            return pm;
        }

        //分享到会话
        @Override
        public boolean sendMsgForward(List<ShareCardMember> mems, List<ShareCardSessionMessage> msgs)
                throws RemoteException {
            // This first pass only logs every member and message pair. mems and msgs must be
            // non-null, or these loops throw.
            for (ShareCardMember mem : mems) {
                for (ShareCardSessionMessage msg : msgs) {
                    Log.debug(TAG, "memberID=" + mem.memberID + " messageType=" + msg.iEContentType
                            + " msgContent=" + msg.content);
                }

            }

            // Collects the stored messages, so every session and message is created before any
            // send starts.
            List<ChatSessionMessage> MSGList = new ArrayList<ChatSessionMessage>();

            // The list is built message by message: for 2 messages and 3 members it holds msg1 for
            // each of the 3 members, then msg2 for each, 6 entries in all.
            for (ShareCardSessionMessage msg : msgs) {//遍历每个消息

                String msgContent = msg.content;//获取消息的内容
                //1.遍历会话。
                for (int i = 0; i < mems.size(); i++) {

                    ShareCardMember mem = mems.get(i);
                    //2. 确认模块
                    mem.type = mem.getChatGroupMemberType(mem.iChatGroupMemberType);
                    EMessageSessionType sesType = EMessageSessionType.P2P;

                    if (mem.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                        sesType = EMessageSessionType.P2P;
                    } else if (mem.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                        sesType = EMessageSessionType.Group;
                    } else if (mem.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                        sesType = EMessageSessionType.Discuss;
                    }

                    // This runs once per member for each message, so with several messages a
                    // member's session is started several times.
                    ChatModule.getInstance().startChatSession(sesType, mem.memberID, mem.name, false);
                    //3. type 转换
                    ChatSessionMessage msg_send = ChatModule.getInstance().createMessage(sesType, mem.memberID, msg.getEContentType(msg.iEContentType), msgContent, 0);


                    //COOL:通过createMessage方法进行构造，然后查询数据库，其实可以直接保存下来
                    msg_send = ChatModule.getInstance().getMessageByLocaMsgIDX(msg_send.localSessionId, msg_send.localMsgID);
                    // The copy re-read by local session id and message id is the one queued for
                    // sending.
                    MSGList.add(msg_send);
                }
            }

            // Sending runs on a new thread so the binder call returns at once. The returned true
            // only means the messages were queued, not delivered, and each send result is only
            // logged.
            Thread thread = new Thread(new Runnable() {
                //依次发送消息。
                @Override
                public void run() {
                    for (int i = 0; i < MSGList.size(); i++) {
                        ChatSessionMessage message = MSGList.get(i);
                        Log.error(TAG, "ChatSessionMessage = " + message.toString());

                        Log.error(TAG, "result = " + ChatModule.getInstance().sendChatMessage(message));//发送消息
                        try {
                            // Waits 300 ms after each send, so the 6-entry example spends about
                            // 1.8 s sleeping. An interrupt only cuts that pause short, and the
                            // loop goes on to the next message.
                            Thread.sleep(300);
                        } catch (InterruptedException e) {

                        }
                    }

                }
            });
            thread.start();
            return true;
        }

        //拼接部门路径，从当前部门逐级向上
        private String buildDeptPath(final HashMap<Integer,DeptInfo> mapDept,DeptInfo dept){
            // Walks parent links from the given department upward and prepends each name with the
            // \003 separator. For example, dept A under B under C yields C\003B\003A. The walk
            // ends when a parent lookup returns null. A null dept returns null, which callers turn
            // into an empty string.
            String path = null;
            DeptInfo tempDept = dept;
            while (tempDept != null ){
                if ( null == path ){
                    path = tempDept.departmentName;
                } else {
                    path = tempDept.departmentName + "\003" + path;
                }

                //获取上级
                tempDept = getDeptFromCacheAndDB(mapDept,tempDept.parentID);
            }

            return path;
        }

        private DeptInfo getDeptFromCacheAndDB(final HashMap<Integer,DeptInfo> cacheMap,int deptId){
            // Checks the per-call cache first, so a department shared by several people or
            // ancestors is loaded from ContactModule only once.
            DeptInfo result = cacheMap.get(deptId);
            if ( null != result ) {
                return result;
            }

            //加入缓存
            result = ContactModule.getInstance().getDepartment(deptId);
            // Only found departments are cached, keyed by their own departmentID. A missing id is
            // queried again on every lookup.
            if ( null != result ) {
                cacheMap.put(result.departmentID,result);
            }

            return result;
        }

        //通过id列表获取人员详情
        @Override
        public List<PersonInfoForPlugin> getContactorDetail(int[] contactIds) throws RemoteException {
            // Ids that have no person are skipped, so the result can be shorter than contactIds
            // and holds no placeholders.
            List<PersonInfoForPlugin> result = new ArrayList<PersonInfoForPlugin>();
            // One cache spans the whole call, so colleagues in the same department reuse its
            // lookup and its ancestor chain.
            HashMap<Integer,DeptInfo> deptCacheMap = new HashMap<Integer, DeptInfo>();
            //1. 根据人员id获取人员对象
            for ( int id : contactIds) {
                //1.1 获取人员对象
                PersonInfo person = ContactModule.getInstance().getPerson(id);
                if ( null != person ){
                    //1.2 获取部门对象
                    DeptInfo dept = getDeptFromCacheAndDB(deptCacheMap,person.departmentID);
                    // A null dept makes buildDeptPath return null at once.
                    String path = buildDeptPath(deptCacheMap,dept);

                    PersonInfoForPlugin personForPlugin = new PersonInfoForPlugin();
                    personForPlugin.id = person.userID;
                    personForPlugin.name = person.userName;
                    // depart holds only the immediate department name, while deptPath holds the
                    // full chain; both become empty strings when unknown.
                    personForPlugin.depart = null == dept ? "" : dept.departmentName;
                    personForPlugin.mobile = person.phone;
                    personForPlugin.email = person.email;
                    personForPlugin.loginName = person.loginName;
                    personForPlugin.signature = person.signature;
                    personForPlugin.position = person.position;
                    personForPlugin.deptPath = null == path ? "" : path ;

                    result.add(personForPlugin);
                }
            }

            return result;
        }

        @Override
        public void chooseContactors(final String appID,final String callbackID, List<String> list,
                                     boolean isShareChecked, int chooseModel) throws RemoteException {
            // Preselected ids become PERSON members. Each entry must parse as an int; a
            // non-numeric id throws NumberFormatException before the chooser is shown.
            ArrayList<ChatGroupMember> choosedMembers = new ArrayList<ChatGroupMember>();
            if (null != list) {
                for (String idString : list) {
                    //1. 获取人员对象
                    int memId = Integer.parseInt(idString);
                    PersonInfo member = ContactModule.getInstance().getPerson(memId);
                    ChatGroupMember chatGroupMember = new ChatGroupMember();
                    chatGroupMember.memberID = memId;

                    // An id with no contact record is still preselected, with an empty name.
                    if ( member == null ) {
                        chatGroupMember.name = "";
                    } else {
                        chatGroupMember.name = member.userName;
                    }

                    chatGroupMember.type = ChatGroupMember.ChatGroupMemberType.PERSON; //指明是P2P类型
                    choosedMembers.add(chatGroupMember);
                }
            }

            //=============================【显示】================================
            ChooseUtil.getInstance().choosePerson(EngineService.this,choosedMembers,isShareChecked,chooseModel);
            // 注册回调，选择完成后处理结果
            ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                // Runs once: the callback removes itself first, so later choices are not delivered
                // to this appID and callbackID.
                @Override
                public void onChooseResult(List<ChatGroupMember> result) {
                    //收到调用后去监听器队列中删除
                    ChooseUtil.getInstance().removeCallBack(this);

                    // A null or empty result still answers the app with an empty list, so the
                    // waiting callbackID gets a reply either way.
                    if ( null == result || result.size() == 0 ) {
                        ArrayList<PersonInfoForPlugin> pluginContacts = new ArrayList<PersonInfoForPlugin>();
                        Was.getInstance().onChooseContactsResult(appID,callbackID,pluginContacts);
                        return;
                    }

                    ArrayList<PersonInfoForPlugin> pluginContacts = new ArrayList<PersonInfoForPlugin>();
                    HashMap<Integer,DeptInfo> deptCacheMap = new HashMap<Integer, DeptInfo>();
                    for (ChatGroupMember member : result) {
                        PersonInfo person = ContactModule.getInstance().getPerson(member.memberID);
                        // Chosen members without a contact record are dropped rather than reported
                        // with blank fields.
                        if (person == null) {
                            continue;
                        }

                        //1.2 获取部门对象
                        int deptId = person.departmentID;
                        DeptInfo dept = getDeptFromCacheAndDB(deptCacheMap,deptId);
                        String path = buildDeptPath(deptCacheMap,dept);


                        //转成给插件的对象
                        PersonInfoForPlugin personinfo = new PersonInfoForPlugin();
                        personinfo.id = person.userID;
                        personinfo.name = person.userName;
                        personinfo.depart = null == dept ? "" : dept.departmentName;
                        personinfo.mobile = person.phone;
                        personinfo.email = person.email;
                        personinfo.loginName = person.loginName;
                        personinfo.signature = person.signature;
                        personinfo.position = person.position;
                        personinfo.deptPath = null == path ? "" : path;

                        pluginContacts.add(personinfo);
                    }
                    Was.getInstance().onChooseContactsResult(appID,callbackID,pluginContacts);
                }
            });
        }

        //获取换肤资源本地位置
        @Override
        public String getSkinResPath(String resUrl) throws RemoteException {

            String path = SkinResManager.getInstance().getSkinResAbsolutePath(resUrl);
            return path;
        }

        //暴露给插件 isUrlReliable方法
        @Override
        public boolean isUrlReliable(String host) throws RemoteException {
            return ConfigManager.getInstance().isUrlReliable(host);
        }

        //暴露给插件 addReliableHttpsUrl方法.
        @Override
        public void addReliableHttpsUrl(String host) throws RemoteException {
            ConfigManager.getInstance().addReliableHttpsUrl(host);
        }

        //暴露给插件 getGlobalConfig方法。
        @Override
        public String getGlobalConfig(String key) throws RemoteException {
            return ConfigManager.getInstance().getGlobalConfig(key);
        }


        //插件调用
        @Override
        public void aidlPluginCall(String appId, String plugin, String action, String paramString,
                                   ParcelableMap params) throws RemoteException {
            // Passes this process's current activity as the plugin's context, together with the
            // raw string and map arguments.
            PluginManager.getInstance().aidlExec(ActivityManager.getInstance().getCurrActivity(), appId, plugin, action, paramString, params);
        }

        //updateVPNConfig方法。
        @Override
        public void updateVPNConfig(VPNInfo vpnInfo) throws RemoteException {

            VPNModule.getInstance().updateVPNConfig(vpnInfo);

        }

        //getVPNConfig方法。
        @Override
        public VPNInfo getVPNConfig() throws RemoteException {

            return VPNModule.getInstance().getVPNConfig();
        }

        //通知连接VPN
        public void notifyMainProcessConnectVPN() throws RemoteException {
            VPNModule.getInstance().notifyMainProcessConnectVPN();
        }

        //通知在主进程中进行收藏功能
        public void doCollectMsg(ShareCardSessionMessage msg, String appID) throws RemoteException {
            CollectModule.getInstance().doCollectMsg(msg, appID);
        }
        
		@Override
		public void registerCollectListener(OnCollectResultListener listener) throws RemoteException
		{
			// The listener is keyed by its binder, so it is removed automatically if its process
			// dies.
			mListenerList.register(listener);
		}

		@Override
		public void unregisterCollectListener(OnCollectResultListener listener) throws RemoteException
		{
			mListenerList.unregister(listener);
		}

		//根据url获取秒认证的token
        @Override
        public String getMatchUrlToken(String url) throws RemoteException {
            return UserManager.getInstance().getMatchUrlToken(url);
        }

        @Override
        public boolean isSSOTokenReady() throws RemoteException {
            // The token counts as ready exactly when UserManager reports that no refresh is
            // needed.
            return !UserManager.getInstance().tokenNeedRefresh();
        }

        /**
         * 执行类似于activity#setResult()方法
         * @param appId
         * @param data
         * @throws RemoteException
         */
        @Override
        public void transferResultData(String appId, ParcelableMap data) throws RemoteException {
            Log.debug(TAG,"transferResultData");
            // data must be non-null, since its args are read directly.
            Was.getInstance().putAppResultData(appId, data.getArgs());
        }

        @Override
        public void downloadApp(String appId, String url, int sourceType) throws RemoteException {
            ProcessTransferSender.getInstance().downloadApp(appId, url, sourceType);
        }

        //获取开发者是否开启清除cookie,即在app启动是执行清除cookie操作
        @Override
        public boolean getClearCookieWhenAppStart() throws RemoteException {
            return DeviceManager.getInstance().getClearCookieWhenAppStart();
        }

        //保存是否开启清除cookie,即在app启动是执行清除cookie操作
        @Override
        public void saveClearCookieWhenAppStart(boolean isClear) throws RemoteException {
            DeviceManager.getInstance().saveClearCookieWhenAppStart(isClear);
        }

        //获取VPN连接状态
        @Override
        public int getVPNConnectStatus() throws RemoteException {
            return VPNModule.getInstance().getVPNConnectStatus();
        }

        //执行vpn登陆
        @Override
        public void doVPNLogin(final String appID, final ParcelableMap params) throws RemoteException {

            Log.debug(TAG, "doVPNLogin");

            // params must be non-null. A missing key gives a null value, which is passed to the
            // login as it is.
            Map<String,String> map = params.getArgs();
            String ipAddress = map.get("vpn_ipAddress");
            String port = map.get("vpn_port");
            String loginName = map.get("vpn_loginName");
            String password = map.get("vpn_password");

            String appActivityClassName = map.get("appActivityName");
            //记录应用的页面,为之后的深信服视图中的启动activity填充依据
            VPNModule.getInstance().setAppActivityClassName(appActivityClassName);

            // Login runs against this process's current activity. Its outcome reaches the app only
            // through the broadcast sent from the listener below.
            Activity currActivity = ActivityManager.getInstance().getCurrActivity();
            VPNModule.getInstance().vpnLogin(currActivity,ipAddress,port,loginName,password,new SangforManager.OnLoginListener(){

                @Override
                public void onLoginProcess(int process) {

                    Log.info(TAG,"onLoginProcess(" + process + ")");

                }

                @Override
                public void onLoginFailed(int errCode, String errInfo) {
                    Log.debug(TAG,"onLoginFailed(" + errCode + "," + errInfo + ")");

                    // Failure broadcasts the error code and text for this appID.
                    BroadcastSender.getInstance().sendOnVpnLoginCallbackBC(appID,errCode,errInfo);
                }

                @Override
                public void onLoginSuccess() {
                    Log.debug(TAG, "onLoginSuccess");

                    // Success is signalled with code 0 and an empty message, so receivers can tell
                    // success only by the code being 0.
                    BroadcastSender.getInstance().sendOnVpnLoginCallbackBC(appID,0,"");
                }
            });

        }

        @Override
        public void tryKeepAppProcessAlive(String appID) throws RemoteException {
            Was.getInstance().tryKeepAppProcessAlive(appID);
        }

        @Override
        public void cancelAppProcessAlive(String appID) throws RemoteException {
            Was.getInstance().cancelAppProcessAlive(appID);
        }

        @Override
        public boolean isOpenScanFace(String eCode) throws RemoteException {
            return ScanFaceController.getInstance().isOpenScanFace(eCode);
        }

        @Override
        public void setOpenScanFace(boolean openInScanFace, String eCode) throws RemoteException {
            ScanFaceController.getInstance().setOpenScanFace(openInScanFace, eCode);
        }

    };

    /**
     * Each of these helpers passes null as TransferManager's last argument, so stub callers get no
     * completion notice through this path.
     */
    private void pauseDownLoad(final String keyHeader, final String fileUrl) {
        TransferManager.getInstance().pauseDownloadAppRes(keyHeader, fileUrl, null);
    }

    private void pauseUpLoad(final String keyHeader, final String fileUrl) {
        TransferManager.getInstance().pauseUploadAppRes(keyHeader, fileUrl, null);
    }

    private void stopUpLoad(final String fileName, final String fileUrl) {
        TransferManager.getInstance().stopUploadAppRes(fileName, fileUrl, null);
    }

    private void stopDownLoad(final String keyHeader, final String fileUrl) {
        TransferManager.getInstance().stopDownloadAppRes(keyHeader, fileUrl, null);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Every client receives the same stub instance.
        return EasyMIAidl;
    }

    @Override
    public void onCreate() {
        Log.info(TAG, "EngineService.onCreate()");
        Context context = this.getApplicationContext();
        //初始化引擎组件
        EngineInitor.getInstance().init(context);
        //初始化应用传输组件
        ProcessTransferSender.getInstance().init(context);
        // Called only to create the singleton during start-up.
        ActivityManager.getInstance();
        ThirdPartyConfigModule.init(context);
        //启动引擎进程通信组件
        CommunicatorManager.getInstance().start(true);
        ((EasyMIApplication) getApplication()).setEngineRead(true);
        //定时拉起引擎服务

        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Restart alarm: each firing calls startService on this class. That recreates the service
        // if it was killed and otherwise just delivers another onStartCommand.
        Intent i = new Intent(this, EngineService.class);
        // Request code 2 with FLAG_UPDATE_CURRENT yields the same PendingIntent every time. The
        // cancel below therefore clears any alarm left by an earlier onCreate before rearming it.
        PendingIntent pi = PendingIntent.getService(this, 2, i, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
        // The first firing is now, then every 20 * 1000 = 20000 ms, waking the device. The
        // platform may batch inexact repeating alarms.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 20 * 1000, pi);

        // The three actions share one receiver, which dispatches on the action string.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.se.kkplus.easyMI.putIconAtNotificationBar");
        filter.addAction("com.se.kkplus.easyMI.removeIconAtNotificationBar");
        filter.addAction("com.se.kkplus.easyMI.aidlCollectResult");// 添加收藏结果

        // Only senders holding kk.permission.bc_secure can deliver these broadcasts. The null
        // handler means onReceive runs on the main thread.
        registerReceiver(fReceiver2, filter, "kk.permission.bc_secure", null);

    }

    @Override
    public int onStartCommand(Intent service, int flag, int startId) {
        // Returns the base Service default, which on current targets asks the system to recreate
        // the service after it is killed.
        return super.onStartCommand(service, flag, startId);
    }

    @Override
    public void onDestroy() {
        Log.info("SystemService", "EngineService.onDestroy()");
        if (deviceWakeLock != null)
            deviceWakeLock.release();

        if (deviceWifiLock != null)
            deviceWifiLock.release();

        // Unregisters the receiver that onCreate registered.
        if (fReceiver2 != null) {
            unregisterReceiver(fReceiver2);
        }

        // The stop broadcast must be sent before the next line, because nothing after that line
        // runs.
        BroadcastSender.getInstance().sendEngineServiceStopBC();
        Integer.parseInt("suicide");     //故意抛出异常以结束进程
    }


    /**
     * Handles the three actions registered in onCreate; any other action falls through untouched.
     */
    private BroadcastReceiver fReceiver2 = new BroadcastReceiver() {

        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            //加入通知栏
            if (intent.getAction().equals(
                    "com.se.kkplus.easyMI.putIconAtNotificationBar")) {
                // Built without a channel id; on Android O and later the channel is attached below
                // before the notification is built.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

                builder
                        .setLargeIcon(
                                BitmapFactory.decodeResource(
                                        context.getResources(),
                                        R.drawable.ic_launcher))
                        .setContentTitle(getText(R.string.m00_app_name))
                        .setContentText(getText(R.string.m00_running))
                        .setTicker(getText(R.string.m00_running))
                        .setWhen(System.currentTimeMillis())
                        .setPriority(NotificationCompat.PRIORITY_HIGH) // 设置该通知优先级
                        .setOngoing(false)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND)
                        .setSmallIcon(R.drawable.icon);

                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm != null) {
                    // Creating a channel that already exists does not add a second one, so
                    // repeating this on every broadcast is harmless.
                    NotificationChannel notificationChannel = new NotificationChannel("kk", "kk_channel", NotificationManager.IMPORTANCE_HIGH);
                    nm.createNotificationChannel(notificationChannel);
                    builder.setChannelId("kk");
                }

                // 创建显式intent
                Intent intent2 = new Intent();
                // 设置Action
                intent2.setAction("android.intent.action.MAIN");
                // 设置Category
                intent2.addCategory("android.intent.category.LAUNCHER");
                // 设置component
                ComponentName cn = new ComponentName(getPackageName(), "com.lorretec.eweixin.commonUI.EntranceActivity");
                // 添加到intent
                intent2.setComponent(cn);
                // The launcher action and category with these flags bring the existing task to the
                // front instead of stacking another entrance screen.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // Request code 0 with no flags, so a matching existing PendingIntent is reused
                // unchanged.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent2, 0);
                builder.setContentIntent(pendingIntent);

                //将服务提升为前台服务，并在状态栏显示图标
                startForeground(2, builder.build());
            } else if(intent.getAction().equals(
                    "com.se.kkplus.easyMI.aidlCollectResult")) {
				
				// beginBroadcast returns the number of live listeners and must be paired with the
				// finishBroadcast below.
				final int beforeBroadcast = mListenerList.beginBroadcast();
                Log.debug(TAG, "通知收藏回调");
                // The result defaults to false when the extra is missing.
                boolean result = intent.getBooleanExtra("com.se.kkplus.eweixin.aidlCollectResult", false);
                for(int k = 0; k < beforeBroadcast; k++)
                {
                    final OnCollectResultListener item = (OnCollectResultListener)mListenerList.getBroadcastItem(k);
                    try
                    {
                        // A RemoteException from a dead listener is swallowed, so the remaining
                        // listeners are still notified.
                        item.OnCollectResult(result);
                    } catch (RemoteException e)
                    {
                    }
                }
                mListenerList.finishBroadcast();
			} else if (intent.getAction().equals("com.se.kkplus.easyMI.removeIconAtNotificationBar")) {
                // Leaves the foreground state and removes the notification posted under id 2.
                stopForeground(true);
            }
        }
    };

}
