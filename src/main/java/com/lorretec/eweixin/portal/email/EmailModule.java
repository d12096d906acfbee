/*
 * Singleton that runs the in-app mail feature: it stores mail locally through EmailDAO, talks to
 * the server through MessageStack request/response pairs, and tells the UI about changes by
 * broadcast. start must run first, because it sets the context and account and registers the push
 * listener and the connection receiver; stop undoes these. A background fetch thread drains a
 * local queue of mail IDs, filled by push messages. A one-shot settings thread loads the retention
 * period and hint flag. Send, reply and forward block the caller until a push reports the result
 * for their send UUID, or until a timeout.
 */
package com.lorretec.eweixin.portal.email;

import KK.AppMessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.email.msg.ForwardMailReq;
import com.lorretec.eweixin.portal.email.msg.ForwardMailRsp;
import com.lorretec.eweixin.portal.email.msg.GetEmailConfigReq;
import com.lorretec.eweixin.portal.email.msg.GetEmailConfigRsp;
import com.lorretec.eweixin.portal.email.msg.GetMailReq;
import com.lorretec.eweixin.portal.email.msg.GetMailRsp;
import com.lorretec.eweixin.portal.email.msg.MarkImportantReq;
import com.lorretec.eweixin.portal.email.msg.MarkImportantRsp;
import com.lorretec.eweixin.portal.email.msg.ReplyMailReq;
import com.lorretec.eweixin.portal.email.msg.ReplyMailRsp;
import com.lorretec.eweixin.portal.email.msg.SendMailReq;
import com.lorretec.eweixin.portal.email.msg.SendMailRsp;
import com.lorretec.eweixin.portal.email.msg.SetEmailConfigReq;
import com.lorretec.eweixin.portal.email.msg.SetEmailConfigRsp;
import com.lorretec.eweixin.portal.email.msg.SetMailStatusReq;
import com.lorretec.eweixin.portal.email.msg.SetMailStatusRsp;
import com.lorretec.eweixin.portal.messageStack.AppMessageListener;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.se.kkplus.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ClassName : EmailModule <br>
 */
public class EmailModule implements AppMessageListener{
	/**
	 * Key for the push-listener registration and for looking up the app ID in AppModule.
	 */
	public static final String APPCode = "KK_InnerApp_Mail";
	/**
	 * Identifies the feature-plugin chat session that new-mail hints are posted to.
	 */
	public static final String Code = "emailAssit";
	public static final String TAG = "EWeixin.Email";
	//内建APP BC 新邮件提醒
	private static final String CONFIG_KEY_NEW_MAIL_HINT = "kk_config_new_mail_hint";
	//管理员内建APP邮件 是否开启
	private static final String CONFIG_KEY_MAIL_ENABLE_ADMIN = "kk_sysconfig_icmail";
	/**发送邮件 发送结果超时*/
	public static final int EC_SEND_TIMEOUT = 1001;
	/**发送邮件 失败**/
	public static final int EC_SEND_FAILED = 1000;
	
	private static EmailModule instance = new EmailModule();
	private Context context;
	private GetMailThread getMailThread;
	private GetMailSettingThread getMailSettingThread;
	private boolean isEmailEnableByAdmin;
	/**
	 * Volatile because the settings thread and setNewMailNeedHint write it while the fetch thread
	 * reads it.
	 */
	private volatile boolean isNewMailNeedHint;
	
	/**
	 * Null means the feature is off (see isEnabled); start copies it from the current user's
	 * contact record.
	 */
	private String emailAccount;
	/**用户自己的邮件账号*/
	public String getEmailAccount(){
		return emailAccount;
	}
	
	private InnerReceiver innerReceiver;
	/**
	 * Produces a 17-digit timestamp down to milliseconds, used as a folder level in upload paths.
	 */
	private SimpleDateFormat sdf_D = new SimpleDateFormat("yyyyMMddHHmmssSSS");
	
	/**发送命令等待锁 sentUUID -- lock*/
	private Map<String,SendMailWaitLock> sendResultWaitMap = new HashMap<>();
	/**
	 * Local part of the address, e.g. "ann.lee@host" gives "ann.lee"; stays null when the address
	 * has no '@'.
	 */
	private String emailAccountName;
	
	private EmailModule(){
		
	}
	
	public static EmailModule getInstance(){
		
		return instance;
	}
	
