/*
 * Builds and sends the app's broadcast Intents, and holds the action strings and extra keys that
 * senders and receivers must agree on. Callers reach the eagerly created singleton through
 * getInstance, and init must run before any send method, because it stores the Context and the
 * LocalBroadcastManager that those methods dereference. Most methods deliver in-process through
 * LocalBroadcastManager. A smaller set calls Context.sendBroadcast with the
 * kk.permission.bc_secure permission, so a receiver only gets a message if it registered on the
 * matching channel. Several actions reuse the same extra keys, so receivers tell messages apart by
 * action.
 */
package com.lorretec.eweixin.portal.broadcast;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.robot.RobotModule;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;

import java.util.ArrayList;

/**
 * 广播发送类
 */
public class EWeixinBroadcastSender {
    /**
     * Log tag for every log call here except the second connection-state line, which logs under
     * its own tag.
     */
    private final static String TAG = "EWeixin.BroadcastSender";

    public static final String ACTION_SESSION_SYNC_COMPLETE = "kk.session.sync.complete";//消息中心数据同步完成
    /**
     * Sent only through Context.sendBroadcast with the kk.permission.bc_secure permission, so a
     * receiver registered only with LocalBroadcastManager never sees it.
     */
    public static final String ACTION_PORTAL_UI_LOAD_FINISHED = "kk.portal_ui_load_finished";//portalUI加载完成

    public static final String ACTION_SESSION_CHANGE = "kk.session.change";//消息中心会话数目变更
    public static final String ACTION_REFRESH_SESSION_NEWCOUNT = "kk.refreshsessionnewcount.change";//会话新消息变更
    /**
     * Sent by sendCollectImageDownloadOverBC with a String message id and an int resource id,
     * unlike the chat image download action, whose message id is an int.
     */
    public static final String ACTION_SEND_COLLECT_IMAGE_DOWNLOAD_OVER = "kk.send_collect_image_download_over";
    public static final String ACTION_MSG_CHANGE = "kk.message.change";//消息变更
    public static final String ACTION_MSG_DELETE = "kk.message.delete";//消息删除
    public static final String ACTION_USER_LEAVE_JOB = "kk.user.leave.job";//当前用户离职
    public static final String ACTION_USER_SESSION_KICK_OFF = "kk.user.session.kick.off";//被踢
    public static final String ACTION_MSG_FORWARD_COMPLETE = "kk.msg.forward.complete";//转发完成
    public static final String ACTION_FILE_MSG_PROGRESS_CHANGE = "kk.message.filemsg_progress";//文件消息进度变化
    public static final String ACTION_CHATGROUP_DATA_CHANGE = "kk.chatGroup.change";//群数据变更
    public static final String ACTION_CHATGROUP_INFO_CHANGE = "kk.chatGroup.info.change";//单条群数据变更
    public static final String ACTION_CHATGROUP_PERSON_CHANGE = "kk.chatGroup.person.change";//群成员变更
    public static final String ACTION_SEND_PAGE_TAG_DOWNLOAD_OVER = "kk.send_page_tag_download_over";//工作台应用标签json下载完成
    public static final String ACTION_SEND_WORKSPACE_AD_DOWNLOAD_OVER = "kk.send_workspace_ad_download_over";//工作台广告下载完成
    public static final String ACTION_SEND_IMAGE_DOWNLOAD_OVER = "kk.send_image_download_over";//图片下载完成
    public static final String ACTION_SEND_MARKET_DOWNLOAD_OVER = "kk.send_market_download_over";//广场资源下载完成
    public static final String ACTION_SEND_EMOTICON_DOWNLOAD_OVER = "kk.send_emoticon_download_over";//站点下发的表情下载完成

    /**
     * Extra keys are not tied to one action: the message-change session and message keys are
     * filled by the change, delete, recall and add-to-UI sends alike.
     */
    public static final String EXTRA_CHATGROUP_ID = "kk.chatGroup.groupID";
    public static final String EXTRA_CHATGROUP_OPERATE_TYPE = "kk.chatGroup.operateType";
    public static final String EXTRA_MSG_GROUP_ID = "kk.msg.group.id";
    public static final String EXTRA_MSG_SESSION_TYPE = "kk.msg.session.type";
    public static final String EXTRA_MSG_CHANGE_LOCAL_SESSION_ID = "kk.message.change.localSessionId";
    public static final String EXTRA_MSG_CHANGE_LOCAL_MSG_ID = "kk.message.change.localMsgId";
    /**
     * Shared by sendSessionChangeBC and sendFreshSessionNewCountBC, which both put the local
     * session id here.
     */
    public static final String EXTRA_SESSION_CHANGE_LOCAL_SESSION_ID = "kk.session.change.localSessionID";
    public static final String EXTRA_FILE_MSG_PROGRESS_CHANGE_SESSION_ID = "kk.message.filemsg_progress.localSessionID";
    public static final String EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_MSG_ID = "kk.send_image_message_local_msgid";
	public static final String EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_RES_ID = "kk.send_image_message_local_resid";
	public static final String EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_SESSON_ID = "kk.send_image_message_local_sessionId";
    public static final String EXTRA_SEND_COLLECT_DOWNLOAD_IMAGE_MSG_ID = "kk.send_collect_download_image_message_msgid";
    public static final String EXTRA_SEND_COLLECT_DOWNLOAD_IMAGE_MSG_RES_ID = "kk.send_collect_download_image_message_resid";
	/**
	 * Holds the download path put by sendMarketResDownloadOverBC.
	 */
	public static final String EXTRA_LOCAL_SAVE_PATH="kk.local.save.path";
    public static final String EXTRA_SHARE_WX_RETCODE = "kk.sharetowx.retcode";

