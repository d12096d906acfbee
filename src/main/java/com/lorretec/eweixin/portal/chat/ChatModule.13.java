package com.lorretec.eweixin.portal.chat;
import Ice.StringHolder;
import KK.MessageSessionPrx;
import KK.SessionMessage6e;
import KK.SetSessionConfigRequest;
import KK.SetSessionConfigResponse;
import KK.SetSessionConfigResponseHolder;
import KK.SwitchMessageOffResponse;
import KK.SwitchMessageOnResponse;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.se.kkplus.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Map;
import org.json.JSONException;

public class ChatModule{
	
	private String savePicTextResource(ChatSessionMessage _msg,boolean _notDownLoadPic,Context _context,String _strMsg,String _content){
		String retStr = _strMsg;
    	try{
    		Map<String,Object> jsonObj = JSONParser.parse(_content);
     		Object[] contents = (Object[]) jsonObj.get("content");
     		int resIdx = 0;
     		for (Object object : contents) {
     			Map content = (Map) object;
     			int type = ((Integer) content.get("type")).intValue();
     			switch (type) {
     				case 0 ://TSC::MessageContent::TXT:
     					String text = (String) content.get("text");
     					retStr = retStr + text;
     					break;
     				case 1 ://TSC::MessageContent::PIC:
     					if(!_notDownLoadPic){
     						String uri = (String) content.get("uri");
     						if (uri == null){
     							uri = "";
     						}
     						String mimeType = (String) content.get("mimetype");

     						if(_msg.senderId == UserManager.getInstance().getCurrUserID()){
     							updateMsgReadStatus(_msg.localSessionId, _msg.msgID, 2);
     						}

     						String savePath = buildMessageResSavePath(_msg.localSessionId, _msg.localMsgID, resIdx, EContentType.PicText, null, false);
     						MessageRes res = createMessageRes(_msg.localSessionId, _msg.localMsgID, resIdx, uri, savePath, 0L, EContentType.Picture, mimeType);
     						downloadMessageRes(res);
     						
     						//搜索由getEMobile评估计算得来的更小的图片路径
     						String uri_h = (String) content.get("uri_h");
     						if(!TextUtils.isEmpty(uri_h)){
     							resIdx++;
     							String savePath_h = buildMessageResSavePath(_msg.localSessionId, _msg.localMsgID, resIdx, EContentType.PicText, null, true);
     							createMessageRes(_msg.localSessionId, _msg.localMsgID, resIdx, uri_h, savePath_h, 0L, EContentType.Picture, mimeType);
     						}
     					}
     					resIdx++;
     					retStr = retStr + _context.getResources().getString(R.string.m02_last_msg_hint_pic);
     					break;
     				case 2 ://TSC::MessageContent::AT:
     					@SuppressWarnings("unused")
     					int atId = (int) content.get("replyMemberID");
     					String atName = (String) content.get("replyMemberName");
     					retStr += "@"+atName+'\u0001';
     					break;
     			}
     		}
    	}catch(Exception ex){
    		Log.error("ChatModule", "解析  <图文> 消息失败" ,ex);
    		retStr = _context.getResources().getString(R.string.m02_last_msg_hint_error_msg);
    	}
    	return retStr;
	}
	