	public void start(Context context){
		
		this.context =context;
		// If the admin flag is off, start returns before any listener, receiver or thread is set
		// up, so the module stays inert.
		isEmailEnableByAdmin = ConfigManager.getInstance().getGlobalBooleanConfig(CONFIG_KEY_MAIL_ENABLE_ADMIN, false);
		if(!isEmailEnableByAdmin){
			return;
		}
		isNewMailNeedHint = EmailDAO.isNewMailNeedHint();
		
		int userID = UserManager.getInstance().getCurrUserID();
		PersonInfo person = ContactModule.getInstance().getPerson(userID);
		if(person!=null){
			emailAccount = person.email;
			if(null!=emailAccount){
				// Only the text before the first '@' is kept; an address without '@' leaves
				// emailAccountName unchanged.
				int pos = emailAccount.indexOf("@");
				if(pos!=-1){
					emailAccountName = emailAccount.substring(0,pos);
				}
			}
		}
		MessageStack.getInstance().addAppPushMessageListener(APPCode, this);
		
		//connStateChangeReceiver
		innerReceiver = new InnerReceiver();
		IntentFilter mFilter=new IntentFilter();
		mFilter.addAction("com.se.kkplus.easyMI.cmdConnStateChange");		//连接后收取邮件
		// The permission argument means only senders holding that permission can deliver this
		// broadcast.
		this.context.registerReceiver(innerReceiver, mFilter,"kk.permission.bc_secure", null);
		
		// The listener and receiver are registered even with no email address, but the worker
		// threads start only when an account exists.
		if(!isEnabled()){
			return;
		}
		// Any fetch thread from an earlier start is killed first, so repeated starts do not leave
		// two threads draining the same queue.
		if(getMailThread!=null){
			getMailThread.kill();
			getMailThread = null;
		}
		getMailThread = new GetMailThread();
		getMailThread.start();
		
		if(getMailSettingThread!=null){
			getMailSettingThread.kill();
			getMailSettingThread = null;
		}
		getMailSettingThread = new GetMailSettingThread();
		getMailSettingThread.start();
	}
	
	/**
	 * Mirrors start: it unregisters, then drops the context, then kills both threads. The context
	 * must be nulled only after unregisterReceiver, which needs it.
	 */
	public void stop(){
		MessageStack.getInstance().removeAppPushMessageListener(APPCode);
		
		if(innerReceiver!=null){
			context.unregisterReceiver(innerReceiver);
			innerReceiver = null;
		}
		
		this.context = null;
		if(getMailThread!=null){
			getMailThread.kill();
			getMailThread = null;
		}
		if(getMailSettingThread!=null){
			getMailSettingThread.kill();
			getMailSettingThread = null;
		}
		// A sender still inside addSentUUIDAndWait finds no entry once its wait ends and returns
		// -2.
		sendResultWaitMap.clear();
	}
	
	public boolean isEnabled(){
		return emailAccount!=null;
	}
	
	public boolean isEmailEnableByAdmin(){
		return isEmailEnableByAdmin;
	}
	
	/**清空DB和文件*/
	public void clearAllData(){

		// 删除数据库中的邮件内容
        EmailDAO.clearAllData();
        // Two trees are removed: the content cache under ROOTDIR keyed by user ID, and the
        // attachment tree under /sdcard keyed by user name.
        FileUtil.deleteDir(Constants.ROOTDIR+"mail/"+UserModule.getInstance().getCurrUserID());
        FileUtil.deleteDir("/sdcard/mail/"+UserModule.getInstance().getCurrUser().getUserName());

		// 发送广播消息
		BroadcastSender.getInstance().sendMailDataChangeBC(null, BroadcastSender.MailChangeType.DELETE);
	}

	public List<Email> getEmails(int count){
		
		return EmailDAO.getEmails(count);
	}
	
	public Email getEmail(String uid){
		
		return EmailDAO.getEmail(uid);
	}
	
	/**
	 * 获取最新邮件
	 */
	public Email getLastEmail(){
		Email email = EmailDAO.getLastEmail();
		return email;
	}

