/*
 * Builds Android broadcast Intents for engine events (connections, device and user state, chat,
 * groups, "kan", VPN, push, meetings) and sends them to other components. A single eagerly created
 * instance holds one Context, which init must set before any send method runs. Each send method
 * creates an Intent with one of the ACTION_* strings, attaches its arguments under the matching
 * EXTRA_* keys and calls Context.sendBroadcast with the permission "kk.permission.bc_secure".
 * Receivers only get a broadcast if they hold that permission, and they must read extras with the
 * same key constants and value types used here.
 */
package com.lorretec.easymi.engine.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.device.DeviceManager;

/**
 * 对外发送广播管理器
 */
public class BroadcastSender {

    /**
     * Log tag used by every logging send method; sendCommandConnectionStateChangeBC(state, userID)
     * also logs under a second tag.
     */
    private static final String TAG = "Engine.BroadcastSender";

    /**
     * Created by the JVM once, when the class is initialized, so getInstance needs no locking and
     * never returns null; the Context still has to be supplied through init.
     */
    private static BroadcastSender instance = new BroadcastSender();//实例

    /**
     * Null until init runs; every send method dereferences it, so calling a send method before
     * init throws NullPointerException.
     */
    private Context context;//上下文引用
    /**
     * Some actions below are built by concatenating this prefix, e.g.
     * ACTION_MESSAGE_IMAGE_COMPLETE becomes "com.se.kkplus.eweixin.messageImageComplete"; others
     * spell out the same leading text as a literal, so a change here only affects the concatenated
     * ones.
     */
    public final static String ACTION_PREFIX="com.se.kkplus."; //广播的action前缀

    /**
     * Carries no extras; sent by sendEngineReadyBC.
     */
    public final static String ACTION_ENGINE_READY="com.se.kkplus.easyMI.engineReady"; //engine初始化完成

    /**
     * Shared by both sendCommandConnectionStateChangeBC overloads, so a receiver cannot tell from
     * the action alone whether EXTRA_CMDCONN_USERID is present.
     */
    public final static String ACTION_CMDCONN_STATE="com.se.kkplus.easyMI.cmdConnStateChange";//cmd通道状态变化
    public final static String EXTRA_CMDCONN_STATE="easyMI.cmdConnState";//cmd通道状态
    /**
     * Only set by the two-argument overload; receivers of the one-argument form get whatever
     * default they pass to getIntExtra.
     */
    public final static String EXTRA_CMDCONN_USERID="easyMI.cmdConnUserID";

    public final static String ACTION_DATACONN_STATE="com.se.kkplus.easyMI.dataConnStateChange";//data通道状态变化
    public final static String EXTRA_DATACONN_STATE="easyMI.dataConnState";//data通道状态

    public final static String ACTION_DEVICESTATE="com.se.kkplus.easyMI.deviceStateChange";//设备状态变化
    public final static String EXTRA_DEVICESTATE="easyMI.deviceState";//设备状态

    public final static String ACTION_DEVICELOCK="com.se.kkplus.easyMI.deviceLock";//设备已锁定

    public final static String ACTION_DEVICEUNLOCK="com.se.kkplus.easyMI.deviceUnLock";//设备已解锁

    public final static String ACTION_DEVICERESET="com.se.kkplus.easyMI.deviceReset";//设备重置成功
    /**
     * This extra key carries the full "com.se.kkplus.easyMI." lead text, unlike most other EXTRA_
     * keys in this group, so receivers must use this constant rather than rebuild the string.
     */
    public final static String EXTRA_DEVICERESETREASON="com.se.kkplus.easyMI.deviceResetReason";

    public final static String ACTION_ENGINESERVICE_STOP="com.se.kkplus.easyMI.engineServiceStop";//engine service服务停止

    public final static String ACTION_USER_LONGTIME_NOACTION="com.se.kkplus.easyMI.userLongTimeNoAction";//登录用户长时间无操作

    public final static String ACTION_ALLUSERDATACLEAR="com.se.kkplus.easyMI.allUserDataClear";//带有用户信息的数据已清除

    public final static String ACTION_USERSTATE="com.se.kkplus.easyMI.userStateChange";//登录用户状态变化
    public final static String EXTRA_USERSTATE="easyMI.userState";//登录用户状态
    public final static String EXTRA_USERID="easyMI.userID";//登录用户
    public final static String EXTRA_USERREASON="easyMI.userStateChangeReason";//状态变更原因

    public final static String ACTION_PCUSERSTATE="com.se.kkplus.easyMI.pcUserStateChange";//登录用户PC状态变化
    public final static String EXTRA_USERPCSTATE = "easyMI.userPCState";//登录用户PC状态

    public final static String ACTION_PUT_ICON_AT_NOTIFICATION_BAR="com.se.kkplus.easyMI.putIconAtNotificationBar";
    //在通知栏显示图标

    public final static String ACTION_REMOVE_ICON_AT_NOTIFICATION_BAR="com.se.kkplus.easyMI.removeIconAtNotificationBar";
    //在通知栏移除图标


