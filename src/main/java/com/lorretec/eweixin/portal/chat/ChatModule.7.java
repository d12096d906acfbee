package com.lorretec.eweixin.portal.chat;

import Ice.ConnectionLostException;
import Ice.StringHolder;
import Ice.TimeoutException;
import KK.EMessageType;
import KK.GetMessage6eRequest;
import KK.GetMessage6eResponse;
import KK.GetMessage6eResponseHolder;
import KK.GetSessionMessage6eRequest;
import KK.GetSessionMessage6eResponse;
import KK.GetSessionMessage6eResponseHolder;
import KK.GroupMessagePrx;
import KK.MessageSessionPrx;
import KK.P2PMessagePrx;
import KK.PublicServicePrx;
import KK.SendGroupMsg6eRequest;
import KK.SendGroupMsg6eResponse;
import KK.SendGroupMsg6eResponseHolder;
import KK.SendServiceMessage6eRequest;
import KK.SendServiceMessage6eResponse;
import KK.SendServiceMessage6eResponseHolder;
import KK.SendUserMessage6eRequest;
import KK.SendUserMessage6eResponse;
import KK.SendUserMessage6eResponseHolder;
import KK.SessionMessage6e;
import android.text.TextUtils;
import com.lorretec.common.ObjectHolder;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Chat-session service. It sends and pulls messages over Ice proxies and keeps the local session,
 * message and resource tables in step with the server.
 */
public class ChatModule {

	//收到消息时, 拉取会话消息时做锁
	private Object pullSessionMessageLock = new Object() ;

	/**
	 * Empty until a session window is set. Callers compare against this value, so it is never null
	 * unless null is passed in.
	 */
	private String currentLocalSessionId = "" ;

	/**
	 * 上传Video
	 */
	public int uploadVideoRes(ChatSessionMessage message, MessageRes messageRes, boolean isReg2Server){

		Log.debug("ChatModule", " res.savePath >> "+messageRes.savePath) ;
		StringHolder holder = new StringHolder() ;

		String appID = AppModule.getInstance().getDefaultAppID() ;
		// On success the server's stored URL replaces the resource's serverURL. On failure the
		// message and the session's last-message state are both set to 2, and the resource is
		// marked FAILED.
		int retCode = TransferManager.getInstance().uploadAppRes(appID, "0", messageRes.savePath, false, holder, false) ;
		if(retCode == 0){
			Log.info("ChatModule", "上传成功后 返回实际保存的 url >> "+holder.value) ;
			messageRes.serverURL = holder.value ;
			messageRes.resState = ResState.SUCCESS ;
			ChatDAO.updateMessageRes(messageRes);
		}else {
			Log.error("ChatModule", "上传失败 retCode >> "+retCode) ;
			messageRes.resState = ResState.FAILED ;
			ChatDAO.updateMessageState(message.localSessionId, message.localMsgID, 2);
			ChatDAO.updateChatSessionLastMsgState(message.localSessionId, 2) ;
			ChatDAO.updateMessageRes(messageRes);
		}

		return retCode ;
	}

	/**
	 * 复制消息的资源, 并将消息中的 serverURL 重新指定为 新url
	 */
	public void copyChatRecordServerUrl(ChatSessionMessage message){
		// Resources are de-duplicated by serverURL, so a URL shared by several items is copied
		// only once.
		ArrayList<MessageRes> list = getMessageRes(message.localSessionId,message.localMsgID);
		if(list.size()>0){
			List<String> urlList = new ArrayList<>();
			for (MessageRes item: list){
				urlList.add(item.serverURL);
			}
			//去重
			Set<String> set = new HashSet<>();
			List<String> newUrl = new ArrayList<>();
			set.addAll(urlList);
			newUrl.addAll(set);
			String[] urls = new String[newUrl.size()];
			int index = 0;
			for (String url :newUrl){
				urls[index] = url;
				index ++;
			}
			//复制资源，获得新url
			Map<String, String> resultMap = ChatModule.getInstance().copyResources(urls);
			// A null or empty map leaves the content and resources untouched. Items whose URL has
			// no non-empty new value keep their old URL.
			if(resultMap!=null&&resultMap.size()!=0){
				String content = message.content;
				//新的url拿去替换掉content
				for (MessageRes item: list){
					String serverUrl = item.serverURL;
					String value = resultMap.get(serverUrl);
					if(!StringUtil.isEmpty(value)){
						// String.replace swaps every occurrence of the old URL in the content, not
						// only the first one.
						content = content.replace(serverUrl,resultMap.get(serverUrl));
						item.serverURL = value;
						ChatDAO.updateMessageRes(item);
					}
				}
				message.content = content;
				ChatDAO.updateMessageContent(message.localSessionId,message.localMsgID,message.content);

			}
		}


	}

