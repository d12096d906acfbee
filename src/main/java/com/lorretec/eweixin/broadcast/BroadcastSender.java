/*
 * Holds one process-wide sender that turns app events into Android broadcasts, such as sync
 * completions, contact, mail and session changes, plugin changes, downloads and offline-push
 * clicks. Each action string is built under a shared prefix, and the public extra keys let
 * receivers read the payload back. init must run with a Context before any send method, because
 * every send uses the stored context or LocalBroadcastManager, and both stay null until then. Most
 * sends go system-wide through Context.sendBroadcast, limited to receivers holding the secure
 * permission. The desk edit-mode and deleted-favourite-app sends stay inside the process through
 * LocalBroadcastManager.
 */
package com.lorretec.eweixin.broadcast;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lorretec.common.log.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class BroadcastSender
{

    /**
     * Log tag passed to every Log call in this class.
     */
    private static final String     TAG                                  = "EWeixin.BroadcastSender";

    /**
     * 发送广播所需的权限
     */
    private static final String     PERMISSION_BC_SECURE                 = "kk.permission.bc_secure";

    /**
     * Every ACTION_ constant is this prefix plus a suffix, so a receiver's IntentFilter must use
     * the full string, e.g. "com.se.kkplus.featurePluginChange" for ACTION_FEATURE_PLUGIN_CHANGE.
     */
    public static final String      ACTION_PREFIX                        = "com.se.kkplus.";
    /**
     * Created eagerly when the class loads; its context and localBroadcastManager remain null
     * until init is called.
     */
    private static BroadcastSender  instance                             = new BroadcastSender();
    /**
     * Context passed to init; it stays referenced by the static instance for as long as the class
     * is loaded.
     */
    private Context                 context;
    /**
     * Obtained in init from the same Context; only the two in-process sends use it.
     */
    private LocalBroadcastManager   localBroadcastManager;
    /**
     * 特色插件变化
     */
    public static final String      ACTION_FEATURE_PLUGIN_CHANGE         = ACTION_PREFIX + "featurePluginChange";
    /**
     * Sent with no extras once feature plugin synchronisation ends.
     */
    public static final String      ACTION_SYNC_FEATURE_PLUGIN_END       = ACTION_PREFIX + "syncFeaturePluginEnd";
    /**
     * Extra key for the plugin code carried by ACTION_FEATURE_PLUGIN_CHANGE.
     */
    public static final String      EXTRA_PLUGIN_CODE                    = "plugin_code";

    /**
     * 只有常用联系人变化
     */
    public static final String      ACTION_ONLY_FEQUENT_CONTACTOR_CHANGE = ACTION_PREFIX + "onlyfequentContactorChange";
    /**
     * 常用联系人改变 包括常用和联系人
     */
    public static final String      ACTION_FEQUENT_CONTACTOR_CHANGE      = ACTION_PREFIX + "fequentContactorChange";
    /**
     * 常用联系人改变 的传递的联系人ID
     */
    public static final String      EXTRA_FEQUENT_CONTACTOR_CHANGE_CID   = ACTION_FEQUENT_CONTACTOR_CHANGE + ".cid";
    /**
     * 常用联系人改变 的传递常用标识
     */
    public static final String      EXTRA_FEQUENT_CONTACTOR_CHANGE_IS_FEQUENT = ACTION_FEQUENT_CONTACTOR_CHANGE + ".isFequent";

    /**
     * 常用联系人信息同步完成广播
     */
    public static final String      ACTION_FEQUENT_CONTACTOR_SYNC_FINISH = ACTION_PREFIX + "fequentContactorSyncFinish";

    /**
     * 联系人信息同步完成广播
     */
    public static final String      ACTION_CONTACTOR_SYNC_FINISH         = ACTION_PREFIX + "contactorSyncFinish";
    /**
     * 联系人名称同步完成广播
     */
    public static final String      ACTION_CONTACTOR_NAME_SYNC_FINISH    = ACTION_PREFIX + "contactorNameSyncFinish";
    /**
     * Despite the name, this is the extra key under which sendContactorNameSyncFinishBC stores its
     * Integer list; receivers read it with getIntegerArrayListExtra.
     */
    public static final String      PERSON_NAME                          = "personName";

    /**
     * 部门信息同步完成广播
     */
    public static final String      ACTION_DEPARTMENT_SYNC_FINISH        = ACTION_PREFIX + "departmentSyncFinish";

    /**
     * 部门成员信息同步完成广播
     */
    public static final String      ACTION_DEPTMEMBER_SYNC_FINISH        = ACTION_PREFIX + "deptMemberSyncFinish";

    /**
     * 会话中的特殊提示
     */
    public static final String      ACTION_MSG_SPECIAL_HINT              = ACTION_PREFIX + "specialHint";
    /**
     * 会话中特殊提示的传递的字符串
     */
    public static final String      EXTRA_MSG_SPECIAL_HINT               = ACTION_MSG_SPECIAL_HINT + "_str";

    /**
     * 邮件信息发生变化
     */
    public static final String      ACTION_MAIL_DATA_CHANGE              = ACTION_PREFIX + "mailChange";
    /**
     * 邮箱信息命令变化的 邮箱UID
     */
    public static final String      EXTRA_MAIL_UID                       = "mailUID";
    /**
     * 邮箱修改类型
     */
    public static final String      EXTRA_MAIL_CHANGE_TYPE               = "mailChangeType";

    /**
     * 会话信息变化广播
     */
    public static final String      ACTION_SESSION_DATA_BIG_CHANGE       = ACTION_PREFIX + "sessionDataBigChange";
    /**
     * 会话信息变化 会话数据变化带出ID
     */
    public static final String      EXTRA_SESSION_DATA_BIG_CHANGE_SESSIONID = ACTION_SESSION_DATA_BIG_CHANGE + "SessionID";

    /**
     * 用户点击了session通知
     */
    public static final String      ACTION_SESSION_NOTIFY_TOUCH          = ACTION_PREFIX + "session_notify_touched";
    /**
     * 用户点击session通知 传递的会话ID
     */
    public static final String      EXTRA_SESSION_ID                     = "sessionID";

    /**
     * email维护信息发生了变化
     */
    public static final String      ACTION_EMAIL_MAINTAIN_PEROID_CHANGE  = ACTION_PREFIX + "email_setting_change";
    /**
     * 桌面编辑模式转变
     */
    public static final String      ACTION_DESK_EDITMODE_CHANGE          = ACTION_PREFIX + "desk_edit_mode_change";

    /**
     * 收藏夹中插件删除广播
     */
    public static final String      ACTION_DELETE_USER_FEQUENT_APP       = ACTION_PREFIX + "delete_user_fequent_app";
    /**
     * 插件删除广播 appid
     */
    public static final String      EXTRA_DELETE_USER_FEQUENT_APP_APPID  = ACTION_DELETE_USER_FEQUENT_APP + "_appid";

    /**
     * 外部呼入广播
     */
    public static final String      ACTION_EXTERNAL_CALLING              = ACTION_PREFIX + "external_calling";
    
    /**
     * 下载文件后的广播
     */
    public static final String      ACTION_DOWNLOAD_FILE_SUCCESS         = ACTION_PREFIX + "download_success";
    /**
     * Resolves to "com.se.kkplus.download_success_path", the key for the downloaded file path.
     */
    public static final String      EXTRA_DOWNLOAD_FILE_SUCCESS_PATH     = ACTION_DOWNLOAD_FILE_SUCCESS + "_path";
    
    /**
     * IM推送的处理广播
     */
    public static final String      ACTION_GROUP_BIZ_IM                  = ACTION_PREFIX + "groupbizim";
    
    /**
     * 水印刷新广播
     */
    public static final String      ACTION_WATER_MARK_REFRESH          = ACTION_PREFIX + "waterMarkRefersh";
    
    /**
     * 群发信息列表变化广播
     */
    public static final String      ACTION_GROUPSEND_RECORD_DATA_CHANGE = ACTION_PREFIX + "groupSendRecordDataChange";

    /**
     * 发送多张图片广播
     */
    public static final String      ACTION_SEND_MULTI_PICS = ACTION_PREFIX + "send_multi_pics";
    /**
     * 发送多张图片广播 传入照片参数列表
     */
    public static final String      EXTRA_SEND_MULTI_PICS_LIST  = ACTION_SEND_MULTI_PICS;

    
    /**
     * 离线消息点击进入
     */
    public static final String ACTION_OFFLINE_PUSH_CLICK_ACTION = ACTION_PREFIX+"offline_push_action";
    
    /**
     * 数据处理开始广播
     */
    public static final String      ACTION_BEGIN_DATA_PROCESS = ACTION_PREFIX + "begin_process";

    /**
     * 数据处理结束广播
     */
    public static final String      ACTION_END_DATA_PROCESS = ACTION_PREFIX + "end_process";

    /**
     * Private, so the static instance is the only object of this class.
     */
    private BroadcastSender() {
    }

    /**
     * Returns the eager instance without initialising it; callers still need init before sending.
     */
    public static BroadcastSender getInstance() {
        return instance;
    }

    /**
     * 初始化广播发送所需的上下文
     */
    public void init(Context context) {
        // Calling init again replaces both fields, so later sends use the newest Context.
        this.context = context;
        // LocalBroadcastManager.getInstance hands back the manager shared by the whole application
        // process.
        this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * 发送特色插件同步完成广播
     */
    public void sendSyncFeaturePluginEndBC() {
        Log.info(TAG, "sendSyncFeaturePluginEndBC()");
        Intent intent = new Intent(ACTION_SYNC_FEATURE_PLUGIN_END);
        // Passing a receiver permission means only receivers granted PERMISSION_BC_SECURE get the
        // broadcast; every system-wide send here uses the same permission.
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }

    /**
     * 特色插件信息变化通知
     */
    public void sendFeaturePluginChangeBC(String pluginCode) {
        Log.info(TAG, "sendFeaturePluginChangeBC()");
        Intent intent = new Intent(ACTION_FEATURE_PLUGIN_CHANGE);
        // A null pluginCode is stored as a null extra, not omitted.
        intent.putExtra(EXTRA_PLUGIN_CODE, pluginCode);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }

    /**
     * 发送常用信息发生变化通知广播
     */
    public void sendOnlyFequentContactorChangeBC() {
        Log.info(TAG, "sendOnlyFequentContactorChangeBC");
        Intent intent = new Intent(ACTION_ONLY_FEQUENT_CONTACTOR_CHANGE);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }

    /**
     * 发送常用联系人同步完成广播
     */
    public void sendFequentContactorSyncFinishBC() {
        Log.info(TAG, "sendFequentContactorSyncFinishBC()");
        Intent intent = new Intent(ACTION_FEQUENT_CONTACTOR_SYNC_FINISH);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }
    
    /**
    * 联系人同步完成发送广播
    */
    public void sendContactorSyncFinishBC() {
        Log.info(TAG, "sendContactorSyncFinishBC()");
        Intent intent = new Intent(ACTION_CONTACTOR_SYNC_FINISH);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }

    /**
     * 联系人名称更新完成发送广播
     */
    public void sendContactorNameSyncFinishBC(ArrayList<Integer> changeList) {
        Log.info(TAG, "sendContactorNameSyncFinishBC()");
        Intent intent = new Intent(ACTION_CONTACTOR_NAME_SYNC_FINISH);
        // The list travels under PERSON_NAME; an empty or null list is passed through as is.
        intent.putIntegerArrayListExtra(PERSON_NAME, changeList);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }

    /**
     * 部门同步完成发送广播
     */
    public void sendDepartmentSyncFinishBC() {
        Log.info(TAG, "sendDepartmentSyncFinishBC()");
        Intent intent = new Intent(ACTION_DEPARTMENT_SYNC_FINISH);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }

    /**
     * 部门成员同步完成发送广播
     */
    public void sendDeptMemberSyncFinishBC() {
        Log.info(TAG, "sendDeptMemberSyncFinishBC()");
        Intent intent = new Intent(ACTION_DEPTMEMBER_SYNC_FINISH);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }
    
    /**
     * Passed as an Intent extra through the Serializable overload, because Java enums are
     * Serializable; receivers use getSerializableExtra and cast back to MailChangeType.
     */
    public static enum MailChangeType
    {
        NEW, DELETE, MODIFY
    }

    /**
     * 邮件信息改变广播
     */
    public void sendMailDataChangeBC(String mailUID, MailChangeType changeType) {
        // The uid and type are joined with no separator, so uid "a1" with NEW logs
        // "sendMailDataChangeBC(a1NEW)".
        Log.info(TAG, "sendMailDataChangeBC(" + mailUID + changeType + ")");
        Intent intent = new Intent(ACTION_MAIL_DATA_CHANGE);
        intent.putExtra(EXTRA_MAIL_UID, mailUID);
        intent.putExtra(EXTRA_MAIL_CHANGE_TYPE, changeType);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }

    /**
     * 用户点击了session通知
     */
    public void sendSessionNotifyTouchBC(String sessionID) {
        Log.info(TAG, "sendSessionNotifyTouchBC");
        Intent intent = new Intent(ACTION_SESSION_NOTIFY_TOUCH);
        // EXTRA_SESSION_ID is the plain key "sessionID", not built from the prefix.
        intent.putExtra(EXTRA_SESSION_ID, sessionID);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }

    /**
     * email维护有变化
     */
    public void sendEmailSettingChangeBC() {
        Log.info(TAG, "sendEmailSettingChangeBC");
        Intent intent = new Intent(ACTION_EMAIL_MAINTAIN_PEROID_CHANGE);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }

    /**
     * 编辑模式变化
     */
    public void sendDeskEditmodeChangeBC() {
        Log.info(TAG, "sendDeskEditmodeChangeBC");
        Intent intent = new Intent(ACTION_DESK_EDITMODE_CHANGE);
        // Delivered only to receivers registered with LocalBroadcastManager in this process, and
        // the permission does not apply; receivers registered through Context.registerReceiver
        // never see it.
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 用户收藏插件删除
     */
    public void sendDeleteUserFequentAppBC(String appID) {
        Log.info(TAG, "sendDeleteUserFequentAppBC");
        Intent intent = new Intent(ACTION_DELETE_USER_FEQUENT_APP);
        intent.putExtra(EXTRA_DELETE_USER_FEQUENT_APP_APPID, appID);
        // Also sent in-process only, so the app id reaches just LocalBroadcastManager receivers.
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 外部呼入
     */
    public void sendExternalCallingBC() {
        // Sent without extras and, unlike most senders here, without a log line.
        Intent intent = new Intent(ACTION_EXTERNAL_CALLING);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }

    /**
     * 下载文件完成
     */
    public void sendDownloadFileSuccessBC(String path) {
        Intent intent = new Intent(ACTION_DOWNLOAD_FILE_SUCCESS);
        intent.putExtra(EXTRA_DOWNLOAD_FILE_SUCCESS_PATH, path);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }
    
    /**
     * Sends ACTION_GROUP_BIZ_IM with no extras and no log line.
     */
    public void sendGroupBizIm(){
    	Intent intent = new Intent(ACTION_GROUP_BIZ_IM);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }
    
    /**
     * 发生session特殊提示变化
     * @param specialHintStr 传递的提示内容
     */
    public void sendIMSpecialHintBC(String specialHintStr) {
        Intent intent = new Intent(ACTION_MSG_SPECIAL_HINT);
        // The hint text travels under EXTRA_MSG_SPECIAL_HINT, which is the action string plus
        // "_str".
        intent.putExtra(EXTRA_MSG_SPECIAL_HINT, specialHintStr);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }
    /**
     * 水印刷新
     */
    public void sendWaterMarkRefreshBC() {
        // Carries no extras; receivers only learn that a refresh is due.
        Intent intent = new Intent(ACTION_WATER_MARK_REFRESH);
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }
    
    /**
     * 点击了离线消息通知
     * @param values 作为广播附加数据传递的键值对
     */
    public void sendOfflinePushAction(Map<String,String> values){
        // A null map throws NullPointerException at keySet before anything is sent; an empty map
        // sends the bare action.
        Log.debug(TAG, "sendOfflinePushAction");
        Intent intent = new Intent(ACTION_OFFLINE_PUSH_CLICK_ACTION);
        Set<String> keys = values.keySet();
        for(String key:keys){
            // Keys are copied verbatim with no prefix, so a map entry {"sessionID": "42"} lands
            // under the same key as EXTRA_SESSION_ID; every value is a String extra.
            intent.putExtra(key, values.get(key));
        }
        context.sendBroadcast(intent, PERMISSION_BC_SECURE);
    }
}