    public final static String ACTION_DEVICE_ROOTED="com.se.kkplus.easyMI.deviceRooted";//该设备已经root

    /**
     * Holds the boolean passed to sendDeviceRootedBC.
     */
    public final static String EXTRA_DEVICE_ROOTED_CAN_USE_FLAG="com.se.kkplus.easyMI.deviceRootedcanuse";



    /** ********以下为EWeixin相关广播消息**********/

    public static final String ACTION_MESSAGE_IMAGE_COMPLETE = BroadcastSender.ACTION_PREFIX+"eweixin.messageImageComplete";   //聊天图片处理完成
    /**
     * Session ID is stored as a String and message ID as an int by sendMessageImageCompleteBC;
     * receivers must use the matching getter types.
     */
    public static final String EXTRA_MESSAGE_IMAGE_COMPLETE_SESSION_ID = "eweixin.messageImageComplete.sessionID";
    public static final String EXTRA_MESSAGE_IMAGE_COMPLETE_MESSAGE_ID = "eweixin.messageImageComplete.messageID";

    public static final String ACTION_CONTACTOR_ICON_CHANGE = BroadcastSender.ACTION_PREFIX+"eweixin.contactorIconChange"; //联系人头像变更
    /**
     * Stored as an int by sendContactorIconChangeBC, whereas EXTRA_FRIEND_ID below is stored as a
     * String.
     */
    public static final String EXTRA_CONTACTOR_ID = "eweixin.contactorIconChange.contactorID";//联系人ID

    public static final String ACTION_SYNC_FRIENDS_FINISH = BroadcastSender.ACTION_PREFIX+"eweixin.syncFriendsFinish"; //好友列表同步完毕

    public static final String ACTION_SINGLE_FRIEND_CHANGE = BroadcastSender.ACTION_PREFIX+"eweixin.singleFriendChange"; //单个好友改变通知
    /**
     * String value set by sendSingleFriendChangeBC.
     */
    public static final String EXTRA_FRIEND_ID = "eweixin.singleFriendChange.friendID";//单个好友改变ID

    public static final String ACTION_NEW_CONCACTOR = BroadcastSender.ACTION_PREFIX+"eweixin.newContactor";  //有新发现好友通知
    /**
     * Int count set by sendNewContactorBC.
     */
    public static final String EXTRA_NEW_CONCACTOR_COUNT = "eweixin.newContactor.count";  //有新发现好友数量

    public static final String ACTION_SESSION_CHANGE = BroadcastSender.ACTION_PREFIX+"eweixin.sessionChange"; //最近会话列表变更
    /**
     * String session ID set by sendSessionChangeBC.
     */
    public static final String EXTRA_SESSION_CHANGE_SESSIONID = "eweixin.sessionChange.sessionID";

    public static final String ACTION_SESSION_CONTENT_CHANGE = BroadcastSender.ACTION_PREFIX+"eweixin.sessionContentChange"; //会话内容变更
    /**
     * Paired with the message ID key below; sendSessionContentChangeBC always sets both.
     */
    public static final String EXTRA_SESSION_CONTENT_CHANGE_SESSION_ID = "eweixin.sessionContentChange.sessionID";
    public static final String EXTRA_SESSION_CONTENT_CHANGE_MESSAGE_ID = "eweixin.sessionContentChange.messageID";

    public static final String ACTION_PUBLIC_SRV_DETAIL_CHANGE = BroadcastSender.ACTION_PREFIX+"eweixin.publicSrvDetailChange"; //公共服务号对象更新
    /**
     * Int service ID set by sendPublicSrvDetailChangeBC.
     */
    public static final String EXTRA_PUBLIC_SRV_DETAIL_CHANGE_SID = "eweixin.publicSrvDetailChange.sid";

    public static final String ACTION_PUBLIC_SRV_ICON_CHANGE = BroadcastSender.ACTION_PREFIX+"eweixin.publicSrvIconChange"; //公共服务号头像更新
    /**
     * Int service ID set by sendPublicSrvIconChangeBC.
     */
    public static final String EXTRA_PUBLIC_SRV_ICON_CHANGE_SID = "eweixin.publicSrvIconChange.sid";

    public static final String ACTION_TEXT_PIC_CHANGE = BroadcastSender.ACTION_PREFIX+"eweixin.textPicChange";//文字中图片变更
    public static final String EXTRA_TEXT_PIC_CHANGE_SESSION_ID = "eweixin.textPicChange.sessionID";
    public static final String EXTRA_TEXT_PIC_CHANGE_MSG_ID = "eweixin.textPicChange.msgID";
    /**
     * The three text-picture keys are all set together by sendTextPicChangeBC: session and hybrid
     * IDs as Strings, message ID as an int.
     */
    public static final String EXTRA_TEXT_PIC_CHANGE_HYBRID_ID = "eweixin.textPicChange.hybridID";