	public class MessageResponce{
		public int retCode;
		public int maxIndex;
		public int msgIndex;
		public int serverMsgID;
		public long serverTime;
		public int serverSessionId;
	}

	/**
	 * Returns null when there is no proxy or the call throws. A timeout or lost connection also
	 * tells CommunicatorManager that the server link failed.
	 */
	private MessageResponce sendP2PMessage(SessionMessage6e msg ,String sendNoty){
		P2PMessagePrx prx = (P2PMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID") ;
		if(prx == null){
			return null ;
		}

		// This mutates the caller's message. The notify text is sent as part of it.
		msg.notifyMsg = sendNoty;
		SendUserMessage6eRequest req = new SendUserMessage6eRequest() ;
		SendUserMessage6eResponseHolder resHolder = new SendUserMessage6eResponseHolder() ;

		req.deviceID = DeviceManager.getInstance().getDeviceID() ;
		req.userID = UserManager.getInstance().getCurrUserID() ;
		req.userVoucher = UserManager.getInstance().getUserVoucher() ;
		req.message = msg ;

		MessageResponce result = new MessageResponce() ;//发送结果

		try{
			prx.sendUserMessage6e(req, resHolder) ;
			SendUserMessage6eResponse res = resHolder.value ;
			Log.info("ChatModule", "DataFromServer sendP2PMessage retCode:"+res.retCode+" maxIndex:"+res.maxMsgIdx+" msgIndex:"+res.msgIdx + " serverMsgID:"+res.msgID+" sendTime:"+res.sendTime+" serverSessionId:"+res.sessionID) ;
			result.retCode = res.retCode ;
			result.maxIndex = res.maxMsgIdx ;
			result.msgIndex = res.msgIdx ;
			result.serverMsgID = res.msgID ;
			result.serverTime = res.sendTime ;
			result.serverSessionId = res.sessionID ;
		}catch (Exception e){
			if(e instanceof TimeoutException || e instanceof ConnectionLostException){
				CommunicatorManager.getInstance().notifyCommToServerFailed() ;
			}
			Log.error("ChatModule", "p2pMrg.sendUserMessage failed.", e);
			return null ;
		}

		return result ;
	}

	private MessageResponce sendGroupMessage(SessionMessage6e msg,String sendNoty){
		GroupMessagePrx prx = (GroupMessagePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID") ;
		if(prx == null){
			return null ;
		}

		msg.notifyMsg = sendNoty ;
		SendGroupMsg6eRequest req = new SendGroupMsg6eRequest() ;
		SendGroupMsg6eResponseHolder resHolder = new SendGroupMsg6eResponseHolder() ;

		req.deviceID = DeviceManager.getInstance().getDeviceID() ;
		req.userID = UserManager.getInstance().getCurrUserID() ;
		req.userVoucher = UserManager.getInstance().getUserVoucher() ;
		req.message = msg ;

		MessageResponce result = new MessageResponce() ;


		try{
			prx.sendGroupMsg6e(req, resHolder);
			SendGroupMsg6eResponse res = resHolder.value ;
			Log.info("ChatModule", "DataFromServer sendGroupMessage retCode:"+res.retCode+" maxIndex:"+res.maxMsgIdx+" msgIndex:"+res.msgIdx + " serverMsgID:"+res.msgID+" sendTime:"+res.sendTime);

			result.retCode = res.retCode ;
			result.maxIndex = res.maxMsgIdx ;
			result.msgIndex = res.msgIdx ;
			result.serverMsgID = res.msgID ;
			result.serverTime = res.sendTime ;
			result.serverSessionId = res.sessionID ;
		}catch (Exception e) {
			if(e instanceof TimeoutException || e instanceof ConnectionLostException){
				CommunicatorManager.getInstance().notifyCommToServerFailed() ;
			}
			Log.error("ChatModule", "groupMsgMrg.sendGroupMsg failed.", e);
			return null ;
		}

		return result ;
	}
	/**
	 * Unlike the P2P and group calls, every result field here comes from res.message. maxIndex and
	 * msgIndex both take message.msgIdx.
	 */
	private MessageResponce sendPublicSrvMessage(SessionMessage6e msg,String sendNoty){
		PublicServicePrx prx = (PublicServicePrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID") ;
		if(prx == null){
			return null ;
		}

		msg.notifyMsg = sendNoty ;
		SendServiceMessage6eRequest req = new SendServiceMessage6eRequest() ;
		SendServiceMessage6eResponseHolder resHolder = new SendServiceMessage6eResponseHolder() ;

		req.deviceID = DeviceManager.getInstance().getDeviceID() ;
		req.userID = UserManager.getInstance().getCurrUserID() ;
		req.userVoucher = UserManager.getInstance().getUserVoucher() ;
		req.message = msg ;

		MessageResponce result = new MessageResponce() ;

		try{
			prx.sendServiceMessage6e(req, resHolder) ;
			SendServiceMessage6eResponse res = resHolder.value ;
			Log.info("ChatModule", "DataFromServer sendPublicServMessage retCode:"+res.retCode);
			result.retCode = res.retCode ;

			result.maxIndex = res.message.msgIdx ;
			result.msgIndex = res.message.msgIdx ;
			result.serverMsgID = res.message.msgID ;

			result.serverTime = res.message.sendTime ;
			result.serverSessionId = res.message.sessionID ;

		}catch (Exception e) {
			if(e instanceof TimeoutException || e instanceof ConnectionLostException){
				CommunicatorManager.getInstance().notifyCommToServerFailed() ;
			}
			Log.error("ChatModule", "", e);
			return null ;
		}

		return result ;
	}

	/**
	 * Returns -9999 when anything fails. This includes a null send result, whose field access
	 * throws inside the try. On success the service session's server id is updated from the reply.
	 */
	public int sendPublicSrvCommand(int servID,String commandName){
		int retCode = -9999 ;
		try {
			User currUser = UserManager.getInstance().getCurrUser() ;
			SessionMessage6e msg = new SessionMessage6e() ;
			msg.deviceID = DeviceManager.getInstance().getDeviceID() ;
			msg.msgType = EMessageType.Common ;
			msg.receiver = servID ;
			msg.sender = currUser.getUserId() ;
			msg.senderName = currUser.getUserName() ;
			msg.contentType = EContentType.Text.value() ;
			// The command name is sent as UTF-8 bytes of a Text message in a Service session.
			msg.content = commandName.getBytes("utf-8") ;
			msg.sessionType = EMessageSessionType.Service.value() ;
			MessageResponce sendResponce = sendPublicSrvMessage(msg,"") ;
			retCode = sendResponce.retCode ;
			ChatSession cs = getChatSession(getLocalSessionId(EMessageSessionType.Service,servID)) ;
			cs.serverSessionId = sendResponce.serverSessionId ;
			ChatDAO.updateChatSession(cs) ;

		}catch (Exception e){
			Log.error("ChatModule", "发送服务号命令消息失败 : ", e);
		}
		return retCode ;
	}

	/**
	 * 发送失败的消息在发送之前需将自动改成发送中状态<br>
	 */
	public int sendFailedChatMessage(ChatSessionMessage message){
		String localSessionId = getLocalSessionId(message.messageSessionType, message.receiverId);
		// The state is reset to 0 (sending) and broadcast before the check below. The resend only
		// happens when the passed object still has msgStats 2. Otherwise -9999 is returned.
		ChatDAO.updateMessageState(localSessionId, message.localMsgID, 0);
		com.lorretec.easymi.engine.broadcast.BroadcastSender.getInstance().sendSessionContentChangeBC(localSessionId, message.localMsgID);
		if(message != null && message.msgStats == 2){
			return sendChatMessage(message) ;
		}
		return -9999 ;
	}

	/**
	 * 开启一个会话, 如果指定id的会话信息不存在, 则创建会话并保存到本地
	 * @param sessionType 会话消息类型
	 * @param typeId 会话发起端id(群,讨论组,服务号id)
	 * @param typeName 会话名称
	 */
	public ChatSession startChatSession(EMessageSessionType sessionType, int typeId, String typeName, boolean isFetchMessage){
		return startChatSession(sessionType.value(), typeId, typeName, isFetchMessage);
	}
	/**
	 * Synchronized so that two callers cannot both see the session as missing and both create its
	 * row and tables.
	 */
	private synchronized ChatSession startChatSession(int sessionType, int typeId, String typeName, boolean isFetchMessage){

		String localSessionId = getLocalSessionId(sessionType, typeId);
		if(!ChatDAO.isChatSessionExist(localSessionId)){
			ChatSession chatSession = new ChatSession();
			chatSession.createrId = 0 ;
			chatSession.createrName = "" ;
			//默认创建时间为当前时间
			chatSession.lastActiveTime = System.currentTimeMillis() / 1000;
			EMessageSessionType type = EMessageSessionType.valueOf(sessionType) ;
			// Service sessions start with time 0 so that they sort as inactive until a message
			// arrives.
			if(type == EMessageSessionType.Service || type == EMessageSessionType.SigService){//服务号默认创建时间为0
				chatSession.lastActiveTime = 0 ;
			}
			chatSession.setSessionTopTime = 0 ;
			chatSession.lastMsgContent = "" ;
			chatSession.lastMsgSenderId = 0 ;
			chatSession.lastMsgSenderName = "" ;
			chatSession.lastMsgStats = 3 ;
			chatSession.localSessionId = getLocalSessionId(type, typeId);
			// -1000 marks a server session id that is still unknown. Groups and discussions take
			// the group's sessionID instead, but only when the group info is found locally.
			chatSession.serverSessionId = -1000 ;//从服务器获取
			//如果是群/讨论组会话，则默认使用群/讨论组的sessionID作为服务器sessionid，否则默认会话id为-1000
			if(type == EMessageSessionType.Group || type == EMessageSessionType.Discuss){
				ChatGroup chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(typeId) ;
				if(chatGroup != null){
					chatSession.serverSessionId = chatGroup.sessionID ;
				}
			}
			chatSession.sessionType = type;
			chatSession.typeId = typeId;
			chatSession.typeName = typeName;
			chatSession.userConfig = "";
			chatSession.maxMessageIndex = 0;
			chatSession.userReadIndex = 0 ;
			chatSession.pcMsgNotifyOff = false ;
			chatSession.mobileMsgNotifyOff = false ;

			// The session row is written first, then its per-session message, resource and report
			// tables, all keyed by localSessionId.
			ChatDAO.addChatSession(chatSession);
			ChatDAO.addChatSessionMessageTable(localSessionId) ;//创建消息表
			ChatDAO.addMessageResTable(localSessionId);
			ChatDAO.addMessageReportTable(localSessionId) ;
		}
		// Always reread from the DAO, so an existing session is returned unchanged and typeName is
		// ignored for it.
		ChatSession chatSession = ChatDAO.getChatSession(localSessionId);
		return chatSession;
	}
	/**
	 * 根据sessionid 返回客户端会话信息
	 * @param localSessionId
	 */
	public ChatSession getChatSession(String localSessionId){
		ChatSession chatSession = ChatDAO.getChatSession(localSessionId) ;
		return chatSession ;
	}

	public ChatSession getChatSessionByServerSessionId(int serverSessionID){
		ChatSession chatSession = ChatDAO.getChatSession(serverSessionID) ;
		return chatSession ;
	}

	public ChatSession getChatSessionByGroupid(String groupId){
		ChatSession chatSession = ChatDAO.getChatSessionByGroupId(groupId);
		return chatSession ;
	}

	/**
	 * 数据层设置当前会话窗口
	 * @param localSessionID
	 */
	public void setCurrentLocalSessionId(String localSessionID){
		currentLocalSessionId = localSessionID ;
	}

	/**
	 * 数据层 获取当前会话窗口sessionid
	 */
	public String getCurrentLocalSessionId(){
		return currentLocalSessionId ;
	}

	/**
	 * 获取本地会话id
	 * @param sessionType 会话类型
	 * @param typeId 会话id标识
	 * @return String 本地会话id
	 */
	public String getLocalSessionId(EMessageSessionType sessionType, int typeId){
		return getLocalSessionId(sessionType, String.valueOf(typeId));
	}
	public String getLocalSessionId(EMessageSessionType sessionType, String typeId){
		return getLocalSessionId(sessionType.value(), typeId);
	}
	private String getLocalSessionId(int sessionType, int typeId){
		return getLocalSessionId(sessionType, String.valueOf(typeId));
	}
	/**
	 * Local ids have the form "<sessionType>_<typeId>". For example, type 2 and id 15 give "2_15".
	 * splitLocalSessionId relies on this single underscore.
	 */
	private String getLocalSessionId(int sessionType, String typeId){
		return sessionType + "_" +typeId;
	}
	/**
	 * Returns null when the split throws, such as on null input. Callers must check for this.
	 */
	public String[] splitLocalSessionId(String localSessionId){
		String[] infos = null ;
		try{
			infos = localSessionId.split("_") ;
		}catch (Exception e){}
		return infos ;
	}

	/**
	 * Decodes as UTF-8. Only an unsupported charset leads to the empty-string fallback.
	 */
	public String getMessageContentStr(byte[] messageContent){
		try {
			return new String(messageContent, "utf-8");
		} catch (UnsupportedEncodingException e) {
			Log.error("ChatModule", "", e);
			return "";
		}
	}

	/**
	 * Returns true only when every index from fromIndex up to fromIndex+count-1 exists locally. It
	 * returns false at the first missing index, which is logged. For example, fromIndex 10 and
	 * count 3 check 10, 11 and 12. A count of 0 returns true.
	 */
	private boolean hasGap(String localSessionId, int fromIndex, int count){
		boolean result = true ;
		float hasGapItem = -1 ;//有缺口的项
		List<ChatSessionMessage> localChatMsgList = ChatDAO.getLocalChatMsg(localSessionId, fromIndex, count) ;

		// The float loop variable is compared with the int msgIndex by numeric promotion. Indexes
		// stay exact only while they fit in a float's 24-bit mantissa.
		for(float i = fromIndex;i<fromIndex+count;i++){
			boolean flag = false ;

			for(ChatSessionMessage msgitem:localChatMsgList){

				if(i == msgitem.msgIndex){
					flag = true ;
					break ;
				}
			}
			if(!flag){
				result = false ;
				hasGapItem = i ;
				break ;
			}
		}
		Log.error("ChatModule", "是否是连贯的  >> " + result);
		if(!result){
			Log.error("ChatModule", "缺少 item >> " + hasGapItem);
		}
		return result ;
	}

	/**
	 * @param localSessionId 本地会话id
	 * @param atMe 是否要设置@的信息
	 * @param replyMe 是否要设置回复我的信息
	 */
	public boolean getSessionMessagesByMsgIdFromServer(String localSessionId, int msgId, int sessionId, boolean atMe, boolean replyMe){
		// Fetches one message by server msgID and saves it. It returns true only when retCode is
		// 0.
		Log.info("ChatModule", "getSessionMessagesFromServer serverSessionID >> "+sessionId+" localSessionId >> "+localSessionId+" msgID >> "+msgId) ;
		GetMessage6eRequest req = new GetMessage6eRequest() ;
		GetMessage6eResponseHolder resHolder = new GetMessage6eResponseHolder() ;

		req.deviceID = DeviceManager.getInstance().getDeviceID() ;
		req.userID = UserManager.getInstance().getCurrUserID() ;
		req.userVoucher = UserManager.getInstance().getUserVoucher() ;
		req.sessionID = sessionId ;
		req.msgID = msgId ;

		MessageSessionPrx prx = (MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID") ;
		if(prx == null){
			return false ;
		}
		boolean result = false ;

		try{
			prx.getMessage6e(req, resHolder) ;
			GetMessage6eResponse res = resHolder.value ;
			if(res.retCode == 0){
				SessionMessage6e message = res.message ;
				StringHolder messageDesc = new StringHolder() ;
				saveReceivedMessage(message, localSessionId, messageDesc, false, true) ;
				//检查是否@我 或 回复我
				if((atMe || replyMe) && !TextUtils.isEmpty(messageDesc.value)){
					//不是自己发的且不是事件消息时, 在消息描述前加上发送人(及其部门)
					if(message.sender != UserManager.getInstance().getCurrUserID() && EContentType.valueOf(message.contentType) != EContentType.Event){
						// The sender's department is appended only when found, for example
						// "Name-Dept:text". Otherwise the hint is just "Name:text".
						DeptInfo dept = ContactModule.getInstance().getDepartment(message.senderDepartment) ;
						String name = (dept != null)?(message.senderName+"-"+dept.departmentName):message.senderName ;
						messageDesc.value = name+":"+messageDesc.value ;
					}

					//如果新来消息是@我的
					if(atMe){
						ChatDAO.addSessionAddtionalProperty(localSessionId, "someoneatme", (String)messageDesc.value) ;
						deleteSessionAddtionalProperty(localSessionId, "someonereplyme");
					//如果新来消息是回复我的消息
					}else if(replyMe){
						ChatDAO.addSessionAddtionalProperty(localSessionId, "someonereplyme", (String)messageDesc.value) ;
						deleteSessionAddtionalProperty(localSessionId, "someoneatme");
					}

				}
				result = true ;
			}else{
				Log.error("ChatModule", "消息请求失败 retCode >> "+res.retCode);
			}
		}catch(Exception e){
			Log.error("ChatModule", "请求消息异常", e) ;
		}

		return result ;
	}

	public boolean getSessionMessagesFromServer(String localSessionId, int fromIndex, int count, int serverSessionId){

		return getSessionMessagesFromServer(localSessionId,fromIndex,count,serverSessionId,null) ;
	}

	//从服务器拉取消息
	public boolean getSessionMessagesFromServer(String localSessionId,int fromIndex,int count, int serverSessionId, ObjectHolder retCode){
		// All paged pulls go through pullSessionMessageLock. The proxy call and the saving of each
		// message both happen while it is held.
		synchronized(pullSessionMessageLock){ //对拉取消息做锁
			Log.info("ChatModule", "getSessionMessagesFromServer serverSessionID >> "+serverSessionId+" localSessionId >> "+localSessionId+" fromIndex >> "+fromIndex+" count >> "+count) ;
			GetSessionMessage6eRequest req = new GetSessionMessage6eRequest() ;
			GetSessionMessage6eResponseHolder resHolder = new GetSessionMessage6eResponseHolder() ;

			req.deviceID = DeviceManager.getInstance().getDeviceID() ;
			req.userID = UserManager.getInstance().getCurrUserID() ;
			req.userVoucher = UserManager.getInstance().getUserVoucher() ;
			req.sessionID = serverSessionId ;
			req.msgIdx = fromIndex ;
			req.count = count ;
			Log.debug("ChatModule", "req serverSessionId >> "+serverSessionId+" fromIndex >> "+fromIndex+" count >> "+count);
			MessageSessionPrx prx = (MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID") ;
			if(prx == null){
				return false ;
			}
			boolean result = false ;
			try{
				prx.getSessionMessage6e(req, resHolder) ;
				GetSessionMessage6eResponse res = resHolder.value ;
				// The server retCode is handed back before the success check, so callers see it
				// even on failure. It is not set when the call throws.
				if(retCode != null){
					retCode.value = res.retCode ;
				}

				if(res.retCode == 0){
					int maxIndex = res.maxMsgIdx ;
					SessionMessage6e[] messages = res.messageList ;
					Log.info("ChatModule", "服务端当前会话 serverSessionID >> "+serverSessionId+" 的maxIndex >> "+maxIndex+" 返回 "+messages.length+" 条记录") ;
					// An empty page returns false even when retCode is 0, so callers cannot tell
					// "no more messages" apart from a failure by the result alone.
					if(messages.length == 0){//服务端无消息记录 直接返回
						return false ;
					}
					for(int i = 0;i<messages.length;i++){
						SessionMessage6e message = messages[i] ;
						// Messages are saved in server order. No description holder is passed, so
						// no at-me or reply-me hint is produced here.
						saveReceivedMessage(message, localSessionId, null,false, true);
					}

					if(messages.length < count){
						//服务器消息已至垫底
					}
					result = true ;
				}else{
					Log.error("ChatModule", "拉消息请求失败 retCode >> "+res.retCode);
				}
			}catch(Exception e){
				Log.error("ChatModule", "拉消息异常", e) ;
			}

			return result ;
		}
	}

}