	//获取邮件保留天数
	public int getMaintainPeroid(){
		return EmailDAO.getMaintainPeroid();
	}
	//设置邮件保留天数
	public int setMaintainPeroid(int maintainPeroid){
		SetEmailConfigReq req = new SetEmailConfigReq();
		req.setParam("emailAddress", emailAccount);
		req.setParam("remainDays", maintainPeroid);
		// The server is asked first; the local period is stored, pruned and broadcast only when it
		// returns 0, and any other code is passed back unchanged.
		SetEmailConfigRsp rsp = (SetEmailConfigRsp)MessageStack.getInstance().send(req);
		int rc = rsp.errorCode;
		if(rc==0){
			EmailDAO.setMaintainPeroid(maintainPeroid);
			clearExpiredEmail();
			BroadcastSender.getInstance().sendEmailSettingChangeBC();
		}else{
			Log.error(TAG, "修改邮件保存时间失败 errorCode >> "+rc);
		}
		return rc;
	}
	
	/**标记 星标邮件*/
	public int markImportant(final String uid, String emailAddress, int currenStatus){
		
		String status;
		// Toggles the flag: 0 becomes "1" and any other value becomes "0", e.g. 2 gives "0".
		if(currenStatus==0){
			status = "1";
		}else{
			status = "0";
		}
		MarkImportantReq req = new MarkImportantReq();
		req.setParam("messageUID", uid);
		req.setParam("emailAddress", emailAddress);
		req.setParam("status", status);
		MarkImportantRsp rsp = (MarkImportantRsp)MessageStack.getInstance().send(req);
		if(rsp.errorCode == 0){
			// The local star flag changes only after the server accepts it.
			EmailDAO.updateEmailImportant(uid, Integer.parseInt(status));
		}
		return rsp.errorCode;
	}
	
	/**
	 * @return  errorCode
	 */
	public int sendEmail(String subject, String content, String[] address, String[] cc, String[] bcc, Attachment[] attachmentArray){
		SendMailReq req = new SendMailReq();
		req.setFromAddress(emailAccount);
		req.setToAddress(address);
		req.setCCAddress(cc);
		req.setBCCAddress(bcc);
		req.setSubject(subject);
		req.setContent(content);
		req.setAttachFiles(attachmentArray);
		// Sending has two stages. A nonzero synchronous errorCode is returned at once. Otherwise
		// the caller blocks in addSentUUIDAndWait for up to 120 seconds until the push result
		// arrives. Possible returns are 0, EC_SEND_FAILED, EC_SEND_TIMEOUT, -2 or the server code.
		SendMailRsp rsp = (SendMailRsp)MessageStack.getInstance().send(req);
		if(rsp.errorCode==0){
			Log.error(TAG, "sendUUID:"+rsp.sendUUID);
			return addSentUUIDAndWait(rsp.sendUUID);
		}else{
			return rsp.errorCode;
		}
	}
	
	/**
	 * 回复邮件
	 * @return  errorCode
	 */
	public int replyEmail(String mailUID, String subject, String content, String[] address, String[] cc, String[] bcc, Attachment[] attachmentArray){
		ReplyMailReq req = new ReplyMailReq();
		// Same two-stage flow as sendEmail, with the UID of the mail being answered added to the
		// request.
		req.setReplyMailUID(mailUID);
		req.setFromAddress(emailAccount);
		req.setToAddress(address);
		req.setCCAddress(cc);
		req.setBCCAddress(bcc);
		req.setSubject(subject);
		req.setContent(content);
		req.setAttachFiles(attachmentArray);
		ReplyMailRsp rsp = (ReplyMailRsp)MessageStack.getInstance().send(req);
		if(rsp.errorCode==0){
			Log.error(TAG, "sendUUID:"+rsp.sendUUID);
			return addSentUUIDAndWait(rsp.sendUUID);
		}else{
			return rsp.errorCode;
		}
		
	}
	
	/**
	 * 转发邮件
	 * @return  errorCode
	 */
	public int forwardEmail(String forwardMailUID, String subject, String content, String[] address, String[] cc, String[] bcc, Attachment[] attachmentArray){
		ForwardMailReq req = new ForwardMailReq();
		// Same two-stage flow as sendEmail, with the UID of the mail being forwarded added to the
		// request.
		req.setForwardMailUID(forwardMailUID);
		req.setFromAddress(emailAccount);
		req.setToAddress(address);
		req.setCCAddress(cc);
		req.setBCCAddress(bcc);
		req.setSubject(subject);
		req.setContent(content);
		req.setAttachFiles(attachmentArray);
		ForwardMailRsp rsp = (ForwardMailRsp)MessageStack.getInstance().send(req);
		if(rsp.errorCode==0){
			Log.error(TAG, "sendUUID:"+rsp.sendUUID);
			return addSentUUIDAndWait(rsp.sendUUID);
		}else{
			return rsp.errorCode;
		}
	}
	