    /**
     * Literal that begins with the same text as ACTION_PREFIX rather than being built from it.
     */
    public static final String ACTION_FRIEND_CYCLE_NEW_MSG="com.se.kkplus.eweixin.friendCycleNewMsg"; //好友圈有新消息
    /**
     * Boolean flag, and the user ID below is a String, both set by sendFriendCyclyNewMessageBC.
     */
    public static final String EXTRA_FRIEND_CYCLE_NEW_MSG_FLAG = "eweixin.friendCycleNewMsg.flag";
    public static final String EXTRA_FRIEND_CYCLE_NEW_MSG_USERID = "eweixin.friendCycleNewMsg.userID";

    /**
     * Both public-service list actions carry no extras.
     */
    public static final String ACTION_CAN_PUBLIC_SRV_CHANGE="com.se.kkplus.eweixin.canPublicSrvChange";
    public static final String ACTION_MY_PUBLIC_SRV_CHANGE="com.se.kkplus.eweixin.myPublicSrvChange";

    public static final String ACTION_CONTACTS_NEW_MSG = "com.se.kkplus.eweixin.contactsNewMsg"; //联系人有未处理消息
    /**
     * Boolean set by sendContactsNewMessageBC.
     */
    public static final String EXTRA_CONTACTS__NEW_MSG_FLAG = "eweixin.contactsNewMsg.flag";

    /**
     * No extras; sent by sendGroupSyncFinishBC.
     */
    public static final String ACTION_GROUP_SYNC_FINISH="com.se.kkplus.eweixin.groupSyncFinish";

    public static final String ACTION_GROUP_PORPERTY_CHANGE="com.se.kkplus.eweixin.groupPropertyChange"; //群组属性变更（群名 公告等）
    /**
     * String group ID set by sendGroupPropertyChangeBC.
     */
    public static final String EXTRA_GROUP_PORPERTY_CHANGE_GROUPID = "eweixin.groupPropertyChange.groupId";

    public static final String ACTION_GROUP_MEMEBER_CHANGE="com.se.kkplus.eweixin.groupMemberChange"; //群成员变更
    /**
     * String group ID set by sendGroupMemberChangeBC.
     */
    public static final String EXTRA_GROUP_MEMBER_CHANGE_GROUPID = "eweixin.groupMemberChange.groupId";

    public static final String ACTION_GROUP_STATE_CHANGE="com.se.kkplus.eweixin.groupStateChange";
    public static final String EXTRA_GROUP_STATE_CHANGE_GROUPID = "eweixin.groupStateChange.groupId";
    /**
     * Int state paired with the String group ID above, both set by sendGroupStateChangeBC.
     */
    public static final String EXTRA_GROUP_STATE_CHANGE_STATE = "eweixin.groupStateChange.state";

    /**
     * This action and the user-config one below carry no extras and are sent without logging.
     */
    public static final String ACTION_REFRESH_CONFIG_FROM_SERVER_SUCC="com.se.kkplus.easyMI.refreshConfigFromServerSucc";

    public static final String ACTION_REFRESH_USER_CONFIG_FROM_SERVER_SUCC="com.se.kkplus.easyMI.refreshUserConfigFromServerSucc";

    public static final String ACTION_USER_NAME_CHANGE = BroadcastSender.ACTION_PREFIX + "eweixin.userNameChange";
    /**
     * Extra keys and action strings are matched separately, so this key sharing text with the
     * action's tail does not collide; the value is the String passed to sendUserNameChangeBC.
     */
    public static final String EXTRA_USER_NAME = "eweixin.userNameChange";

    public static final String ACTION_RECEIVING_STATE_CHANGE = BroadcastSender.ACTION_PREFIX+"eweixin.receivingMsgStateChange";//接收信息状态改变
    /**
     * Boolean set by sendReceivingStateChangeBC.
     */
    public static final String EXTRA_RECEIVING_STATE = "eweixin.receivingMsgState";//接收信息状态

    /**
     * No extras; sent by sendCorpIconChangeBC.
     */
    public static final String ACTION_CORP_ICON_CHANGE= BroadcastSender.ACTION_PREFIX+"eweixin.corpiconChange";//企业头像更新

    /**
     * Sent by sendWASExitBC without logging.
     */
    public final static String ACTION_WAS_EXIT="com.se.kkplus.easyMI.was.exited";//WAS exit

    /**
     * No extras; sent by sendUserSSOTokenUpdateBC.
     */
    public final static String ACTION_USER_SSO_TOKEN_UPDATE="com.se.kkplus.easymi.userSSOTOkenUpdate";//user sso token update

    /**
     * No extras; sent by sendClientNewVersionBC.
     */
    public final static String ACTION_CLIENT_NEW_VERSION="com.se.kkplus.easymi.clientNewVersion";//有新版本通知

    public final static String ACTION_DYNAMIC_TABLE_UPDATE_STATE_CHANGE="com.se.kkplus.eweixin.dynamictableupdate";//动态表更新状态变化
    /**
     * Int state set by sendDynamicTableUpdateStateChangeBC.
     */
    public final static String EXTRA_DYNAMIC_TABLE_STATE="com.se.kkplus.eweixin.dynamictableupdateState";//动态表更新状态