	private int savePicTextResourceInMerge(ChatSessionMessage _msg,boolean _notDownLoadPic,String _content,int _resIdx){
    	try{
    		Map<String,Object> jsonObj = JSONParser.parse(_content);
     		Object[] contents = (Object[]) jsonObj.get("content");
     		for (Object object : contents) {
     			Map content = (Map) object;
     			int type = ((Integer) content.get("type")).intValue();
     			if (type == 1) {//TSC::MessageContent::PIC:
     				if(!_notDownLoadPic){
     					String uri = (String) content.get("uri");
     					if (uri == null){
     						uri = "";
     					}
     					String mimeType = (String) content.get("mimetype");
     					
     					if(_msg.senderId == UserManager.getInstance().getCurrUserID()){
     						updateMsgReadStatus(_msg.localSessionId, _msg.msgID, 2);
     					}
     					
     					String savePath = buildMessageResSavePath(_msg.localSessionId, _msg.localMsgID, _resIdx, EContentType.ChatRecord, null, false);
     					MessageRes res = createMessageRes(_msg.localSessionId, _msg.localMsgID, _resIdx, uri, savePath, 0L, EContentType.Picture, mimeType);
     					downloadMessageRes(res);
     					
     					//搜索由getEMobile评估计算得来的更小的图片路径
     					String uri_h = (String) content.get("uri_h");
     					if(!TextUtils.isEmpty(uri_h)){
     						_resIdx++;
     						String savePath_h = buildMessageResSavePath(_msg.localSessionId, _msg.localMsgID, _resIdx, EContentType.PicText, null, true);
     						createMessageRes(_msg.localSessionId, _msg.localMsgID, _resIdx, uri_h, savePath_h, 0L, EContentType.Picture, mimeType);
     					}
     				}
     				_resIdx++;
     			}
     		}
    	}catch(Exception ex){
    		Log.error("ChatModule", "解析  <图文> 消息失败" ,ex);
    	}
    	return _resIdx;
	}
	
	private String ensureFileNameLength(String _fileName){
		String newName = _fileName;
		if(newName.length()>50){
			String extName = FileUtil.getFileExtFromFilename(_fileName);
			newName = newName.substring(0, 50);
			newName = newName+"."+extName;
		}
		return newName;
	}
	
	public void updateSessionAtInfo(String _localSessionID, int _serverSessionID, int _atState,int _atMsgID){
		ChatDAO.updateChatSessionAtInfo(_localSessionID, _serverSessionID, _atState, _atMsgID);
	}
	
	public void updateChatSessionUserReadIndex(final String _localSessionID, final int _serverSessionID, final EMessageSessionType _sessionType ,final int _readIndex){
		ChatDAO.updateChatSessionUserReadIndex(_localSessionID, _readIndex);
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(_localSessionID);
		new Thread(){
			@Override
			public void run(){
				if(_sessionType == EMessageSessionType.P2P){
					Log.info("ChatModule", "readP2PMessage resp:"+ChatServerComm.readP2PMessage(_serverSessionID, _readIndex).retCode);
				}else if(_sessionType == EMessageSessionType.Discuss || _sessionType == EMessageSessionType.Group){
					Log.info("ChatModule", "readGroupMessage resp:"+ChatServerComm.readGroupMessage(_serverSessionID, _readIndex).retCode);
				}else if(_sessionType == EMessageSessionType.App){
					Log.info("ChatModule", "readMessage resp:"+ChatServerComm.readAppMessage(_serverSessionID, _readIndex).retCode);
				}
			}
		}.start();
	}
	
	public void notifyChatSessionUserReadIndex(final int _serverSessionID , final int _readIndex){
		Log.info("ChatModule", "notifyChatSessionUserReadIndex("+_serverSessionID+","+_readIndex+")");
		ChatSession session = ChatDAO.getChatSession(_serverSessionID);
		if(session==null){
			Log.error("ChatModule", "Session["+_serverSessionID+"]"+" not exists.");
			return;
		}
		if(session.userReadIndex<=_readIndex){
			ChatDAO.updateChatSessionUserReadIndex(session.localSessionId, _readIndex);
			EWeixinBroadcastSender.getInstance().sendSessionChangeBC(session.localSessionId);
		}
	}
	
	public void notifyUserKickOffChatGroup(int _groupID,ChatGroup.ChatGroupType _type){
		EMessageSessionType sessionType = _type==ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss : EMessageSessionType.Group;
		String localSessionID = getLocalSessionId(sessionType, _groupID);
		ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
		//fire broadcast
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
	}
	
	public void notifyUserQuitChatGroup(int _groupID,ChatGroup.ChatGroupType _type){
		EMessageSessionType sessionType = _type==ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss : EMessageSessionType.Group;
		String localSessionID = getLocalSessionId(sessionType, _groupID);
		ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
		//fire broadcast
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
	}
	
	public void notifyUserDismissChatGroup(int _groupID,ChatGroup.ChatGroupType _type){
		EMessageSessionType sessionType = _type==ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss : EMessageSessionType.Group;
		String localSessionID = getLocalSessionId(sessionType, _groupID);
		ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
		//fire broadcast
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
	}
	