	public void deleteEmail(String mailUID){
		
		EmailDAO.deleteEmail(mailUID);
		String mailDir = "/sdcard/mail/"+UserModule.getInstance().getCurrUser().getUserName()+"/";
		// The attachment folder is deleted only if the UID resolves to a child of the user's mail
		// folder. A UID such as "../x" resolves to /sdcard/mail/x, which lies outside, so only the
		// DB row is removed.
		if(isInside(mailDir, mailDir+mailUID+"/")){
			FileUtil.deleteDir(mailDir+mailUID+"/");
		}
		BroadcastSender.getInstance().sendMailDataChangeBC(mailUID, BroadcastSender.MailChangeType.DELETE);
	}
	
	/**
	 *修改邮件阅读状态 并 通知服务器
	 * @param mailUID
	 * @param status 新状态值 READ
	 */
	public void modifyEmailStatusAsync(final String mailUID, final Email.Status status){
		
		// The local status and UI broadcast change right away. The server update runs on its own
		// thread and its result is only logged, so a server failure does not roll back the local
		// state.
		EmailDAO.modifyEmailStatus(mailUID, status);
		BroadcastSender.getInstance().sendMailDataChangeBC(mailUID, BroadcastSender.MailChangeType.MODIFY);
		
		new Thread(){
			@Override
			public void run() {
				SetMailStatusReq req = new SetMailStatusReq();
				req.setMailUID(mailUID);
				req.setStatus(status);
				// emailAccount is read when the thread runs, not when the method was called.
				req.setEmailAddress(emailAccount);
				SetMailStatusRsp rsp = (SetMailStatusRsp)MessageStack.getInstance().send(req);
				Log.info(TAG, "SetMailStatusRsp,errorCode:"+rsp.errorCode);
			}
			
		}.start();
	}

    /**
     * 附件下载成功，更改附件状态
     * @param mailUID
     * @param attachName
     */
	public void notifyAttachmentDownloadFinished(String mailUID, String attachName){
		EmailDAO.updateAttachmentTransferFlag(mailUID, attachName, true);
	}
	
	/**修改邮件阅读状态   READ DELETE*/
	public int modifyEmailStatus(String mailUID, Email.Status status){
		
		EmailDAO.modifyEmailStatus(mailUID, status);
		BroadcastSender.getInstance().sendMailDataChangeBC(mailUID, BroadcastSender.MailChangeType.MODIFY);
		return 0;
	}
	
	/**清空新邮件状态*/
	public void clearNewCount(){

		EmailDAO.clearNewCount();
	}
	
	public boolean isNewMailNeedHint(){

		return isNewMailNeedHint;
	}
	
	public int setNewMailNeedHint(boolean newMailNeedHint){
		// The "1"/"0" value is saved in user config first. The field and the DB copy change only
		// when that returns 0, and GetMailSettingThread reads the same key back.
		int rc = ConfigManager.getInstance().setUserConfig(CONFIG_KEY_NEW_MAIL_HINT, newMailNeedHint?"1":"0", true);
		if(rc ==0){
			isNewMailNeedHint = newMailNeedHint;
			EmailDAO.setNewMailNeedHint(newMailNeedHint);
		}
		return rc;
	}
	
	/**
	 * 构建附件存放路径
	 * @param fileName 原文件名
	 * @return 完整路径  /sdcard/mail/{userName}/{uid}/{attachmentName}
     */
	public String buildAttachmentPath(String mailUid, String fileName){
		
		String mailDir = "/sdcard/mail/"+UserModule.getInstance().getCurrUser().getUserName()+"/";
		String uidDir = mailDir+mailUid+"/";
		String path = uidDir+fileName;
		// Both levels are checked: the UID folder must sit inside the user's mail folder and the
		// file inside the UID folder. A UID of "." resolves to the mail folder itself and fails
		// the strict-child test; a file name of "../../a" escapes the UID folder. Either case
		// throws.
		if(!isInside(mailDir, uidDir) || !isInside(uidDir, path)){
			throw new IllegalArgumentException("invalid attachment path: "+mailUid+"/"+fileName);
		}
		return path;
	}
	
