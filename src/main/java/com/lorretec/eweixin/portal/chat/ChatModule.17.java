package com.lorretec.eweixin.portal.chat;
import KK.BatchCheckResValidRequest;
import KK.BatchCheckResValidResponse;
import KK.BatchCheckResValidResponseHolder;
import KK.KKException;
import KK.ResourceTransferPrx;
import KK.SessionMessage6e;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.collect.CollectDAO;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.chatGroup.message.GroupMsgMangerActvity;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.item.MergeItemBean;
import com.lorretec.eweixin.portalUI.item.MergrMsgResUtils;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;

/**
 * 消息功能模块
 */
public class ChatModule {

	private Handler messageLooperHandler ;
	
	/**
	 * 消息接收线程
	 *
	 */
	public class ReceiveMessageThread extends Thread{
        /**
         * Volatile so that kill() from another thread is seen by the run loop.
         */
        private volatile boolean executeFlag = true;
		private List<SessionMessage6e> receiveMessageList = new ArrayList<SessionMessage6e>();
		
		/**
		 * 通知处理
		 */
		public void notifyToWork(){
			synchronized (lockObj) {
				lockObj.notifyAll();
			}
		}
		
		/**
		 * 收到新消息通知
		 */
		public void notifyNewMessage(SessionMessage6e msg){
			
			synchronized (receiveMessageList) {
				receiveMessageList.add(msg);
			}
			
			synchronized (lockObj) {
				lockObj.notifyAll();
			}	
		}
		
		public void kill(){
			executeFlag = false;
			synchronized (lockObj) {
				lockObj.notifyAll();
			}
		}
		
		@Override
		public void run(){
			
			while( executeFlag ){
				
				SessionMessage6e item  = null ;
				
				// While the command connection is down, messages stay queued and the thread sleeps
				// until notifyToWork (connection restored), notifyNewMessage or kill wakes it,
				// then rechecks the state.
				if( CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT ){
					synchronized (lockObj) {
						try {
							Log.debug("ChatModule", "ReceiveMessageThread Wait..");
							lockObj.wait();
						} catch (InterruptedException e) {
						}
					}
					continue ;
				}
				
				// Only one message is taken per pass, under the list lock, so the lock is never
				// held while dispatching; the loop then rechecks the connection before taking the
				// next one.
				synchronized (receiveMessageList) {
					
					if( receiveMessageList.size() > 0 ){
						item = receiveMessageList.remove(0);
					}
				}
				
				// An empty queue parks the thread until notifyNewMessage or kill; kill clears
				// executeFlag first, so the woken loop exits instead of waiting again.
				if( item == null ){
					synchronized (lockObj) {
						try {
							Log.debug("ChatModule", "ReceiveMessageThread Wait..");
							lockObj.wait();
						} catch (InterruptedException e) {
						}
					}
				}else{
					// Each message is handed to the looper handler as what = 21, so all processing
					// runs in arrival order on that handler's thread rather than on this one.
					Message msg = messageLooperHandler.obtainMessage();
					msg.what = 21 ;
					msg.obj =  item ;
					messageLooperHandler.sendMessage(msg);
				}
				
			}
		}
		
		/**
		 * All waits and wake-ups go through this single monitor; the queue itself is guarded
		 * separately by its own list lock.
		 */
		private Object lockObj = new Object();
	}
	private ReceiveMessageThread receiveMessageThread ;
	
	private MessageResDownloadThread resDownloadThread ;
	
	Context context ;
	
	private Handler innerHandler = new Handler(Looper.getMainLooper());
	
	class PushActionTask implements Runnable{

		private String sessionID ;
		
		PushActionTask(String sessionID){
			this.sessionID = sessionID ;
		}
		