	public void notifyUserNotMemberOfChatGroup(int _groupID,ChatGroup.ChatGroupType _type){
		EMessageSessionType sessionType = _type==ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss : EMessageSessionType.Group;
		String localSessionID = getLocalSessionId(sessionType, _groupID);
		ChatDAO.addSessionAddtionalProperty(localSessionID, "kickoff", "true");
		//fire broadcast
		EWeixinBroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
	}
	/**
	 * @param _groupID
	 * @param _name 新群名字
	 */
	public void notifyChatGroupNameChange(int _groupID,ChatGroup.ChatGroupType _type,String _name){
		EMessageSessionType sessionType = _type==ChatGroup.ChatGroupType.DISCUSS ? EMessageSessionType.Discuss : EMessageSessionType.Group;
		String localSessionID = getLocalSessionId(sessionType, _groupID);
		ChatDAO.updateChatSessionTypeName(localSessionID, _name);
		com.lorretec.easymi.engine.broadcast.BroadcastSender.getInstance().sendSessionChangeBC(localSessionID);
	}
	
	/**
	 * 保存收到的新消息到数据库。
	 *  
	 * @param _message
	 * 		ICE消息结构体
	 * @param _localSessionId
	 * 		本地SessionID
	 */
	public ChatSessionMessage saveReceivedMessage(SessionMessage6e _message,String _localSessionId,StringHolder _msgContent,boolean _notifyUI,boolean _notDownLoadPic){
		boolean messageIsExists = ChatDAO.isChatSessionMessageExistByMsgID(_localSessionId, _message.msgID);
		ChatSessionMessage chatMsg = null;
		EMessageSessionType messageSessionType = EMessageSessionType.valueOf(_message.sessionType);
		
		String kickoff = null;
		if(messageSessionType==EMessageSessionType.Discuss || messageSessionType==EMessageSessionType.Group){
			kickoff = getInstance().getSessionAddtionalProperty(_localSessionId, "kickoff");
		}
		
		if( messageIsExists ){// 消息ID已经存在， 更新消息
			chatMsg = ChatDAO.getChatsesseionMsgServerMsgID(_localSessionId, _message.msgID);
			if("C".equals(_message.msgFlag) || "D".equals(_message.msgFlag)){
				if(!(kickoff!=null && !kickoff.equals("false"))){
					//如果TA尚未被踢
					if("D".equals(_message.msgFlag)){
						chatMsg.localMsgType = 13;
					}else{
						chatMsg.localMsgType = 11;
					}
					ChatDAO.updateChatSessionMessageLocalMsgType(chatMsg);
					
					//更新at、reply标记
					ChatSession curSession = getChatSession(_localSessionId);
					if(curSession.atState==1 && curSession.atMsgId==_message.msgID){
						deleteSessionAddtionalProperty(curSession.localSessionId, "someoneatme");
					}
					if(curSession.atState==2 && curSession.atMsgId==_message.msgID){
						deleteSessionAddtionalProperty(curSession.localSessionId, "someonereplyme");
					}
				}
			}
		}else{ // 消息ID不存在，  新插入消息
			int userID = UserManager.getInstance().getCurrUserID();
			chatMsg = new ChatSessionMessage();
			chatMsg.msgID = _message.msgID;
			chatMsg.messageType = _message.msgType;
			chatMsg.senderId = _message.sender;
			chatMsg.senderName = _message.senderName;
			chatMsg.senderDepartment = _message.senderDepartment;
			chatMsg.receiverId = _message.receiver;
			chatMsg.sendTime = _message.sendTime;
			String msgContent = getMessageContentStr(_message.content);
			chatMsg.content = msgContent;
			chatMsg.data3 = chatMsg.content;
			chatMsg.msgIndex = _message.msgIdx;
			chatMsg.msgFlag = _message.msgFlag;
			chatMsg.Coloration = _message.Coloration;
			chatMsg.serverSessionId = _message.sessionID;
			chatMsg.messageSessionType = messageSessionType;
			chatMsg.msgStats = 1;
			chatMsg.localSessionId = _localSessionId;
			chatMsg.setContentType_raw(_message.contentType);
			String flag = "";
			if(chatMsg.msgFlag.length()>=1){
				flag = chatMsg.msgFlag.substring(0, 1);
			}
			if("C".equals(flag) || "D".equals(flag)){
				if(!(kickoff!=null && !kickoff.equals("false"))){
					if("D".equals(_message.msgFlag))
						chatMsg.localMsgType = 13;
					else
						chatMsg.localMsgType = 11;
				}
			}else if( _message.sender == userID && ! chatMsg.contentType.equals(EContentType.Event)){
				/**
				 * 
				 *	{@EMessageSessionType.SigService} 在CP模式下，接到自己发的通知时，消息不在右边显示，放在中间显示，避免产生歧义	
				 */
				if( messageSessionType == EMessageSessionType.SigService) {
					
					User currUser = UserManager.getInstance().getCurrUser();
					
					if( ! currUser.getUserName().equals(_message.senderName) && ! currUser.getUserRealName().equals(_message.senderName) ) {
						chatMsg.localMsgType = 1;
						chatMsg.localReadState = 1;
					}else {
						chatMsg.localMsgType = 0;
					}
					
				} else {
					chatMsg.localMsgType = 0;
				}
			}else{
				if( chatMsg.contentType.equals(EContentType.Event) ){
					try {
						Map<String,Object> msg = JSONParser.parse(chatMsg.content);
						if( ! msg.containsKey("data") ){
							if( msg.containsKey("event") ){
								String eventName = (String) msg.get("event");
								if(eventName.equals("CancelMessage")){ //撤回事件消息.
									chatMsg.localMsgType = 12;
								}else if(eventName.equals("NimConversationStart") ||
										eventName.equals("NimConversationOver") ||
										eventName.equals("NimConversationReject") || 
										eventName.equals("NimConversationHangUp") || 
										eventName.equals("NimConversationCancel") ){ //音视频消息事件
									if( chatMsg.messageSessionType == EMessageSessionType.P2P ){
 										chatMsg.localMsgType = 14;
									}else if( chatMsg.messageSessionType == EMessageSessionType.Discuss || chatMsg.messageSessionType == EMessageSessionType.Group ){
										chatMsg.localMsgType = 9;
									}
									if( eventName.equals("NimConversationStart") &&  chatMsg.messageSessionType == EMessageSessionType.P2P ){
										chatMsg.localMsgType = 12;
									}
								} 
							}
						}else{
						    chatMsg.localMsgType = 9;
						    
							if( msg.containsKey("event") ){
								String eventName = (String) msg.get("event");
								if(eventName.equals("MessageFileEdited")){ //群文件修改,删除发来-的消息.
									chatMsg.localMsgType = 15;
								} 
							}
						}
					}catch(JSONException jsonex){
					}
				}else{
					chatMsg.localMsgType = 1;
					chatMsg.localReadState = 1;
				}
			}
			
			if(!chatMsg.contentType.equals(EContentType.Event) && chatMsg.msgFlag.length()>=2 &&  chatMsg.msgFlag.substring(1, 2).equals("1")){
				chatMsg.reportState = ChatSessionMessage.REPORT_STATE.SENDING;
			}
			
			if(messageSessionType==EMessageSessionType.Broadcast){
				chatMsg.reportState = ChatSessionMessage.REPORT_STATE.SENDING;
			}
			
			if(!_notifyUI)	{
				chatMsg.localMsgID = ChatDAO.insertChatSessionMessageFromServer(chatMsg);
			}
			parseMessageContentAndResource(chatMsg,_msgContent,_notifyUI,_notDownLoadPic);
		}
		return chatMsg;
	}
	