    public final static String ACTION_AIDL_COLLECT_RESULT="com.se.kkplus.easyMI.aidlCollectResult";//外部AIDL发起收藏请求的结果
    /**
     * Boolean result, with the String app ID under the key below, both set by
     * sendAidlCollectResultBC.
     */
    public final static String EXTRA_AIDL_COLLECT_RESULT="com.se.kkplus.eweixin.aidlCollectResult";
    public final static String EXTRA_AIDL_COLLECT_RESULT_APPID="com.se.kkplus.eweixin.aidlCollectResult.appId";

    public final static String ACTION_NEW_SYSNOTIFY_GROUP = BroadcastSender.ACTION_PREFIX+"eweixin.sysnotify.group";
    /**
     * Holds an int code rather than a boolean: sendNewSysnotifyGroupBC maps true to 1 and false to
     * 2.
     */
    public final static String EXTRA_SYSNOTIFY_ISNEW = "com.se.kkplus.eweixin.sysnotify.isnew";

    /** ********以下为WebView相关广播消息********* */
    public final static String ACTION_WEBVIEW_DOWNLOAD="com.se.kkplus.easyMI.webviewDownload";
    /**
     * WebView download keys are short, unprefixed names, so receivers match them as plain
     * literals.
     */
    public final static String EXTRA_URL="url";
    public final static String EXTRA_UA="UserAgent";
    public final static String EXTRA_CONTENT_DESCRIPTION="contentDisposition";
    public final static String EXTRA_MIMETYPE="mimeType";
    public final static String EXTRA_CONTENT_LENGTH="contentLength";
    public final static String EXTRA_COOKIE="cookie";
    public final static String EXTRA_FILENAME="filename";
    /**
     * Same text as the "appID" key that sendOnVpnLoginCallbackBC writes into its Bundle, so either
     * spelling reads that value.
     */
    public final static String EXTRA_APP_ID="appID";

    /** ********以下为VPN相关广播消息*********/

    public final static String ACTION_VPN_LOGIN_CALLBACK="com.se.kkplus.easyMI.OnVpnLoginCallback";//VPN接口OnLoginCallback包装广播

    /** ********以下为Push相关广播消息*********/
    //第三方推送token
    public final static String ACTION_RECEIVE_PUSH_TOKEN="com.se.kkplus.easymi.receivePushToken";
    /**
     * String token set by sendReceivePushTokenBC.
     */
    public final static String EXTRA_PUSH_TOKEN="com.se.kkplus.easymi.thirdPartyPushToken";

    //自动登录账户的绑定
    public final static String ACTION_BING_USER_AUTOMATIC_LOGIN="com.se.kkplus.easyMI.bingUserAutomaticLogin";

    /** ********以下为kan相关广播消息*********/
    public final static String ACTION_KAN_STATE_CHANGE="com.se.kkplus.eweixin.kanstatechange";
    /**
     * Derived from the action, giving "com.se.kkplus.eweixin.kanstatechange.kanid"; its int value
     * is set by sendKanStateChangeBC.
     */
    public final static String EXTRA_KAN_STATE_CHANGE_KANID=ACTION_KAN_STATE_CHANGE+".kanid";

    /**
     * No extras; sent by sendMultiKanStateChangeBC.
     */
    public final static String ACTION_MUTIL_KAN_STATE_CHANGE="com.se.kkplus.eweixin.multikanstatechange";

    /**
     * No extras; sent by sendKanSyncFinishBC.
     */
    public final static String ACTION_KAN_SYNC_FINISH="com.se.kkplus.eweixin.kansyncfinish";
    public final static String ACTION_KAN_RECEIVERS_CHANGEE="com.se.kkplus.eweixin.kanreceiverchange";
    /**
     * Derived the same way, giving "com.se.kkplus.eweixin.kanreceiverchange.kanid"; its int value
     * is set by sendKanReceiverChangeBC.
     */
    public final static String EXTRA__KAN_RECEIVERS_CHANGEE_KANID=ACTION_KAN_RECEIVERS_CHANGEE+".kanid";

    //会议刷新数据
    public final static String ACTION_REFRESH_MEETING_LIST_DATA="com.se.kkplus.refresh_meeting_list_data";

    /**
     * No send method for this action here; its result key follows.
     */
    public final static String ACTION_SRMETTING_RESULT="com.se.kkplus.easyMI.srMettingResult";
    public final static String EXTRA_SRMETTING_RESULT="com.se.kkplus.eweixin.srMettingResult";

    /**
     * Private so that the static instance is the only one; callers go through getInstance.
     */
    private BroadcastSender() {
    }

    /**
     * Returns the eagerly created singleton; it is usable for sending only after init has stored a
     * Context.
     */
    public static BroadcastSender getInstance() {
        return instance;
    }