    public static final String ACTION_BROADCAST_REPORT_CHANGE = "kk.broadcast.report.change";
    public static final String ACTION_MESSSAGE_REPORT_CHANGE = "kk.message.report.change";//有小部分消息同步失败
    public static final String EXTRA_BROADCAST_MSG_ID = "kk.broadcast.msg.id";
    public static final String EXTRA_MESSAGE_REPORT_SERVER_MSG_ID = "kk.messagereport.servermsgid";//有小部分消息同步失败SERVERMSGID
    public static final String EXTRA_MESSAGE_REPORT_LOCAL_SESSION_ID = "kk.messagereport.localmsgid";//有小部分消息同步失败对应本地消息ID

    public static final String ACTION_SINGLE_MESSAGE_REPORT_CHANGE = "kk.singlemessage.report.change";//消息状态更新，所有端状态都更新
    public static final String EXTRA_SINGLE_MESSAGE_REPORT_SERVER_MSG_ID = "kk.singlemessage.report.change_msgid";//消息状态更新SERVERMSGID
    public static final String EXTRA_SINGLE_MESSAGE_REPORT_LOCAL_SESSION_ID = "kk.singlemessage.report.change_localsessionId";//消息状态更新本地消息ID

    public static final String ACTION_CONN_STATE_CHANGE = "kk.connstate.change";//服务器连接状态变化
    /**
     * Carries the int passed to sendConnStateChangeBC unchanged, so receivers read it with
     * getIntExtra.
     */
    public static final String EXTRA_CONN_STATE = "kk.connstate.change.state";

    public static final String ACTION_NEW_MESSAGE_RECEIVERD = "kk.newmsgreceived";

    public static final String ACTION_CLOSE_KEYBOARD = "kk.close.keyboard";
    public static final String ACTION_FAV_APP_CHANGE="kk.favapp.change";

    public static final String ACTION_SIGNATURE_PIC = "kk.signature";

    public static final String AD_PIC_INFO_LIST = "KK.ad_pic_info_list";

    public static final String ACTION_CHOOSE_FILE = "kk.choosefile";
    public static final String EXTRA_CHOOSE_FILE_PATHS = "kk.choosefile.paths";
    public static final String EXTRA_FILE_RECALL_PATH = "kk.recallfile_path";
    public static final String EXTRA_FILE_RECALL_FILEID = "kk.recallfile_fileid";
    public static final String ACTION_FILE_RECALL = "kk.recallfile";

    public static final String ACTION_PERSON_HEAD_LONG_CLICK = "kk.personhead.longclick";
    public static final String EXTRA_PERSON_HEAD_LONG_CLICK_ID = "kk.personhead.longclick.id";
    public static final String EXTRA_PERSON_HEAD_LONG_CLICK_NAME = "kk.personhead.longclick.name";

    public static final String ACTION_PULL_HISTORY = "kk.gethistory";
    /**
     * Int index put by sendPullHistoryBC.
     */
    public static final String EXTRA_PULL_HISTORY_MAXINDEX = "kk.gethistory.maxindex";

    public static final String ACTION_SEND_MULTI_PICS = "kk.send_multi_pics";
    public static final String EXTRA_SEND_MULTI_PICS_SRC = "kk.send_multi_pics_src";
    public static final String EXTRA_SEND_MULTI_PICS_LIST = "kk.send_multi_pics_list";
    /**
     * String request code that marks which caller asked for the pictures; sendChooseVideoBC reuses
     * this same key for its request code.
     */
    public static final String EXTRA_SEND_MULTI_PICS_REQUEST_CODE="kk.send_multi_pics_requestcode";

    public static final String ACTION_CANCEL_MULTI_PICS = "kk.cancel_multi_pics";

    public static final String ACTION_SHARE_WX = "kk.sharetowx";
    public static final String ACTION_PAY_WX = "kk.wxpay";
    public static final String ACTION_OPEN_WPS = "kk.wps";
    public static final String ACTION_PAD_FULL_SCREEN_CHANGE = "kk.padfullscreenchange";
    /**
     * Boolean full-screen flag; receivers read it with getBooleanExtra.
     */
    public static final String EXTRA_PAD_FULL_SCREEN_CHANGE_FLAG="kk.padfullscreenchange_flag";

    public static final String ACTION_TEXT_SIZE_CHANGE = "kk.textsizechange";

    public static final String ACTION_MSG_RECALL = "kk.message.recall";

    public static final String ACTION_CREATE_BIZ_GROUP = "kk.cooperative.group";
    public static final String EXTRA_NEW_ADMIN_NAME = "kk.chatGroup.newadmin.name";

    public static final String ACTION_MAPDETAIL_NAVIGATION = "kk.mapdetail.navigation";