		@Override
		public void run() {
			
			Log.debug("ChatModule", "sessionSyncing = " + PortalInitor.getInstance().sessionSyncing );
			
			//等待会话恢复完成
			if( PortalInitor.getInstance().sessionSyncing ){
				innerHandler.postDelayed(this, 1*1000);
				return ;
			}
			
			// A non-numeric session ID falls back to 0, which is then looked up as an ordinary
			// session ID.
			int serverSessionId = 0;
			if( AndroidUtil.isNumeric(sessionID) ){
				serverSessionId = Integer.parseInt(sessionID);
			}
			
			Log.debug("ChatModule", "serverSessionId= " + serverSessionId);
			
			ChatSession chatSession = ChatDAO.getChatSession(serverSessionId);
			// No local session for that ID means the push click is ignored.
			if( chatSession == null )
				return ;
			gotoSession(chatSession);
		}
	}
	
	class TextMessageObj{
		
		public TextMessageObj(){
			
		}
		public String content = "";
		public int type = 0 ;
		public int replyType = 0;         //回复消息类型
		public int replyMemberId= -1000;
		public String replyMemberName = "";
		public int replyMsgId = -1000;
		public float replyMsgIndex = -1000f;
		public String replyMsgLocalSessionId = "";
		public int replyMsgLocalId = -1000 ;
	}

	/**
	 * Marks the target resource as already uploaded by reusing the source's server URL, then
	 * copies the local file; a failed copy is ignored, so the record can say SUCCESS with no file
	 * at savePath.
	 */
	private void forwardPicList(MessageRes collmr, MessageRes messageRes){
		messageRes.serverURL = collmr.serverURL;
			
		messageRes.resState = ResState.SUCCESS;
		ChatDAO.updateMessageRes(messageRes);
		String resourcePath = collmr.savePath;
		String targetPath = messageRes.savePath;
		try {
			FileUtil.copyFile(resourcePath, targetPath);
		} catch (IOException e) {
		}
	}
	