	/**判断路径是否位于指定目录之内*/
	private static boolean isInside(String baseDir, String path){
		// Canonical paths resolve ".", ".." and symlinks before comparing. Appending the separator
		// demands a strict child, so the base itself fails, and so does a sibling such as "/a/bc"
		// against "/a/b". An IOException counts as outside.
		try{
			String basePath = new File(baseDir).getCanonicalPath();
			String targetPath = new File(path).getCanonicalPath();
			return targetPath.startsWith(basePath + File.separator);
		}catch(IOException e){
			return false;
		}
	}
	
	/**封装邮件临时文件路径*/
	public String buildTempFilepath(String fileSuffix){
		
		// Named by the current millisecond, so two calls in the same millisecond return the same
		// path.
		return Constants.ROOTDIR+"mail/"+UserModule.getInstance().getCurrUserID()+"/temp/"+System.currentTimeMillis()+"."+fileSuffix;
	}
	
	/**封装上传文件名  */
	public String buildUploadUrl(String fileName){
		
		return "mail/upload/"+emailAccountName+"/"+sdf_D.format(new Date())+"/"+fileName;
	}
	
	/**构建邮件内容缓存路径 Constants.ROOTDIR+"mail/"+ UserModule.getInstance().getCurrUserID()+"/"+uid+"/content/c.html";
     * @param mailUid
     * @return 完整路径
	 */
	public String buildContentFilePath(String mailUid){
		
		String mailDir = Constants.ROOTDIR+"mail/"+ UserModule.getInstance().getCurrUserID()+"/";
		String path = mailDir+mailUid+"/content/c.html";
		// Same two-level containment check as buildAttachmentPath, applied to the content cache
		// rooted at ROOTDIR and the user ID.
		if(!isInside(mailDir, mailDir+mailUid+"/") || !isInside(mailDir+mailUid+"/", path)){
			throw new IllegalArgumentException("invalid mail uid: "+mailUid);
		}
		return path;
	}
	
	/**上传文件*/
	public void uploadFile(final String filePath, final String resourceId, final TransferCallBack back) {		
		String appId = getAppID();
		// Transfers start only while the command connection is up. Otherwise the callback fails at
		// once with code -1 and the task key appId_resourceId. The app ID may be null when
		// AppModule does not know the app.
		if(CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT){
			TransferManager.getInstance().uploadAppRes(appId,resourceId, filePath,
					FileTaskInfo.ExecuteTaskType.STANDARD.ordinal()+1, back);
		}
		else{
			back.onFailed(appId+"_"+resourceId, -1, "");
		}
	}
	
	/**上传文件暂停*/
	public void pauseUploadFile(String resourceId){
		
		String appId = getAppID();
		TransferManager.getInstance().pauseUploadAppRes(appId, resourceId, null);
	}
	
	/**上传文件停止*/
	public void stopUploadFile(String resourceId){
		
		String appId = getAppID();
		TransferManager.getInstance().stopUploadAppRes(appId, resourceId, null);
	}
	
	/**下载文件******/
	public void downloadFile(final String filePath, final String resourceId, final TransferCallBack back) {
		String appId = getAppID();
		// Same connection gate and immediate -1 failure as uploadFile.
		if(CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT){
			//下载标准资源
			TransferManager.getInstance().downloadAppRes(appId,resourceId, filePath,
					FileTaskInfo.ExecuteTaskType.STANDARD.ordinal()+1, null, back);
		}
		else{
			back.onFailed(appId+"_"+resourceId, -1, "");
		}
	}
	
	/**下载文件暂停*/
	public void pauseDownloadFile(String resourceId){
		String appId = getAppID();
		TransferManager.getInstance().pauseDownloadAppRes(appId, resourceId, null);
		
	}
	
	/**下载文件停止*/
	public void stopDownloadFile(String resourceId){
		String appId = getAppID();
		TransferManager.getInstance().stopDownloadAppRes(appId, resourceId, null);
	}
	
	/**获取传文件已下载大小 已下载字节数和字节总数 progress[0] 已下载字节数 progress[1] 字节总数*/
	public int[] getFileDownloadProgress(String resourceId){
		String appId = getAppID();
		// The returned array holds bytes done at index 0 and total bytes at index 1.
		return TransferManager.getInstance().getFileTaskFinishPart(appId, resourceId);

	}
	
	/**从AppModule中找该APP ID,找不到返回null*/
	public String getAppID() {
		
		App app = AppModule.getInstance().getAppByCode(APPCode);
		if(app==null){
			return null;
		}
		return app.getAppId();
	}