    /**
     * Must run before any send method. A later call replaces the stored Context, and all following
     * broadcasts go out through the new one.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 发送Engine初始化完成广播
     */
    public void sendEngineReadyBC() {
        // No extras are attached, so receivers react to the action alone.
        Log.info(TAG, "sendEngineReadyBC()");
        Intent intent = new Intent(ACTION_ENGINE_READY);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 发送CommandConnection状态变更广播
     *
     * @param state
     */
    public void sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState state) {
        // Logs the state through string concatenation, so a null state prints as "null" here and
        // is then stored as a null extra.
        Log.info(TAG, "sendCommandConnectionStateChangeBC(" + state + ")");
        Intent intent = new Intent(ACTION_CMDCONN_STATE);
        intent.putExtra(EXTRA_CMDCONN_STATE, state);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * Same action and state extra as the one-argument overload, plus the int user ID, so receivers
     * can tell which user's command connection changed.
     */
    public void sendCommandConnectionStateChangeBC(CommunicatorManagerInterface.ConnState state , int userID) {
        Log.info(TAG, "sendCommandConnectionStateChangeBC(" + state + ")");
        // Extra log line under the "connection_test" tag, in addition to the class tag above.
        Log.info("connection_test", "sendCommandConnectionStateChangeBC(" + state + ")");
        Intent intent = new Intent(ACTION_CMDCONN_STATE);
        intent.putExtra(EXTRA_CMDCONN_STATE, state);
        intent.putExtra(EXTRA_CMDCONN_USERID,userID);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 发送DataConnection状态变更广播
     *
     * @param state
     */
    public void sendDataConnectionStateChangeBC(CommunicatorManagerInterface.ConnState state) {
        // Data-channel counterpart of the command-channel broadcast; it has only the state extra
        // and no user ID.
        Log.info(TAG, "sendDataConnectionStateChangeBC(" + state + ")");
        Intent intent = new Intent(ACTION_DATACONN_STATE);
        intent.putExtra(EXTRA_DATACONN_STATE, state);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 发送设备状态变更广播
     *
     * @param state
     */
    public void sendDeviceSatateChangeBC(DeviceManagerInterface.DeviceAuthedFlag state) {
        // The flag goes in as an object extra under EXTRA_DEVICESTATE, so receivers read it back
        // with the matching object getter.
        Log.info(TAG, "sendDeviceSatateChangeBC(" + state + ")");
        Intent intent = new Intent(ACTION_DEVICESTATE);
        intent.putExtra(EXTRA_DEVICESTATE, state);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 发送设备已锁定广播
     */
    public void sendDeviceLockBC(){
        // Lock and unlock are separate actions with no extras, so receivers register for each one
        // separately.
        Log.info(TAG,"sendDeviceLockBC()");
        Intent intent=new Intent(ACTION_DEVICELOCK);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 发送设备已解锁广播
     */
    public void sendDeviceUnLockBC(){
        Log.info(TAG,"sendDeviceUnLockBC()");
        Intent intent=new Intent(ACTION_DEVICEUNLOCK);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 发送设备重置广播
     * @param reason
     */
    public void sendDeviceResetBC(DeviceManager.DeviceResetReason reason){
        // Calls reason.name() before building the Intent, so reason must be a non-null enum
        // constant or this line throws NullPointerException and nothing is broadcast.
        Log.info(TAG,"sendDeviceResetBC("+reason.name()+")");
        Intent intent=new Intent(ACTION_DEVICERESET);
        intent.putExtra(EXTRA_DEVICERESETREASON,reason);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 通知EngineService被停止
     */
    public void sendEngineServiceStopBC(){
        // No extras; sent when the engine service is stopping.
        Log.info(TAG,"sendEngineServiceStopBC()");
        Intent intent=new Intent(ACTION_ENGINESERVICE_STOP);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 通知长时间无操作广播
     */
    public void sendUserLongTimeNoActionBC(){
        // No extras; receivers act on the action alone.
        Log.info(TAG,"sendUserLongTimeNoActionBC()");
        Intent intent=new Intent(ACTION_USER_LONGTIME_NOACTION);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 通知带有用户信息的数据已清除
     */
    public void sendAllUserDataClearBC(){
        // No extras; marks that data tied to user information has been removed.
        Log.info(TAG,"sendAllUserDataClearBC()");
        Intent intent=new Intent(ACTION_ALLUSERDATACLEAR);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 发送用户状态变更广播
     *
     * @param state
     */
    public void sendUserSatateChangeBC(User.UserState state, User.StateChangeReason reason , int userIc) {
        // The only user-state broadcast here that logs nothing. It attaches state, reason and the
        // int user ID under three separate keys, and all three are always set together.
        Intent intent = new Intent(ACTION_USERSTATE);
        intent.putExtra(EXTRA_USERSTATE, state);
        intent.putExtra(EXTRA_USERREASON,reason);
        intent.putExtra(EXTRA_USERID,userIc);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 发送用户PC状态变更广播
     *
     * @param state
     */
    public void sendUserPCSatateChangeBC(User.PCState state) {
        // Like sendDeviceResetBC, calling name() means a null state throws before any broadcast
        // goes out.
        Log.info(TAG, "sendUserPCSatateChangeBC(" + state.name() + ")");
        Intent intent = new Intent(ACTION_PCUSERSTATE);
        intent.putExtra(EXTRA_USERPCSTATE, state);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendPutIconAtNotificationBarBC(){
        // The put and remove notification-bar actions carry no extras; the receiver decides what
        // to show.
        Log.info(TAG, "sendPutIconAtNotificationBarBC()");
        Intent intent = new Intent(ACTION_PUT_ICON_AT_NOTIFICATION_BAR);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendRemoveIconAtNotificationBarBC(){
        Log.info(TAG, "sendRemoveIconAtNotificationBarBC()");
        Intent intent = new Intent(ACTION_REMOVE_ICON_AT_NOTIFICATION_BAR);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendDeviceRootedBC(boolean flag){
        // The boolean passed in goes under EXTRA_DEVICE_ROOTED_CAN_USE_FLAG, and the log line does
        // not record it.
        Log.info(TAG,"sendDeviceRootedBC()");
        Intent intent=new Intent(ACTION_DEVICE_ROOTED);
        intent.putExtra(EXTRA_DEVICE_ROOTED_CAN_USE_FLAG,flag);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /* **************以下EWeixin相关广播消息**************/

    /**
     * 同步好友完成
     */
    public void sendSyncFriendsFinishBC(){
        // No extras; announces that the friend list sync has ended.
        Log.info(TAG, "sendSyncFriendsFinishBC()");
        Intent intent = new Intent(ACTION_SYNC_FRIENDS_FINISH);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 联系人头像变更广播
     */
    public void sendContactorIconChangeBC(int contactorID){
        // The ID is an int here, so receivers must call getIntExtra, not getStringExtra.
        Log.info(TAG, "sendContactorIconChangeBC()");
        Intent intent = new Intent(ACTION_CONTACTOR_ICON_CHANGE);
        intent.putExtra(EXTRA_CONTACTOR_ID,contactorID);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 单个好友改变通知
     * @param contactorID
     */
    public void sendSingleFriendChangeBC(String contactorID){
        // The contactor ID is sent as a String under EXTRA_FRIEND_ID, unlike the int ID in
        // sendContactorIconChangeBC.
        Log.info(TAG, "sendSingleFriendChangeBC()");
        Intent intent = new Intent(ACTION_SINGLE_FRIEND_CHANGE);
        intent.putExtra(EXTRA_FRIEND_ID,contactorID);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * Sends the number of newly found contacts as an int; for example, count 3 arrives as
     * getIntExtra(EXTRA_NEW_CONCACTOR_COUNT, default) == 3.
     */
    public void sendNewContactorBC(int count){
        Log.info(TAG, "sendSingleFriendChangeBC()");
        Intent intent = new Intent(ACTION_NEW_CONCACTOR);
        intent.putExtra(EXTRA_NEW_CONCACTOR_COUNT,count);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 最近会话列表变更
     * @param sessionID
     */
    public void sendSessionChangeBC(String sessionID){
        // The session ID goes through unchanged, so a null argument arrives as a missing String
        // extra.
        Log.info(TAG, "sendSessionChangeBC()");
        Intent intent = new Intent(ACTION_SESSION_CHANGE);
        intent.putExtra(EXTRA_SESSION_CHANGE_SESSIONID,sessionID);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 会话内容变更
     * @param sessionId
     * @param messageId
     */
    public void sendSessionContentChangeBC(String sessionId, int messageId){
        // Carries both the String session ID and the int message ID, so a receiver can refresh a
        // single message in one session.
        Log.info(TAG, "sendSessionContentChangeBC()");
        Intent intent = new Intent(ACTION_SESSION_CONTENT_CHANGE);
        intent.putExtra(EXTRA_SESSION_CONTENT_CHANGE_SESSION_ID,sessionId);
        intent.putExtra(EXTRA_SESSION_CONTENT_CHANGE_MESSAGE_ID,messageId);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendMessageImageCompleteBC(String sessionId, int messageId){
        // Same argument shapes as sendSessionContentChangeBC but under a different action and
        // different keys, so receivers of one do not get the other.
        Log.info(TAG, "sendMessageImageCompleteBC()");
        Intent intent = new Intent(ACTION_MESSAGE_IMAGE_COMPLETE);
        intent.putExtra(EXTRA_MESSAGE_IMAGE_COMPLETE_SESSION_ID,sessionId);
        intent.putExtra(EXTRA_MESSAGE_IMAGE_COMPLETE_MESSAGE_ID,messageId);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 公共服务号对象更新
     * @param sid
     */
    public void sendPublicSrvDetailChangeBC(int sid){
        // Int service ID; the icon variant below uses a separate action and key for the same kind
        // of ID.
        Log.info(TAG, "sendPublicSrvDetailChangeBC()");
        Intent intent = new Intent(ACTION_PUBLIC_SRV_DETAIL_CHANGE);
        intent.putExtra(EXTRA_PUBLIC_SRV_DETAIL_CHANGE_SID,sid);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 公共服务号头像更新
     * @param sid
     */
    public void sendPublicSrvIconChangeBC(int sid){
        Log.info(TAG, "sendPublicSrvIconChangeBC()");
        Intent intent = new Intent(ACTION_PUBLIC_SRV_ICON_CHANGE);
        intent.putExtra(EXTRA_PUBLIC_SRV_ICON_CHANGE_SID,sid);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendCanPublicSrvChangeBC(){
        // This method and sendMyPublicSrvChangeBC send bare actions with no identifying extras, so
        // receivers reload the whole list.
        Log.info(TAG, "sendCanPublicSrvChangeBC()");
        Intent intent=new Intent(ACTION_CAN_PUBLIC_SRV_CHANGE);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendMyPublicSrvChangeBC(){
        Log.info(TAG, "sendMyPublicSrvChangeBC()");
        Intent intent=new Intent(ACTION_MY_PUBLIC_SRV_CHANGE);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendTextPicChangeBC(String sessionId, int msgId, String hybridId){
        // Logs all three IDs, so they appear in the log even when a receiver ignores some of them.
        Log.info(TAG, "sendTextPicChangeBC sessionID >> " + sessionId + " msgID >> " + msgId + " hybridID >> " + hybridId);
        Intent intent = new Intent(ACTION_TEXT_PIC_CHANGE);
        intent.putExtra(EXTRA_TEXT_PIC_CHANGE_SESSION_ID,sessionId);
        intent.putExtra(EXTRA_TEXT_PIC_CHANGE_MSG_ID,msgId);
        intent.putExtra(EXTRA_TEXT_PIC_CHANGE_HYBRID_ID,hybridId);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendFriendCyclyNewMessageBC(boolean flag, String userId) {
        // The userId is a String here, while the user IDs in the user-state broadcasts are ints.
        Log.info(TAG, "sendFriendCyclyNewMessageBC flag >> " + flag + " userID >> " + userId);
        Intent intent = new Intent(ACTION_FRIEND_CYCLE_NEW_MSG);
        intent.putExtra(EXTRA_FRIEND_CYCLE_NEW_MSG_FLAG,flag);
        intent.putExtra(EXTRA_FRIEND_CYCLE_NEW_MSG_USERID, userId);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendContactsNewMessageBC(boolean flag) {
        // The single boolean flag tells receivers whether contacts have unhandled messages.
        Log.info(TAG, "sendContactsNewMessageBC flag >> " + flag);
        Intent intent = new Intent(ACTION_CONTACTS_NEW_MSG);
        intent.putExtra(EXTRA_CONTACTS__NEW_MSG_FLAG,flag);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendClientNewVersionBC() {
        // No version details are attached; receivers only learn that a newer client exists.
        Log.info(TAG, "sendClientNewVersionBC");
        Intent intent = new Intent(ACTION_CLIENT_NEW_VERSION);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    //////////////////群聊广播//////////////////////////////////

    public void sendGroupSyncFinishBC(){
        // No extras; signals the end of the group sync.
        Log.info(TAG, "sendGroupSyncFinishBC");
        Intent intent = new Intent(ACTION_GROUP_SYNC_FINISH);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendGroupPropertyChangeBC(String groupId){
        // Group IDs are Strings throughout the group broadcasts.
        Log.info(TAG, "sendGroupPropertyChangeBC groupId >> " + groupId);
        Intent intent = new Intent(ACTION_GROUP_PORPERTY_CHANGE);
        intent.putExtra(EXTRA_GROUP_PORPERTY_CHANGE_GROUPID, groupId);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendGroupMemberChangeBC(String groupId){
        // Same String group ID shape as the property change, under its own action and key.
        Log.info(TAG, "sendGroupMemberChangeBC groupId >> " + groupId);
        Intent intent = new Intent(ACTION_GROUP_MEMEBER_CHANGE);
        intent.putExtra(EXTRA_GROUP_MEMBER_CHANGE_GROUPID, groupId);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendGroupStateChangeBC(String groupId, int state){
        // The int state goes with the group ID; what the values mean is up to the caller and
        // receiver.
        Log.info(TAG, "sendGroupMemberChangeBC groupId >> " + groupId + " state >> " + state);
        Intent intent = new Intent(ACTION_GROUP_STATE_CHANGE);
        intent.putExtra(EXTRA_GROUP_STATE_CHANGE_GROUPID, groupId);
        intent.putExtra(EXTRA_GROUP_STATE_CHANGE_STATE, state);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendUserNameChangeBC(String userName) {
        // The user name is sent as a String under EXTRA_USER_NAME.
        Log.info(TAG, "sendUserNameChangeBC userName >> " + userName);
        Intent intent = new Intent(ACTION_USER_NAME_CHANGE);
        intent.putExtra(EXTRA_USER_NAME, userName);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendWASExitBC() {
        // Sent without a log line, unlike most send methods.
        Intent intent = new Intent(ACTION_WAS_EXIT);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendRefreshConfigFromServerSuccBC() {
        // Global config refresh; the per-user variant below uses a separate action.
        Intent intent = new Intent(ACTION_REFRESH_CONFIG_FROM_SERVER_SUCC);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendRefreshUserConfigFromServerSuccBC(){
        // No extras and no log line.
        Intent intent = new Intent(ACTION_REFRESH_USER_CONFIG_FROM_SERVER_SUCC);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

   // ReceivingMsgStateChanage
    public void sendReceivingStateChangeBC(boolean stateFlag) {
        // Sends the boolean receiving state directly, not an enum or int.
        Log.info(TAG, "sendReceivingStateChangeBC stateFlag >> " + stateFlag);
        Intent intent = new Intent(ACTION_RECEIVING_STATE_CHANGE);
        intent.putExtra(EXTRA_RECEIVING_STATE, stateFlag);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendCorpIconChangeBC(){
        // No extras; receivers reload the company icon themselves.
        Log.info(TAG, "sendCorpIconChangeBC");
        Intent intent = new Intent(ACTION_CORP_ICON_CHANGE);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendUserSSOTokenUpdateBC(){
        // No token is attached; receivers fetch the updated token elsewhere.
        Log.info(TAG, "sendUserSSOTokenUpdateBC");
        Intent intent = new Intent(ACTION_USER_SSO_TOKEN_UPDATE);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendReceivePushTokenBC(String token){
        // The token goes in the Intent and reaches every receiver holding the permission, but the
        // log line leaves it out.
        Log.info(TAG, "sendReceivePushTokenBC");
        Intent intent = new Intent(ACTION_RECEIVE_PUSH_TOKEN);
        intent.putExtra(EXTRA_PUSH_TOKEN,token);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendDynamicTableUpdateStateChangeBC(int dynamicTableUpdateState) {
        // Int update state under EXTRA_DYNAMIC_TABLE_STATE.
        Log.info(TAG, "sendDynamicTableUpdateStateChangeBC state >> " + dynamicTableUpdateState);
        Intent intent = new Intent(ACTION_DYNAMIC_TABLE_UPDATE_STATE_CHANGE);
        intent.putExtra(EXTRA_DYNAMIC_TABLE_STATE, dynamicTableUpdateState);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendAidlCollectResultBC(boolean result, String appId) {
        // Carries the boolean outcome and the requesting app ID, so a receiver can match the
        // result to its own request.
        Log.info(TAG, "sendAidlCollectResultBC()");
        Intent intent = new Intent(ACTION_AIDL_COLLECT_RESULT);
        intent.putExtra(EXTRA_AIDL_COLLECT_RESULT, result);
        intent.putExtra(EXTRA_AIDL_COLLECT_RESULT_APPID, appId);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendNewSysnotifyGroupBC(boolean isNew){
        Log.info(TAG, "sendNewSysnotifyGroupBC()");
        Intent intent = new Intent(ACTION_NEW_SYSNOTIFY_GROUP);
        // Maps the boolean to an int code, for example isNew=false gives 2 and isNew=true gives 1,
        // so receivers must use getIntExtra and compare against these two values.
        intent.putExtra(EXTRA_SYSNOTIFY_ISNEW, isNew?1:2);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendOnVpnLoginCallbackBC(String appId,int errCode,String errMsg) {
        // Unlike the other methods, this one fills a Bundle with literal keys and merges it with
        // putExtras. Receivers therefore read "appID", "errMsg" (Strings) and "errCode" (int)
        // straight from the Intent extras.
        Log.info(TAG, "sendOnVpnLoginCallbackBC()");
        Intent intent = new Intent(ACTION_VPN_LOGIN_CALLBACK);
        Bundle bundle=new Bundle();
        bundle.putString("appID",appId);
        bundle.putString("errMsg",errMsg);
        bundle.putInt("errCode",errCode);
        intent.putExtras(bundle);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendBingUserAutomaticBC(){
        // No extras; the action alone signals the automatic-login account binding.
        Log.info(TAG, "sendBingUserAutomaticBC()");
        Intent intent = new Intent(ACTION_BING_USER_AUTOMATIC_LOGIN);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendKanStateChangeBC(int kanId){
        // The kan ID goes under the key derived from this action's string.
        Log.info(TAG, "sendKanStateChangeBC()");
        Intent intent = new Intent(ACTION_KAN_STATE_CHANGE);
        intent.putExtra(EXTRA_KAN_STATE_CHANGE_KANID,kanId);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendMultiKanStateChangeBC(){
        // Bare action with no IDs, for changes that touch more than one kan at once.
        Log.info(TAG, "sendMultiKanStateChangeBC()");
        Intent intent = new Intent(ACTION_MUTIL_KAN_STATE_CHANGE);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }


    public void sendKanSyncFinishBC(){
        // No extras; signals the end of the kan sync.
        Log.info(TAG, "sendKanSyncFinishBC()");
        Intent intent = new Intent(ACTION_KAN_SYNC_FINISH);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    public void sendKanReceiverChangeBC(int kanId){
        // Int kan ID under the key derived from ACTION_KAN_RECEIVERS_CHANGEE.
        Log.info(TAG, "sendKanReceiverChangeBC()");
        Intent intent = new Intent(ACTION_KAN_RECEIVERS_CHANGEE);
        intent.putExtra(EXTRA__KAN_RECEIVERS_CHANGEE_KANID, kanId);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    //刷新meeting数据
    public void sendRefreshMeetingListData(){
        // No extras; receivers reload the meeting list on their own.
        Log.info(TAG,"sendRefreshMeetingListData");
        Intent intent=new Intent(ACTION_REFRESH_MEETING_LIST_DATA);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

}