	public static final String ACTION_SEND_COLLECT_FACE_SYNC_FINISH = "kk.send_collect_face_sync_finish"; //表情同步完成广播
    public static final String ACTION_SEND_COLLECT_FACE_ADD_COMPLETE = "kk.send_collect_face_add_complete"; //添加表情到collection完成

    public static final String ACTION_SEND_ROBOTICON_DOWNLOAD_FINISH = "kk.send_roboticon_download_finish";

    public static final String ACTION_MSG_ADD_ITEM_TO_UI = "kk.message.addmessagetoui";//将消息item直接插入窗口
    public static final String ACTION_FREQUENT_APP_CHANGE = "kk.frequent_app_change";//常用应用变更
    public static final String ACTION_FONT_SIZE_CHANGE = "kk.font_size_change";//字体大小变更
    public static final String ACTION_SEND_CHOOSE_VIDEO = "kk.choose_video";
    public static final String EXTRA_SEND_CHOOSE_VIDEO_PATH = "kk.choose_video.paths";//发送视频路径

    public static final String ACTION_CHOOSE_CARD_WX = "kk.choose_card_wx";
    public static final String ACTION_MINI_PROGRAM_WX = "kk.mini_program_wx";

    public static final String ACTION_SEND_EMOJI_PACKAGE_ACTION_FINISH = "kk.send_emoji_package_action_finish";//表情包动作完成
    public static final String ACTION_SEND_EMOJI_PACKAGE_SYNC_FINISH = "kk.send_emoji_package_sync_finish";//表情包同步完成
    public static final String ACTION_SEND_COLLECT_EMOJI_PACKAGE_SYNC_FINISH = "kk.send_collect_emoji_package_sync_finish";//多端同步表情包完成
    public static final String ACTION_SEND_COLLECT_PKG_EMOJI_SYNC_FINISH = "kk.send_collect_package_emoji_sync_finish";//多端同步表情包中表情完毕
    public static final String ACTION_SEND_EMOJI_PACKAGE_ICON_DOWNLOAD_OVER = "kk.send_emoji_package_icon_download_over";//表情包icon下载更新完成
    public static final String ACTION_SEND_EMOJI_PACKAGE_SEND_IM = "kk.send_collect_emoji_package_send_im";//发送表情包
    /**
     * Boolean result of a package action, written only by sendEmojiPackageActionFinish.
     */
    public static final String EXTRA_SEND_EMOJI_PACKAGE_ACTION_RESULT = "kk.send_emoji_package_action_result";
    public static final String EXTRA_SEND_EMOJI_PACKAGE_ID = "kk.send_emoji_package_id";
    public static final String EXTRA_SEND_EMOJI_PACKAGE_ACTION_TYPE = "kk.send_emoji_package_action_type";
    public static final String EXTRA_SEND_EMOJI_PACKAGE_SYNC_DATA = "kk.send_emoji_package_sync_data";
    /**
     * Typed differently per action: sendEmojiPackageSyncFinish and sendCollectPkgEmojiSyncFinish
     * put a boolean here, while sendCollectEmojiPackageSyncFinish puts an int. A receiver that
     * reads the wrong type gets its default value back instead.
     */
    public static final String EXTRA_SEND_EMOJI_PACKAGE_SYNC_RESULT = "kk.send_emoji_package_sync_result";
    /**
     * Set only by init. Every system-wide send calls through this field, so it must not be null
     * when they run.
     */
    private Context context;
    /**
     * Set only by init. Every in-process send calls through this field, so a send before init
     * throws NullPointerException.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created when the class loads, but the empty constructor leaves both fields null, so the
     * instance is not usable until init runs.
     */
    private static EWeixinBroadcastSender instance = new EWeixinBroadcastSender();
    public static final String EXTRA_SEND_ALBUM_SELECT_MIME_TYPE = "kk.send_album_select_mimeType";

    public static final String ACTION_SEND_CHOOSE_FILE_CHANGE ="kk.send_choose_file_change";//接收最新文件变化

    /**
     * Returns the same instance on every call. Callers still depend on init having run on that
     * instance.
     */
    public static EWeixinBroadcastSender getInstance() {
        return instance;
    }

    /**
     * Private so that getInstance is the only way to reach the shared object.
     */
    private EWeixinBroadcastSender() {

    }

    /**
     * Must run before any send method. Calling it again replaces both the stored Context and the
     * LocalBroadcastManager taken from it, and later sends use the new pair.
     */
    public void init(Context context){
        this.context = context;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }
    
	/** 
	 *portalUI加载完成广播
	 */
    public void sendPortalUILoadFinished(){
        // Sent system-wide under the permission, not in-process, unlike the session sync broadcast
        // below.
        Log.info(TAG, "sendPortalUILoadFinished()");
        Intent intent = new Intent(ACTION_PORTAL_UI_LOAD_FINISHED);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }
	/** 
	 *消息数据同步完成广播
	 */
    public void sendSessionSyncCompleteBC(){
        // Carries no extras, so receivers only learn that a sync has finished and must load the
        // session data themselves.
        Log.info(TAG, "sendSessionSyncCompleteBC");
        Intent intent = new Intent(ACTION_SESSION_SYNC_COMPLETE);
        localBroadcastManager.sendBroadcast(intent);
    }
	/** 
	 *消息中心会话数目变更广播
	 */
    public void sendSessionChangeBC(String localSessionId){
        Log.info(TAG, "sendSessionChangeBC localSessionId:"+localSessionId);
        Intent intent = new Intent(ACTION_SESSION_CHANGE);
        // The id goes in as given, so a null id reaches receivers as null.
        intent.putExtra(EXTRA_SESSION_CHANGE_LOCAL_SESSION_ID, localSessionId);
        localBroadcastManager.sendBroadcast(intent);
    }