	void handleLocationCollectForwordRes (CollectionMsg msgItem, ChatSessionMessage message){
		MessageRes collmr = CollectModule.getInstance().getCollectionResByMsgID(msgItem.getMsgId(), 0);
		int localMsgid = message.localMsgID;
		String localSessionId = message.localSessionId;
		int index = 0;
		String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.Location, null, false);
		MessageRes messageRes = createMessageRes(localSessionId, localMsgid, index, "", savePath,
				0, EContentType.Location, "");
		// The location resource is created in every case, but the file is copied only when the
		// collected resource finished downloading.
		if (collmr.resState == ResState.SUCCESS) {
			forwardPicList(collmr, messageRes);
		}
	}
	
	void handleChatrecordCollectForwordRes(CollectionMsg msgItem, ChatSessionMessage message){
		ArrayList<MessageRes> list = CollectDAO.getAllCollectionResByMsgID(msgItem.getMsgId());
		MergeItemBean mMergeItemBean = MergeItemBean.parseJson2Bean(msgItem.getContent());
		int localMsgid = message.localMsgID;
		String localSessionId = message.localSessionId;
		ChatDAO.getMessageRes(localSessionId, localMsgid);
		int index = 0;
		// index runs across all sub-messages, not per type, so every resource of the merged
		// message gets a distinct save path; for example two files then one emoji use indexes 0, 1
		// and 2.
		for(MergeItemBean.SubMsgInfo subMsgInfo : mMergeItemBean.msgArray){
			switch (subMsgInfo.contentType) {
			case File:
				try {
					Map<String, Object> json = JSONParser.parse(subMsgInfo.contentString);
					
					String fileServerPath = (String)json.get("uri");
					// The size is stored as a string in the JSON, so it is parsed here; a missing
					// value makes the parse throw.
					long fileSize = Long.parseLong((String)json.get("size"));
					String filename = (String)json.get("filename");
					ArrayList<MessageRes> fileList = MergrMsgResUtils.getInstance().getMessageResList(subMsgInfo.contentType, subMsgInfo.contentString, list);
					for (MessageRes messageRes:fileList) {
						String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.File, filename, false);
						index++;
						MessageRes fileRes = copyMessageRes(messageRes);
						fileRes.localSessionId = localSessionId;
						fileRes.localMsgid = localMsgid;
						fileRes.savePath = savePath;
						ChatDAO.insertMessageRes(fileRes);
						File sourceFile = new File(messageRes.savePath);
						// Records are inserted even when the source file is absent; only the copy
						// is skipped.
						if (sourceFile.isFile() && sourceFile.exists()) {
							FileUtil.copyFile(messageRes.savePath, fileRes.savePath);
						}
					
					}
				} catch (JSONException e) {
					
				} catch (IOException e) {
					
				}
				break;
			case ChatMsgCustomEmoji:
				try {
					ArrayList<MessageRes> customEmojiList = MergrMsgResUtils.getInstance().getMessageResList(subMsgInfo.contentType, subMsgInfo.contentString, list);
					for (MessageRes messageRes:customEmojiList) {
						String uploadName = FileUtil.getFilenameFromUrl(messageRes.savePath);
						String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.ChatMsgCustomEmoji, uploadName, false);
						index++;
						MessageRes cusRes = copyMessageRes(messageRes);
						cusRes.localSessionId = localSessionId;
						cusRes.localMsgid = localMsgid;
						cusRes.savePath = savePath;
						// Custom emoji copies are marked SUCCESS before the copy, unlike files,
						// which keep the source's state.
						cusRes.resState = ResState.SUCCESS;
						ChatDAO.insertMessageRes(cusRes);
						File sourceFile = new File(messageRes.savePath);
						if (sourceFile.isFile() && sourceFile.exists()) {
							FileUtil.copyFile(messageRes.savePath, cusRes.savePath);
						}
					}
				} catch (IOException e) {
				}
				break;
			case PicText:
			case Reply:
				ArrayList<MessageRes> imageList = MergrMsgResUtils.getInstance().getMessageResList(subMsgInfo.contentType, subMsgInfo.contentString, list);
				for (MessageRes messageRes:imageList) {
					String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.PicText, null, false);
					index++;
					MessageRes imageRes = copyMessageRes(messageRes);	
					imageRes.localSessionId = localSessionId;
					imageRes.localMsgid = localMsgid;
					imageRes.savePath = savePath;
					ChatDAO.insertMessageRes(imageRes);
					forwardPicList(messageRes, imageRes);
				}
				break;
			case UrlCard:
				ArrayList<MessageRes> urlCardImageList = MergrMsgResUtils.getInstance().getMessageResList(subMsgInfo.contentType, subMsgInfo.contentString, list);
				for(MessageRes messageRes : urlCardImageList){
					String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.ChatRecord, null, false);
					index++;
					MessageRes chatrecordRes = copyMessageRes(messageRes);
					chatrecordRes.localSessionId = localSessionId;
					chatrecordRes.localMsgid = localMsgid;
					chatrecordRes.savePath = savePath;
					ChatDAO.insertMessageRes(chatrecordRes);
					forwardPicList(messageRes, chatrecordRes);
				}
				break;
			case Location:
				ArrayList<MessageRes> loctionImageList = MergrMsgResUtils.getInstance().getMessageResList(subMsgInfo.contentType, subMsgInfo.contentString, list);
				for(MessageRes messageRes : loctionImageList){
					String savePath = buildMessageResSavePath(localSessionId, localMsgid, index, EContentType.Location, null, false);
					index++;
					MessageRes loctionRes = copyMessageRes(messageRes);
					loctionRes.localSessionId = localSessionId;
					loctionRes.localMsgid = localMsgid;
					loctionRes.savePath = savePath;
					ChatDAO.insertMessageRes(loctionRes);
					if(messageRes.resState == ResState.SUCCESS){
						forwardPicList(messageRes, loctionRes);
					}
				}
				break;
			}
		}	
	}
	
	void handlePicTextCollectForwordRes(CollectionMsg msgItem, ChatSessionMessage message){
		ArrayList<MessageRes> list = CollectDAO.getAllCollectionResByMsgID(msgItem.getMsgId());
		ArrayList<MessageRes> messageResList = ChatModule.getInstance().getMessageRes(message.localSessionId, message.localMsgID);	
		int index= 0;
		// Pairs collected and forwarded resources by position, so both lists must be in the same
		// order and the forwarded list at least as long; otherwise get throws.
		for (MessageRes collmr : list) {
			forwardPicList(collmr, messageResList.get(index++));
		}
	}
	
	void handleFileCollectForwordRes(CollectionMsg msgItem, ChatSessionMessage message){
		String fileUrl = "";
		
		try {
			Map<String, Object> fileJsonObj = JSONParser.parse(message.content);
			fileUrl =  (String)fileJsonObj.get("uri");
		} catch (JSONException e) {
		}
		// If the content can't be parsed, the file is resent with an empty uri.
		MessageResFile mrf = (MessageResFile)message.contentObj;
		mrf.uri = fileUrl;
		
		String content = ChatModule.getInstance().generateFileMsgJson(mrf.filename, mrf.uri, mrf.size);
		ChatDAO.updateMessageContent(message.localSessionId, message.localMsgID, content);	
		// The forwarded file uses resource index 0 and is marked SUCCESS with the parsed uri
		// before any copy is tried.
		MessageRes ft = ChatDAO.getMessageRes(message.localSessionId, message.localMsgID, 0);
		ft.serverURL = mrf.uri;
		ft.resState = ResState.SUCCESS;
		try {
			MessageRes collmr = (MessageRes)msgItem.getContentObjList();
			File sourceFile = new File(collmr.savePath);
			if(sourceFile.isFile() && sourceFile.exists()) {
				FileUtil.copyFile(collmr.savePath, ft.savePath);
			}
		} catch (IOException e) {
		}		
		ChatDAO.updateMessageRes(ft);			
	}
	
	void handleEmojiCollectForwordRes(CollectionMsg msgItem, ChatSessionMessage message){
		MessageRes collmr = (MessageRes)msgItem.getContentObjList();
		MessageResEmoticon mre = (MessageResEmoticon)message.contentObj;
		mre.savePath = collmr.savePath;
		mre.mimeType = collmr.mimeType;
		MessageRes emojiRes = ChatDAO.getMessageRes(message.localSessionId, message.localMsgID, 0);
		String uploadName = FileUtil.getFilenameFromUrl(collmr.savePath);
		
		String emojiType = "gif".equalsIgnoreCase(FileUtil.getFileExtFromFilename(uploadName))?"image/gif":"image/*";
		emojiRes.savePath = buildMessageResSavePath(message.localSessionId, message.localMsgID, 0,
				EContentType.ChatMsgCustomEmoji, uploadName, false);
		emojiRes.resState = ResState.SUCCESS;
		emojiRes.mimeType = emojiType;
		
		try {
			File sourceFile = new File(collmr.savePath);
			if (sourceFile.isFile() && sourceFile.exists()) {
				FileUtil.copyFile(collmr.savePath, emojiRes.savePath);
			}
		} catch (IOException e) {
		}
		
		// The emoticon object now points at the collected file's path while the stored resource
		// points at its own copy.
		message.contentObj = mre;
		ChatDAO.updateMessageRes(emojiRes);	
	}
	
	/**
	 * 生成表情消息体json字符串
	 * @param type
	 * @param uri
	 * @param title
	 * @param identify
	 * @param timestamp
	 * @param size
	 * @param width
	 * @param height
	 * {"content":[{"type":0,"uri":"","identify":"","timestamp":1448329200405,"size":-1,"width":-1,"height":-1}]}
	 * @return
	 */
	public String generateEmoticonJson(int type, String uri, String title, String identify,
			long timestamp, int size, int width, int height) {
		Map<String, Object> emotion = new HashMap<String, Object>();

		Map<String, Object> emoticon = new HashMap<String, Object>();
		emoticon.put("type", type);
		emoticon.put("uri", uri);
		emoticon.put("identify", identify);
		emoticon.put("timestamp", timestamp);
		emoticon.put("size", size);
		emoticon.put("width", width);
		emoticon.put("height", height);
		// The emoticon is wrapped in a one-element array under "content", giving the shape shown
		// above. title is taken but never written.
		Object[] list = { emoticon };
		emotion.put("content", list);

		return JSONParser.toJSONString(emotion);
	}
	/**
	 * 检查资源 id/url 有效性
	 * 
	 * @param uris
	 * @return 
	 * 
	 */
	public boolean checkResValid(String... uris) {

		ResourceTransferPrx resourceTransferPrx = (ResourceTransferPrx) CommunicatorManager.getInstance()
				.getDataIceProxy("KK.ResourceTransfer.ID");

		BatchCheckResValidRequest req = new BatchCheckResValidRequest();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.uris = uris;

		BatchCheckResValidResponseHolder resp = new BatchCheckResValidResponseHolder();

		try {

			resourceTransferPrx.batchCheckResValid(req, resp);

			BatchCheckResValidResponse response = resp.value;

			// Every requested uri must map to code 0; the first other code fails the whole batch,
			// and a nonzero retCode or a KKException also returns false.
			if (response.retCode == 0) {

				for (String uri : uris) {
					// A uri missing from the map gives null, and unboxing it in the comparison
					// throws.
					Integer resultCode = response.resExistMap.get(uri);
					if (resultCode != 0) {
						Log.error("ChatModule", " 资源可能无效! resultCode : " + resultCode);
						return false;
					}
				}

			} else {
				Log.error("ChatModule", " 检查资源有效性失败 ! ErrorCode : " + response.retCode);
				return false;
			}

		} catch (KKException e) {
			Log.error("ChatModule", " 检查资源有效性失败 ", e);
			return false;
		}

		return true;

	}
	
	/**
	 * 将消息体中 @人 的分隔符替换为空格
	 * @param chatSessionMsg
	 */
	public ChatSessionMessage replaceAtChat(ChatSessionMessage chatSessionMsg) {
		if (chatSessionMsg.contentObj instanceof String) {
			String content = (String) chatSessionMsg.contentObj;
			// \001 is the separator around @-mentions; each one becomes a single space, so the
			// text length does not change.
			if (!TextUtils.isEmpty(content) && content.contains("\001")) {
				Log.debug("ChatModule", "is @");
				Pattern pattern = Pattern.compile("\001");
				Matcher matcher = pattern.matcher(content);
				content = matcher.replaceAll(" ");
				chatSessionMsg.contentObj = content;
			}
		}
		
		return chatSessionMsg;
	}
	
	/**
	 * 生成业务号消息json
	 * @param bizMsgInfo
	 * @return
	 */
	public String generateBizMsgJson(MessageBizInfo bizMsgInfo) {
		Map<String, Object> json = new HashMap<String, Object>();
					
		json.put("bizUrl", bizMsgInfo.linkUrl);
		json.put("bizType", bizMsgInfo.bizType);
		
		json.put("title", bizMsgInfo.title);
		
		json.put("content", bizMsgInfo.content);
		
		json.put("summary", bizMsgInfo.summary);
		
		// Zero means no attachment, so the attachment object is left out of the JSON entirely.
		if( bizMsgInfo.attachmentType != 0 ){
			Map<String, Object> attachment = new HashMap<String, Object>();
			
			attachment.put("type", bizMsgInfo.attachmentType);
			attachment.put("name", bizMsgInfo.attachmentName);
			attachment.put("url", bizMsgInfo.attachmentUrl);
			attachment.put("size", bizMsgInfo.attachmentSize);
			
			json.put("attachment", attachment);
		}
		
		return JSONParser.toJSONString(json);
	}
	
	/**
	 * 清空历史会话数据
	 */
	public void clearSessionData(){
		ChatDAO.clearSessionData();
	}
	
	/**
	 * 获取会话中全部文件消息的文件名
	 */
	public List<String> getAllFileName(String sessionID) {
		
		ChatSession chatSession = ChatDAO.getChatSession(sessionID);
		// Reads back at least 300 messages, or up to the session's highest index when that is
		// larger; 0.99 is added so every message with that integer index is included, for example
		// 300 becomes 300.99.
		int maxIndex = 300;
		if(chatSession.maxMessageIndex>=300){
			maxIndex = chatSession.maxMessageIndex;
		}
		List<ChatSessionMessage> msgList = ChatModule.getInstance().getSessionMessages(sessionID, (float)maxIndex + 0.99f, maxIndex);
		Log.error("MessageItem", " msgList:"+msgList.size());
		List<String> fileNameList = new ArrayList<String>();
		for(ChatSessionMessage chatSessionMessage : msgList){
			if(EContentType.File == chatSessionMessage.contentType){
				MessageResFile messageResFile = (MessageResFile)chatSessionMessage.contentObj;
				if(messageResFile!=null){
					fileNameList.add(messageResFile.filename);
				}
			}
		}
		return fileNameList;
	}
	
	public class MessageResponce {
		public int retCode ;
		public int maxIndex;
		public int msgIndex;
		public int serverMsgID ;
		public long serverTime ;
		public int serverSessionId ;
	}

	public class InnerReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("com.se.kkplus.download_success")) {
				String file_path = intent
						.getStringExtra("com.se.kkplus.download_success_path");

				KKFile kkFile = KKFileManager.getInstance().getKKFile(file_path);
				if (kkFile == null) {
					return;
				}

				// A success report is sent only for files from another person, never for the
				// current user's own files.
				if (kkFile.formType == KKFile.FROM_TYPE.PERSON) {
					int userID = kkFile.fromValue;
					if (UserManager.getInstance().getCurrUserID() != userID) {
						String localSessionId = ChatModule.this.getLocalSessionId(
								EMessageSessionType.P2P, userID);
						ChatModule.getInstance().sendFileDownloadSuccessReport(localSessionId, 0,
								kkFile.name, kkFile.size + "");
					}
				}

			}else if(intent.getAction().equals("com.se.kkplus.specialHint")){
				String str = intent.getStringExtra("com.se.kkplus.specialHint_str");
				CustemToast.showToast(context, str);
			} else if ( intent.getAction().equals("com.se.kkplus.easyMI.cmdConnStateChange") ) {

				CommunicatorManagerInterface.ConnState connState = (CommunicatorManagerInterface.ConnState) intent
						.getSerializableExtra("easyMI.cmdConnState");
					
				// The broadcast state is 0 for not connected, 1 for connecting and 2 otherwise,
				// which is treated as connected.
				int iState = 0;
				if( connState == CommunicatorManagerInterface.ConnState.CONNECTING ){
					iState = 1;
				}else if( connState == CommunicatorManagerInterface.ConnState.UN_CONNECT ){
					iState = 0;
				}else{
					iState = 2;
					//连接成功时通知处理消息
					if( receiveMessageThread != null )
						receiveMessageThread.notifyToWork();
					if( resDownloadThread != null )
						resDownloadThread.notifyToWork();
				}

				EWeixinBroadcastSender.getInstance().sendConnStateChangeBC(iState);
				
			}else if ( intent.getAction().equals( "com.se.kkplus.offline_push_action" ) ){
				
				Log.debug("ChatModule", "ACTION_OFFLINE_PUSH_CLICK_ACTION");
				
				String action = intent.getStringExtra("action");

				if( "openSession".equals(action) ){
					// Push clicks that arrive while the command connection is down are dropped.
					if( CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT ){
						String sessionID = intent.getStringExtra("sessionID");
						PushActionTask task = new PushActionTask(sessionID);
						innerHandler.post(task);
					}
				}else if( "goGroupReq".equals(action)){
                    Intent snsIntent = new Intent(context,GroupMsgMangerActvity.class);
                    // NEW_TASK is needed because this starts an activity from a receiver context.
                    snsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(snsIntent);
				}
			}
		}
	}
	
}