	public ChatSessionMessage getMessageByLocaMsgIDX(String localSessionID,int localMsgID){
		return ChatDAO.getChatsesseionMsgByID(localSessionID, localMsgID);
	}

	/**
	 * @param _localSessionID
	 * @param _notifyOff
	 * 		True 则不通知
	 */
	public int setSessionMsgNotifyOff(String _localSessionID,int _serverSessionID,boolean _notifyOff){
		int result;
		if(_notifyOff){
			SwitchMessageOffResponse resp = ChatServerComm.switchSessionMsgNotifyOff(_serverSessionID);
			result = resp.retCode;
			Log.info("ChatModule", "SwitchMessageOffResponse retCode:"+resp.retCode);
		}else{
			SwitchMessageOnResponse resp = ChatServerComm.switchSessionMsgNotifyOn(_serverSessionID);
			result = resp.retCode;
			Log.info("ChatModule", "SwitchMessageOnResponse retCode:"+resp.retCode);
		}
		if(result==0){
			ChatDAO.updateChatSessionMobileMsgNotifyOff(_localSessionID, _notifyOff);
		}
		return result;
	}
	
	public int setSessionMessageReportFlag(String localSessionId , int sessionID,ChatSession.E_REPORT_FLAG reportFlag){
		Log.error("===","setSessionMessageReportFlag("+reportFlag.name()+")");
		MessageSessionPrx messageSessionPrx = (MessageSessionPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");
		if(messageSessionPrx == null){
			return -1;
		}
		
		SetSessionConfigRequest request = new SetSessionConfigRequest();
		request.deviceID = DeviceManager.getInstance().getDeviceID();
		request.userID = UserManager.getInstance().getCurrUserID();
		request.userVoucher = UserManager.getInstance().getUserVoucher();
		request.sessionID = sessionID;
		// the report flag is the first position of the session config
		request.posBegin = 1;
		request.posEnd = 2;
		request.sessionConfig = reportFlag == ChatSession.E_REPORT_FLAG.NEED_REPORT ? "1" : "0";
		SetSessionConfigResponseHolder response = new SetSessionConfigResponseHolder();
		try{
			messageSessionPrx.setSessionConfig(request, response);
			SetSessionConfigResponse resp = response.value;
			if(resp.retCode == 0){
				ChatDAO.updateSessionReportFlag(localSessionId, reportFlag);
			}
			return resp.retCode;
		}catch(Exception ex){
			Log.error("ChatModule", "deleteChatSessionOnServer failed!", ex);
			return -3;
		}
	}
	public ArrayList<ChatSessionMessage> getChatsesseionMSG(String _localSessionID,int _msgIdx){
		return ChatDAO.getChatsesseionMSG(_localSessionID,_msgIdx);
	}
	public ChatSessionMessage getChatsesseionMsgServerMsgID(String localSessionId, int msgID){
		return ChatDAO.getChatsesseionMsgServerMsgID(localSessionId, msgID);
	}
	public boolean sessionMessageIsNull(String localSessionId){
		return ChatDAO.sessionMessageIsNull(localSessionId);
	}
	
	public boolean compressImage(String localSessionId,int localMsgID,String sourceImgPath,String targetImgPath,int rotate){
		boolean success = true;
		try{
			int width = 1000;
			int height = 1000;
			BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourceImgPath, options);
            int oldHeight = options.outHeight;
            int oldWidth = options.outWidth;
            byte[] compressedBitmap = null;
            if(oldHeight<=height && oldWidth<=width){
            	Bitmap bitmap = BitmapFactory.decodeFile(sourceImgPath);
            	if(rotate!=0){
            		bitmap = BitmapUtil.fixBitmapRotate(bitmap, rotate);
            	}
            	ByteArrayOutputStream out = new ByteArrayOutputStream();
            	bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            	compressedBitmap = out.toByteArray();
            	out.close();
            }else{
            	compressedBitmap = getScaledBitmap(sourceImgPath, 1000, rotate);
			}
			if(compressedBitmap==null){
				Log.error("ChatModule", "BitmapBytes is Null , Decode Must Be Failed ..");
				Log.info("Camera", "scaled Bitmap 为 null");
				throw new Exception();
			}
			FileUtil.saveFileContent(targetImgPath, compressedBitmap);
		}catch(Exception ex){
			Log.error("ChatModule", "压缩图片出错 .. ",ex);
			Log.error("Camera", "压缩图片出错 .. ",ex);
			success = false;
			ChatDAO.updateMessageState(localSessionId, localMsgID, 2);
			ChatDAO.updateChatSessionLastMsgState(localSessionId, 2);
		}
		return success;
	}
	
}