	/** 
	 *消息中心消息变更广播
	 */
    public void sendMessageChangeBC(String localSessionId,int localMsgId){
        // Receivers of delete, recall and add-to-UI read the same two keys, so only the action
        // tells these four messages apart.
        Log.info(TAG, "sendMessageChangeBC localSessionId : "+localSessionId+" localMsgId : "+localMsgId);
        Intent intent = new Intent(ACTION_MSG_CHANGE);
        intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_SESSION_ID, localSessionId);
        intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_MSG_ID, localMsgId);
        localBroadcastManager.sendBroadcast(intent);
    }
    
	/** 
	 *消息删除通知
	 */
    public void sendMessageDeleteBC(String localSessionId,int localMsgId){
        // Same extras as sendMessageChangeBC; only the action string differs.
        Log.info(TAG, "sendMessageChangeBC localSessionId : "+localSessionId+" localMsgId : "+localMsgId);
        Intent intent = new Intent(ACTION_MSG_DELETE);
        intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_SESSION_ID, localSessionId);
        intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_MSG_ID, localMsgId);
        localBroadcastManager.sendBroadcast(intent);
    }
    

    
    /** 
	 *文件消息进度变化通知
	 */
    public void sendFileMessageProgressChangeBC(String localSessionId){
        // Carries only the session id, with no progress figure, and unlike most sends here it does
        // not log.
        Intent intent = new Intent(ACTION_FILE_MSG_PROGRESS_CHANGE);
        intent.putExtra(EXTRA_FILE_MSG_PROGRESS_CHANGE_SESSION_ID, localSessionId);
        localBroadcastManager.sendBroadcast(intent);
    }

	/**
	 * 会话新消息变更广播
	 */
	public void sendFreshSessionNewCountBC(String localSessionId) {
		Log.info(TAG, "sendFreshSessionNewCountBC");
		Intent intent = new Intent(ACTION_REFRESH_SESSION_NEWCOUNT);
		// Uses the same extra key as sendSessionChangeBC but a different action, so a receiver
		// must register for the action it cares about.
		intent.putExtra(EXTRA_SESSION_CHANGE_LOCAL_SESSION_ID, localSessionId);
		localBroadcastManager.sendBroadcast(intent);
	}
    
	/** 
	 *服务器连接状态变化广播
	 */
    public void sendConnStateChangeBC(int connState){
        Log.info(TAG,"sendConnStateChangeBC connState:"+connState);
        // Logged a second time under a separate tag, so connection events can be filtered on their
        // own.
        Log.info("connection_test","sendConnStateChangeBC connState:"+connState);
        Intent intent = new Intent(ACTION_CONN_STATE_CHANGE);
        intent.putExtra(EXTRA_CONN_STATE, connState);
        localBroadcastManager.sendBroadcast(intent);
    }
    
    public void sendFavAppChangeBC(App.APP_PLACE app_place){
    	Log.info(TAG,"sendFavAppChangeBC");
        Intent intent = new Intent(ACTION_FAV_APP_CHANGE);
        // Stored under the literal key app_place rather than a constant, so receivers must read
        // that exact string.
        intent.putExtra("app_place",app_place);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendMultiPicBC(ArrayList<String> paths){
        Log.info(TAG,"sendMultiPicBC");
        Intent intent = new Intent(EWeixinBroadcastSender.ACTION_SEND_MULTI_PICS);
        intent.putStringArrayListExtra(EXTRA_SEND_MULTI_PICS_LIST, paths);
        // Reads the send-original-picture flag from SendImageCache when the broadcast is built, so
        // a later change to that flag does not affect a message already sent.
        intent.putExtra(EXTRA_SEND_MULTI_PICS_SRC, SendImageCache.getInstance().getIsSendSourcePic());
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Overload that adds a request code but no source-picture flag, so a receiver reading that
     * flag from this message gets its own default.
     */
    public void sendMultiPicBC(ArrayList<String> paths,String requestCode){
        Log.info(TAG,"sendMultiPicBC");
        Intent intent = new Intent(EWeixinBroadcastSender.ACTION_SEND_MULTI_PICS);
        intent.putStringArrayListExtra(EXTRA_SEND_MULTI_PICS_LIST, paths);
        intent.putExtra(EXTRA_SEND_MULTI_PICS_REQUEST_CODE, requestCode);
        localBroadcastManager.sendBroadcast(intent);
    }

	/**
	 *全局选图完毕广播
	 */
	public void sendGlobelMultiPicBC(ArrayList<String> paths) {
		sendGlobalAlbumSelectBC(paths, "image/*");
	}

	/**
	 * 全局选图广播
	 */
	public void sendGlobalAlbumSelectBC(ArrayList<String> paths, String mimeType) {
		Log.info(TAG, "sendGlobelMultiPicBC");
		Intent intent = new Intent(EWeixinBroadcastSender.ACTION_SEND_MULTI_PICS);
		intent.putStringArrayListExtra(EXTRA_SEND_MULTI_PICS_LIST, paths);
		intent.putExtra(EXTRA_SEND_ALBUM_SELECT_MIME_TYPE, mimeType);
		intent.putExtra(EXTRA_SEND_MULTI_PICS_SRC, SendImageCache.getInstance().getIsSendSourcePic());
		// Like the other system-wide sends in this class, this one is guarded by
		// kk.permission.bc_secure. Only receivers holding that permission get it. Receivers
		// registered only with LocalBroadcastManager for the same action do not get it, even
		// though sendMultiPicBC uses that same action locally.
		context.sendBroadcast(intent, "kk.permission.bc_secure");
	}

    /**
     * The cancel message carries no extras and goes out system-wide under the permission, like the
     * global album send.
     */
    public void sendCancelMultiPicBC(){
        Log.info(TAG,"sendCancelMultiPicBC");
        Intent intent = new Intent(EWeixinBroadcastSender.ACTION_CANCEL_MULTI_PICS);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }
    
    /** 
	 *群数据变更广播
	 */
    public void sendChatGroupDataChangeBC(){
        // Carries no group id, so receivers must refresh all group data. sendChatGroupInfoChangeBC
        // is the per-group variant.
        Log.info(TAG,"sendChatGroupDataChangeBC");
        Intent intent = new Intent(ACTION_CHATGROUP_DATA_CHANGE);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     *群信息数据变更广播
     */
    public void sendChatGroupInfoChangeBC(int groupId, String operateType){
        Log.info(TAG,"sendChatGroupAdminChangeBC");
        Intent intent = new Intent(ACTION_CHATGROUP_INFO_CHANGE);
        // Group id as an int plus the operation type as a String, both read by receivers under the
        // constants here.
        intent.putExtra(EXTRA_CHATGROUP_ID, groupId);
        intent.putExtra(EXTRA_CHATGROUP_OPERATE_TYPE, operateType);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
	 *群成员变更广播
	 */
    public void sendChatGroupPersonChangeBC(){
        Log.info(TAG,"sendChatGroupPersonChangeBC");
        Intent intent = new Intent(ACTION_CHATGROUP_PERSON_CHANGE);
        localBroadcastManager.sendBroadcast(intent);
    }
    
	/** 
	 *单个图片下载完成,通知发消息界面刷新广播
	 */
	public void sendImageDownloadOverBC(int msgId, int resId, String localSessionID) {
		// The chat image download message carries the int message id, int resource id and session
		// id, so a receiver can update just that one image.
		Log.info(TAG, "sendImageDownloadOverBC(" + msgId + ")");
		Intent intent = new Intent(ACTION_SEND_IMAGE_DOWNLOAD_OVER);
		intent.putExtra(EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_MSG_ID, msgId);
		intent.putExtra(EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_RES_ID, resId);
		intent.putExtra(EXTRA_SEND_IMAGE_TO_MESSAGE_LOCAL_SESSON_ID, localSessionID);
		localBroadcastManager.sendBroadcast(intent);
	}
    
    
    /** 
	 *收藏图片下载完成,通知收藏页面刷新广播
	 */
    public void sendCollectImageDownloadOverBC(String msgId,int resId){
        Log.info(TAG, "sendCollectImageDownloadOverBC(" + msgId + ")");
        Intent intent = new Intent(ACTION_SEND_COLLECT_IMAGE_DOWNLOAD_OVER);
        // Message id is a String here, so receivers must use getStringExtra, unlike the int id in
        // sendImageDownloadOverBC.
        intent.putExtra(EXTRA_SEND_COLLECT_DOWNLOAD_IMAGE_MSG_ID, msgId);
        intent.putExtra(EXTRA_SEND_COLLECT_DOWNLOAD_IMAGE_MSG_RES_ID, resId);
        localBroadcastManager.sendBroadcast(intent);
    }
    
    
    /** 
	 *广场图片素材下载完成,通知广场详情页刷新广播
	 */
	public void sendMarketResDownloadOverBC(String localSavePath) {
		Log.info(TAG, "sendMarketResDownloadOverBC(" + localSavePath + ")");
		Intent intent = new Intent(ACTION_SEND_MARKET_DOWNLOAD_OVER);
		intent.putExtra(EXTRA_LOCAL_SAVE_PATH, localSavePath);
		localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * The workspace ad and page tag notices carry no extras; each only signals that its download
     * has finished.
     */
    public void sendWorkSpaceAdResDownloadOver(){
        Intent intent = new Intent(ACTION_SEND_WORKSPACE_AD_DOWNLOAD_OVER);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendPageTagDownloadOvre(){
        Intent intent = new Intent(ACTION_SEND_PAGE_TAG_DOWNLOAD_OVER);
        localBroadcastManager.sendBroadcast(intent);
    }

	public void sendImageSelectOk(ArrayList<String> paths) {
		// Uses the literal action close_album rather than a constant, but reuses the multi-picture
		// list key for the selected paths.
		Intent intent = new Intent("close_album");
		intent.putStringArrayListExtra(EWeixinBroadcastSender.EXTRA_SEND_MULTI_PICS_LIST, paths);
		localBroadcastManager.sendBroadcast(intent);
	}

    public void sendPullHistoryBC(int index){
        Intent intent = new Intent(ACTION_PULL_HISTORY);
        // Sends the caller's index under the max-index key unchanged.
        intent.putExtra(EXTRA_PULL_HISTORY_MAXINDEX, index);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendNewMessageReceivedBC(){
        Intent intent = new Intent(ACTION_NEW_MESSAGE_RECEIVERD);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendPersonHeadLongClickBC(int id,String name){
        Intent intent = new Intent(ACTION_PERSON_HEAD_LONG_CLICK);
        // Int id and String name of the long-pressed person, read back under the two
        // head-long-click keys.
        intent.putExtra(EXTRA_PERSON_HEAD_LONG_CLICK_ID,id);
        intent.putExtra(EXTRA_PERSON_HEAD_LONG_CLICK_NAME,name);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendCloseKeyboardBC(){
        Intent intent = new Intent(ACTION_CLOSE_KEYBOARD);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendChooseFileBC(ArrayList<String> filePaths){
        Intent intent = new Intent(ACTION_CHOOSE_FILE);
        // List of chosen file paths put as a String ArrayList, so receivers read it with
        // getStringArrayListExtra.
        intent.putStringArrayListExtra(EXTRA_CHOOSE_FILE_PATHS,filePaths);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendFileRecallBC(String filePath,int msgId){
        Intent intent = new Intent(ACTION_FILE_RECALL);
        intent.putExtra(EXTRA_FILE_RECALL_PATH,filePath);
        // The int msgId is stored under the file-id key.
        intent.putExtra(EXTRA_FILE_RECALL_FILEID,msgId);
        Log.error(TAG, "EXTRA_FILE_RECALL_FILD msgId:"+msgId);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendBroadcastReportChange(int serverMsgId){
        Log.info(TAG, "sendBroadcastReportChange msgId:"+serverMsgId);
        Intent intent = new Intent(ACTION_BROADCAST_REPORT_CHANGE);
        // Carries the server message id under the broadcast-message key.
        intent.putExtra(EXTRA_BROADCAST_MSG_ID, serverMsgId);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 消息中心消息消息上报变更广播
     * @param localSessionID  本地会话ID
     * @param serverMsgID  服务器消息ID
     */
    public void sendMessageReportChange(String localSessionID,int serverMsgID){
        Log.info(TAG, "sendMessageReportChange localSessionId >> "+localSessionID+" serverMsgId >> "+serverMsgID);
        Intent intent = new Intent(ACTION_MESSSAGE_REPORT_CHANGE);
        // The server id is an int and the local session id a String, each under its report key.
        intent.putExtra(EXTRA_MESSAGE_REPORT_SERVER_MSG_ID,serverMsgID);
        intent.putExtra(EXTRA_MESSAGE_REPORT_LOCAL_SESSION_ID,localSessionID);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 消息撤回广播发送
     */
    public void sendMessageRecallBC(String localSessionID,int localMessageId){
        Log.info(TAG, "sendMessageRecallBC localSessionId : "+localSessionID+" localMsgId : "+localMessageId);
        Intent intent = new Intent(ACTION_MSG_RECALL);
        // Same keys as message change and delete, so receivers must check the action before
        // acting.
        intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_SESSION_ID, localSessionID);
        intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_MSG_ID, localMessageId);
        localBroadcastManager.sendBroadcast(intent);
    }

	/**
	 * 当前用户离职通知
	 */
	public void sendUserLeaveJob(){
		Log.info(TAG, "sendUserLeaveJob");
		// Carries no extras.
		Intent intent = new Intent(ACTION_USER_LEAVE_JOB);
		localBroadcastManager.sendBroadcast(intent);
    }


	/**
	 * 当前被迫退群通知
	 * @param groupId 被迫退群的Id
	 * @param msgSessionType 群类型
	 */
	public void sendUserSessionKickOff(int groupId,EMessageSessionType msgSessionType){
		Log.info(TAG, "sendUserSessionKickOff");

		Intent intent = new Intent(ACTION_USER_SESSION_KICK_OFF);
		intent.putExtra(EXTRA_MSG_GROUP_ID, groupId);
        // Stores the enum's ordinal rather than the enum, so receivers must map it back by
        // position. Reordering EMessageSessionType constants would change what a stored number
        // means, and a null type throws NullPointerException here.
        intent.putExtra(EXTRA_MSG_SESSION_TYPE, msgSessionType.ordinal());
		localBroadcastManager.sendBroadcast(intent);
	}
    
    public void sendMsgForwardComplete(){
        Log.info(TAG,"sendMsgForwardComplete");
        // The forward-complete notice carries no extras.
        Intent intent = new Intent(ACTION_MSG_FORWARD_COMPLETE);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 微信分享结果通知
     */
    public void sendWXShareResult(int retCode) {
        Log.info(TAG, "sendWXShareResult retCode >> " + retCode);
        Intent intent = new Intent(ACTION_SHARE_WX);
        // Stored under the literal key retCode, not under EXTRA_SHARE_WX_RETCODE.
        intent.putExtra("retCode", retCode);
        //Safe BroadCast
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * 微信支付结果通知
     */
    public void sendWXPayResult(int retCode) {
        Log.info(TAG, "sendWXPayResult retCode >> " + retCode);
        Intent intent = new Intent(ACTION_PAY_WX);
        // The pay result uses the same literal retCode key and the same system-wide,
        // permission-guarded channel as the share result.
        intent.putExtra("retCode", retCode);
        //Safe BroadCast
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

    /**
     * PAD 全屏/非全屏切换
     */
    public void sendPadFullScreenStateChangeBC(boolean isFullScreen) {
        Log.info(TAG, "sendPadFullScreenStateChangeBC fullScreen >> " + isFullScreen);
        Intent intent = new Intent(ACTION_PAD_FULL_SCREEN_CHANGE);
        // Boolean flag under its own key, sent in-process.
        intent.putExtra(EXTRA_PAD_FULL_SCREEN_CHANGE_FLAG, isFullScreen);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 字体改变
     */
    public void sendTextSizeChangeBC() {
        // A separate action from ACTION_FONT_SIZE_CHANGE, which sendFontSizeChangeBC sends, so
        // each receiver hears only the one it registered for.
        Intent intent = new Intent(ACTION_TEXT_SIZE_CHANGE);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 签名完成通知
     */
    public void sentSignaturePicResult(String path,String rawPath) {
        Intent intent = new Intent(ACTION_SIGNATURE_PIC);
        // Both paths go under literal keys and out system-wide under the permission.
        intent.putExtra("path",path);
        intent.putExtra("rawPath",rawPath);
        context.sendBroadcast(intent,"kk.permission.bc_secure");
    }

    public void sentMapDetailResult(String retCode) {
        Intent intent = new Intent(ACTION_MAPDETAIL_NAVIGATION);
        // This retCode is a String, unlike the int retCode in the share, pay and biz group sends,
        // so receivers must use getStringExtra.
        intent.putExtra("retCode",retCode);
        context.sendBroadcast(intent,"kk.permission.bc_secure");
    }

    /**
     * 表情同步完成广播
     */
	public void sendCollectFaceSyncFinish() {
		Log.info(TAG, "sendCollectFaceSyncFinish ");
		// The face sync notice carries no extras.
		Intent intent = new Intent(ACTION_SEND_COLLECT_FACE_SYNC_FINISH);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 收藏添加完成广播
     */
    public void sendCollectFaceAddComplete(int retCode) {
        Log.info(TAG, "sendCollectFaceAddComplete ");
        Intent intent = new Intent(ACTION_SEND_COLLECT_FACE_ADD_COMPLETE);
        // The int result uses the literal key retCode on the in-process channel.
        intent.putExtra("retCode", retCode);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendEmoticonDownloadOverBC(String path,int packageId) {
        Log.info(TAG, "sendEmoticonDownloadOverBC ");
        Intent intent = new Intent(ACTION_SEND_EMOTICON_DOWNLOAD_OVER);
        // The path is stored under the literal key identify and the package id under pkgID.
        intent.putExtra("identify", path);
        intent.putExtra("pkgID", packageId);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 创建协同群组
     */
    public void sentCreateBizGroup(int retCode) {
        Intent intent = new Intent(ACTION_CREATE_BIZ_GROUP);
        // The biz group result goes out system-wide under the permission with an int retCode.
        intent.putExtra("retCode",retCode);
        context.sendBroadcast(intent,"kk.permission.bc_secure");
    }

    public void sendRobotIconDownloadFinish(RobotModule.RobotType robotType){
        Log.info(TAG, "sendRobotIconDownloadFinish ");
        Intent intent = new Intent(ACTION_SEND_ROBOTICON_DOWNLOAD_FINISH);
        // Stored under the literal key RobotType, so receivers must use that exact string.
        intent.putExtra("RobotType",robotType);
        localBroadcastManager.sendBroadcast(intent);
    }
    
	/** 
	 *将消息直接添加到窗口中
	 */
    public void sendAddMessageItemToUI(String localSessionId,int msgId) {
        Intent intent = new Intent(ACTION_MSG_ADD_ITEM_TO_UI);
        // Reuses the message-change keys, so receivers tell this apart from a change by its
        // action.
        intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_SESSION_ID, localSessionId);
        intent.putExtra(EXTRA_MSG_CHANGE_LOCAL_MSG_ID, msgId);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 常用应用变更
     */
    public void sendFrequentvAppChangeBC() {
        // The frequent-app notice carries no extras.
        Intent intent = new Intent(ACTION_FREQUENT_APP_CHANGE);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendFontSizeChangeBC() {
        Intent intent = new Intent(ACTION_FONT_SIZE_CHANGE);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendChooseVideoBC(String videoPath,String requestCode) {
        Log.info(TAG, "sendChooseVideoBC");
        Intent intent = new Intent(ACTION_SEND_CHOOSE_VIDEO);
        // The video path uses its own key, but the request code shares the multi-picture request
        // key.
        intent.putExtra(EXTRA_SEND_CHOOSE_VIDEO_PATH, videoPath);
        intent.putExtra(EXTRA_SEND_MULTI_PICS_REQUEST_CODE, requestCode);
        localBroadcastManager.sendBroadcast(intent);
    }

	/**
	 * 选择指定人员
	 * @param currentAllPersons：整个群人
	 * @param select：选中的人
	 * @param alreadyAddPersons：置灰人员
	 */
	public void sendChooseContactorSelect(ArrayList<ChatGroupMember> currentAllPersons, ArrayList<ChatGroupMember> select, String alreadyAddPersons) {
		// The full list, the selection and the already-added text go under the literal keys
		// stickyList, selected and shareText. The two lists travel as ArrayList extras.
		Intent intent = new Intent("contactor_select");
		intent.putExtra("stickyList", currentAllPersons);
		intent.putExtra("selected", select);
		intent.putExtra("shareText", alreadyAddPersons);
		localBroadcastManager.sendBroadcast(intent);
	}

	/**
	 * 选择人员--取消选择
	 */
	public void sendChooseContactorSelect() {
		// Same action as the overload above but with no extras, so receivers see null for every
		// key and treat this as the cancel case.
		Intent intent = new Intent("contactor_select");
		localBroadcastManager.sendBroadcast(intent);
	}

    /**
     *
     * 表情包动作完成通知
     */
    public void sendEmojiPackageActionFinish(int packageId,int actionType,boolean actionResult) {
        // The package id and action type are ints and the result is a boolean, each under its
        // emoji package key.
        Intent intent = new Intent(ACTION_SEND_EMOJI_PACKAGE_ACTION_FINISH);
        intent.putExtra(EXTRA_SEND_EMOJI_PACKAGE_ID, packageId);
        intent.putExtra(EXTRA_SEND_EMOJI_PACKAGE_ACTION_TYPE, actionType);
        intent.putExtra(EXTRA_SEND_EMOJI_PACKAGE_ACTION_RESULT, actionResult);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendEmojiPackageSyncFinish(int packageId,boolean syncResult) {
        Intent intent = new Intent(ACTION_SEND_EMOJI_PACKAGE_SYNC_FINISH);
        intent.putExtra(EXTRA_SEND_EMOJI_PACKAGE_ID, packageId);
        // Boolean sync result, read with getBooleanExtra.
        intent.putExtra(EXTRA_SEND_EMOJI_PACKAGE_SYNC_RESULT, syncResult);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendCollectEmojiPackageSyncFinish(int syncResult,ArrayList<Integer> syncData) {
        Intent intent = new Intent(ACTION_SEND_COLLECT_EMOJI_PACKAGE_SYNC_FINISH);
        // The result here is an int under the same key the other sync sends use for a boolean, and
        // the ids are put as an Integer ArrayList.
        intent.putExtra(EXTRA_SEND_EMOJI_PACKAGE_SYNC_RESULT, syncResult);
        intent.putIntegerArrayListExtra(EXTRA_SEND_EMOJI_PACKAGE_SYNC_DATA, syncData);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendCollectPkgEmojiSyncFinish(boolean syncResult , int packageId) {
        Intent intent = new Intent(ACTION_SEND_COLLECT_PKG_EMOJI_SYNC_FINISH);
        // Boolean result plus the package id, sharing keys with sendEmojiPackageSyncFinish but not
        // its action.
        intent.putExtra(EXTRA_SEND_EMOJI_PACKAGE_SYNC_RESULT, syncResult);
        intent.putExtra(EXTRA_SEND_EMOJI_PACKAGE_ID, packageId);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendEmojiPackageIconDownloadOverBC(int packageId) {
        Intent intent = new Intent(ACTION_SEND_EMOJI_PACKAGE_ICON_DOWNLOAD_OVER);
        // The icon download notice carries only the package id.
        intent.putExtra(EXTRA_SEND_EMOJI_PACKAGE_ID, packageId);
        localBroadcastManager.sendBroadcast(intent);
    }

    public void sendEmojiPackageSendIM(int packageId){
        Intent intent = new Intent(ACTION_SEND_EMOJI_PACKAGE_SEND_IM);
        // The send-package notice carries only the package id, under the same key as the other
        // package sends.
        intent.putExtra(EXTRA_SEND_EMOJI_PACKAGE_ID, packageId);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * 微信选择卡券回调通知
     * @参数　retCode,cardList,openId
     */
    public void sendWXChooseCardResult(int retCode,String cardList,String openId) {
        Log.info(TAG, "sendWXChooseCardResult retCode >> " + retCode);
        Intent intent = new Intent(ACTION_CHOOSE_CARD_WX);
        // All three values go under literal keys and out system-wide under the permission.
        intent.putExtra("retCode",retCode);
        intent.putExtra("cardList",cardList);
        intent.putExtra("openId",openId);
        //Safe BroadCast
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }
    
    /** 
	 *小程序返回的结果
	 */
    public void sendWXMiniProgramResult(int errCode, String extra) {
        Log.info(TAG, "sendWXMiniProgramResult retCode >> " + errCode);
        Intent intent = new Intent(ACTION_MINI_PROGRAM_WX);
        // The errCode parameter is stored under the key retCode, and the extra text under
        // extraData.
        intent.putExtra("retCode", errCode);
        intent.putExtra("extraData", extra);
        context.sendBroadcast(intent, "kk.permission.bc_secure");
    }

	/**
	 * 发送最新文件变化
	 */
	public void sendChooseFileCountChange() {
		// The file-change notice carries no extras.
		Intent intent = new Intent(ACTION_SEND_CHOOSE_FILE_CHANGE);
		localBroadcastManager.sendBroadcast(intent);
    }
}