	@Override
	public void onAppMessage(int type, AppMessage message) {
		Log.info(TAG, "onAppMessage("+message+")");
		try {
			/**
			 * push消息判定：  
			 * 1.cmd 10 is new mail,11 is send result ; 
			 * 2.task content 
			 */
			String content = new String(message.content, "utf-8");
			Log.error(TAG, "push content:"+content);
			if (content.length() > 2) {
				String cmd = content.substring(0,2);
				Log.error(TAG, "push content cmd:"+cmd);
				if(cmd.equals("10")){
					//new mail
					EmailDAO.addEmailTask(content.substring(2));
					if(null!=getMailThread){
						getMailThread.notifyToWork();
					}
				}else if(cmd.equals("11")){
					//send result
					String tmp = content.substring(2);
					String result = tmp.substring(0,1);
					String sentUUID = tmp.substring(1);
					Log.error(TAG, "push content result:"+result+",sentUUID:"+sentUUID);
					
					SendMailWaitLock lock=null;
					// The map lock is released before the per-request lock is taken. A result
					// whose UUID is not registered yet is logged and dropped.
					synchronized (sendResultWaitMap) {
						lock = sendResultWaitMap.get(sentUUID);
					}
					if(lock==null){
						Log.error(TAG, "notify sendResult failed!sentUUID["+sentUUID+"] not existed!!!");
						return;
					}
					// The state is set inside the lock and waiters are woken with notifyAll. The
					// sender reads the state after its wait, so a result that lands before it
					// starts waiting is still seen, but only once the 120-second wait ends.
					synchronized (lock) {
						if("1".equals(result)){
							lock.state = SendMailWaitLock.SendState.SUCC;
						}else{
							lock.state = SendMailWaitLock.SendState.FAIL;
						}
						lock.notifyAll();
					}
				}else{
					//error
					Log.error(TAG, "unsupported cmd:"+cmd);
				}
			}else{
				Log.error(TAG, "invalid content:"+content);
			}
			
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
	}
	
	
	/**
	 * 添加到待获取队列，如果线程阻塞，则立即开始获取。
	 * @param mailUid
	 */
	public void onNewEmailCommand(String mailUid){
		Log.info(TAG, "onNewEmailCommand("+mailUid+")");
		EmailDAO.addEmailTask(mailUid);
		if(null!=getMailThread){
			getMailThread.notifyToWork();
		}
	}
	
	/**更新签名*/
	public void updateEmailSignature(String sig){
		// A blank or null signature is replaced by "来自" plus the app name. This reads the context,
		// so it needs start to have run and stop not yet called; getEmailSignature has the same
		// requirement.
		if(sig==null || sig.trim().equals("")){
			sig = "来自"+context.getResources().getString(R.string.m00_app_name);
		}
		EmailDAO.updateEmailSignature(sig);
	}
	
	/**获取签名*/
	public String getEmailSignature(){
		String sig = EmailDAO.getEmailSignatrue();
		if(sig==null || sig.trim().equals("")){
			sig = "来自"+context.getResources().getString(R.string.m00_app_name);
		}
		return sig;
	}
	
	/**监听连接变化 联网后收取邮件*/
	private class InnerReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only a CONNECT state wakes the fetch thread; other states are ignored.
			CommunicatorManagerInterface.ConnState connState = (CommunicatorManagerInterface.ConnState)intent.getSerializableExtra("easyMI.cmdConnState");
			if(connState==CommunicatorManagerInterface.ConnState.CONNECT){
				if(null!=getMailThread){
					getMailThread.notifyToWork();
				}
			}
			
		}
		
	}
	
	/**等待发送结果 
	 * @param sentUUID 
	 * @return errorCode 成功/失败/超时
	 * */
	private int addSentUUIDAndWait(String sentUUID){
		// A missing UUID fails at once. A duplicate UUID reuses the existing lock rather than
		// creating a new one.
		if(sentUUID==null || sentUUID.equals("")){
			return EC_SEND_FAILED;
		}
		SendMailWaitLock lock;
		synchronized (sendResultWaitMap) {
			lock = sendResultWaitMap.get(sentUUID);
			if(lock==null){
				lock = new SendMailWaitLock();
				lock.state = SendMailWaitLock.SendState.UNKWOWN;
				sendResultWaitMap.put(sentUUID, lock);
			}else{
				Log.error(TAG, "sentUUID["+sentUUID+"] existed!!!");
			}
		}
		synchronized (lock) {
			try {
				// Waits at most 120000 ms. notifyAll from onAppMessage or the timeout ends the
				// wait, and an interrupt is logged and treated as the end of the wait.
				lock.wait(120*1000);
			} catch (InterruptedException e) {
				Log.error(TAG, "", e);
			}
		}
		// Maps the final state to a code: SUCC gives 0, FAIL gives 1000, an entry still UNKWOWN
		// gives 1001, and an entry cleared by stop gives -2. Entries stay in the map after this
		// read.
		synchronized (sendResultWaitMap) {
			lock = sendResultWaitMap.get(sentUUID);
			if(lock==null){
				Log.error(TAG, "get sendResult failed!sentUUID["+sentUUID+"] not existed!!!");
				return -2;
			}
			if(lock.state==SendMailWaitLock.SendState.SUCC){
				return 0;
			}else if(lock.state==SendMailWaitLock.SendState.FAIL){
				return EC_SEND_FAILED;
			}else{
				return EC_SEND_TIMEOUT;
			}
		}
	}
	
	/**
	 * Serves as both the monitor that the sender waits on and the holder of the result that
	 * onAppMessage sets.
	 */
	private static class SendMailWaitLock{
		public enum SendState{
			UNKWOWN,SUCC,FAIL
		}
		public SendState state;		//创建时为未知，等到超时后判定为超时
	}
	
	/**
	 * Loops until kill or until no user is logged in. While disconnected it blocks until woken. It
	 * then takes one queued mail ID, fetches it, stores it and announces it. Each wakeup comes
	 * from a push, the connection receiver or kill.
	 */
	private class GetMailThread extends Thread{
		
		private boolean exeFlag = true;
		private Object lockObj = new Object();
		/**
		 * Records a notifyToWork that arrives while the thread is busy, so the next empty-queue
		 * check skips waiting instead of missing it.
		 */
		private boolean pendingWork = false;
		
		public void notifyToWork(){
			Log.info(TAG, "GetMailThread.notifyToWork()");
			synchronized (lockObj) {
				pendingWork = true;
				lockObj.notifyAll();
			}
		}
		
		public void kill(){
			exeFlag = false;
			synchronized (lockObj) {
				lockObj.notifyAll();
			}
		}
		
		public void run(){
			while(exeFlag){
				//判断退出条件
				if(UserManager.getInstance().getUserState() == User.UserState.NO_USER){
					return;
				}
				if(CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT){
					synchronized (lockObj) {
						try{
							Log.info(TAG, "CmdConnection is NOT Connected,just wait...");
							// The state is re-checked inside the lock, so a connect notification
							// sent between the outer check and the wait is not lost.
							if(CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT){
								lockObj.wait();
							}
						}catch(InterruptedException e){
							Log.error(TAG,"", e);
						}
					}
				}
				
				String taskId = EmailDAO.getEmailTask();
				if(taskId==null){
				    synchronized (lockObj){
						try{
							Log.info(TAG, "no Email Task found,just wait...");
                            NotificationModule.getInstance().notifyMessageGetEnd();
							// The thread waits only if no work was flagged since the last check;
							// the flag is then cleared.
							if(!pendingWork){
								lockObj.wait();
							}
							pendingWork = false;
						}catch(InterruptedException e){
							Log.error(TAG,"", e);
						}
					}
				}else{
					GetMailReq req = new GetMailReq();
					req.setMailUID(taskId);
					req.setMailAddress(emailAccount);
					GetMailRsp rsp = (GetMailRsp)MessageStack.getInstance().send(req);
					Log.error(TAG, "GetMailRsp errorCode >> "+rsp.errorCode);
					if(rsp.errorCode==0){
						//分别发送 新邮件/id
						try {
							EmailDAO.delEmailTask(taskId);
							// The stored mail takes the task ID as its UID, which later paths and
							// broadcasts key on.
							rsp.mail.uid = taskId;
							EmailDAO.addEmail(rsp.mail);
							
							//更新新邮件计数
							EmailDAO.increaseNewCount();
							int newMail = EmailDAO.getNewMailCount();
							
							//转发通知到聊天会话
							String from = rsp.mail.from;
							String fromName = "<"+from+">";
							PersonInfo person = ContactModule.getInstance().getPersonByEmail(from);
							if(person!=null){
								fromName = "<"+person.userName+">";
							}
							String hint = fromName+"："+(rsp.mail.subject==null?"无主题":rsp.mail.subject);
							// The unread count after the increment is passed along with the chat
							// hint.
							ChatModule.getInstance().sendFeaturePluginMsg(EmailModule.Code, "邮件助手", hint, newMail, System.currentTimeMillis());
							
							//发送系统通知
							if(isNewMailNeedHint){
								String sessionId = ChatModule.getInstance().getLocalSessionId(EMessageSessionType.FeaturePlugin, EmailModule.Code);
								String notifyText = "邮件助手提醒:"+fromName+":"+(rsp.mail.subject==null?"无主题":rsp.mail.subject);
								NotificationModule.getInstance().postNotification(sessionId, "邮件助手", notifyText, R.drawable.icon_feature_email_assit);
							}
							
							//通知UI
							BroadcastSender.getInstance().sendMailDataChangeBC(taskId, BroadcastSender.MailChangeType.NEW);
						}catch (Exception e) {
							Log.error(TAG, "", e);
						}
					}else if(rsp.errorCode==100){//100 不再执行该邮件的获取
						// Code 100 drops the task for good. Other nonzero codes keep it, bump its
						// error count in the DB and retry after 3 seconds.
						EmailDAO.delEmailTask(taskId);
					}else{
						//累加任务错误次数,延时后重试
						EmailDAO.updateEmailTask(taskId);
                        synchronized (lockObj) {
                            try{
                                lockObj.wait(1000*3);
                            }catch(InterruptedException e){
                                Log.error(TAG,"", e);
                            }
                        }
					}
				}
			}
		}
	}
	
	/**获取服务器邮件配置的线程*/
	private class GetMailSettingThread extends Thread{
		
		private boolean exeFlag = true;
		private Object lockObj = new Object();
		
		public void kill(){
			exeFlag = false;
			synchronized (lockObj) {
				lockObj.notifyAll();
			}
		}
		
		public void run(){
			boolean needWait = false;
			while(exeFlag){
				//判断退出条件
				if(UserManager.getInstance().getUserState() == User.UserState.NO_USER){
					break;
				}
				if(CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT){
					needWait = true;
				}
				
				if(needWait){
					synchronized (lockObj) {
						try{
							// needWait is cleared only after a normal return from the timed wait,
							// so an interrupt loops back and waits again.
							lockObj.wait(30*1000);
							needWait = false;
						}catch(InterruptedException e){
							//被中断则继续等待
						}
					}
				}else{
					String isNeedHintStr = ConfigManager.getInstance().getUserConfig(CONFIG_KEY_NEW_MAIL_HINT);
					boolean isNeedHint = true;
					// Any stored value other than "0", including none, turns the new-mail hint on.
					if(isNeedHintStr!=null && isNeedHintStr.equals("0")){
						isNeedHint = false;
					}
					isNewMailNeedHint = isNeedHint;
					EmailDAO.setNewMailNeedHint(isNeedHint);
					//从服务器获取配置
					GetEmailConfigReq req = new GetEmailConfigReq();
					req.setParam("emailAddress", emailAccount);
					GetEmailConfigRsp rsp = (GetEmailConfigRsp)MessageStack.getInstance().send(req);
					Log.info(TAG, "GetEmailConfigRsp,errorCode:"+rsp.errorCode);
					if(rsp.errorCode==0){
						//保存并删除过期的
						EmailDAO.setMaintainPeroid(rsp.maintainPeroid);
						clearExpiredEmail();
						BroadcastSender.getInstance().sendEmailSettingChangeBC();
						exeFlag = false;
					}else{
						//失败后等待再重试
						needWait = true;
					}
				}
			}
			Log.info(TAG, "GetMailSettingThread--->end...");
		}
	}

	/**清除过期邮件*/
	public void clearExpiredEmail(){
		// EmailDAO decides which mails have expired. For each one the DB row is removed, and the
		// attachment folder is removed only if its UID passes the same containment check as
		// deleteEmail.
		List<Email> expiredEmails = EmailDAO.getExpiredEmails();
		for(Email expiredEmail:expiredEmails){
			Log.info(TAG, "delete expired email >> "+expiredEmail.sendTime);
			EmailDAO.deleteEmail(expiredEmail.uid);
			String mailDir = "/sdcard/mail/"+UserModule.getInstance().getCurrUser().getUserName()+"/";
			if(isInside(mailDir, mailDir+expiredEmail.uid+"/")){
				FileUtil.deleteDir(mailDir+expiredEmail.uid+"/");
			}
		}
	}
}
