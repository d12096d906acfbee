package com.lorretec.eweixin.portal.chat;

import KK.BroadcastMessagePrx;
import KK.BroadcastReceiver;
import KK.EMsgState;
import KK.GetBroadcastReceiverRequest;
import KK.GetBroadcastReceiverResponse;
import KK.GetBroadcastReceiverResponseHolder;
import KK.GetMessageReportRequest;
import KK.GetMessageReportRequest6;
import KK.GetMessageReportResponse;
import KK.GetMessageReportResponse6;
import KK.GetMessageReportResponse6Holder;
import KK.GetMessageReportResponseHolder;
import KK.GetMsgReportUnReadCountRequest;
import KK.GetMsgReportUnReadCountResponse;
import KK.GetMsgReportUnReadCountResponseHolder;
import KK.KKException;
import KK.MessageReport;
import KK.MessageReport6;
import KK.MessageSessionPrx;
import KK.MsgReportInfo;
import KK.SearchMessageReportRequest;
import KK.SearchMessageReportResponse;
import KK.SearchMessageReportResponseHolder;
import KK.SendMessageReportRequest;
import KK.SendMessageReportResponse;
import KK.SendMessageReportResponseHolder;
import android.content.Context;
import android.text.TextUtils;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.messageStack.SearchChatMsgReq;
import com.lorretec.eweixin.portal.chat.messageStack.SearchChatMsgRsp;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatModule {

	Context context;

	/**
	 * 发送消息阅读回执
	 * @param localSessionId		消息所在的会话
	 * @param serverMsgID			消息服务器ID
	 * @return							0表示成功，非0属于失败
	 */
	public int sendMessageReport(String localSessionId, int[] serverMsgID) {
		Log.info("ChatModule", "sendMessageReport ");

		try {
			int deviceID = DeviceManager.getInstance().getDeviceID();
			SendMessageReportRequest req = new SendMessageReportRequest();
			req.deviceID = deviceID;
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgIDList = serverMsgID;

			MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.MessageSession.ID");

			if (p2pPrx == null) {
				return -1;
			}

			SendMessageReportResponseHolder holder = new SendMessageReportResponseHolder();

			p2pPrx.sendMessageReport(req, holder);

			SendMessageReportResponse rsp = holder.value;

			Log.info("ChatModule", "sendMessageReport retCode >> " + rsp.retCode);

			if (rsp.retCode == 0) {
				for (int i = 0; i < serverMsgID.length; i++) {
					// 更新消息状态
					ChatSessionMessage chatSessionMessage = getInstance()
							.getChatsesseionMsgServerMsgID(localSessionId,
									serverMsgID[i]);
					ChatDAO.updateMessageState(localSessionId,
							chatSessionMessage.localMsgID,
							4);
					ChatDAO.updateMessageReportState(localSessionId,
							serverMsgID[i],
							ChatSessionMessage.REPORT_STATE.SENDED);
					EWeixinBroadcastSender.getInstance()
							.sendMessageReportChange(localSessionId,
									serverMsgID[i]);
				}
			}
			return rsp.retCode;
		} catch (Exception e) {
			Log.error("ChatModule", "sendReadMessageReport failed!", e);
		}

		return -2;
	}

	/**
	 * 同步消息阅读人数
	 * @param localSessionId		消息所在的会话
	 * @param serverMsgID		消息服务器的ID
	 * @return								0表示成功，非0属于失败
	 */
	public int syncMessageReport(String localSessionId, int serverMsgID) {

		try {
			
			if(serverMsgID==-100){
				Log.info("ChatModule", "syncMessageReport -100");
				return -1;
			}
			ChatDAO.getChatsesseionMsgServerMsgID(localSessionId, serverMsgID);
			
			int deviceID = DeviceManager.getInstance().getDeviceID();

			GetMsgReportUnReadCountRequest req = new GetMsgReportUnReadCountRequest();
			req.deviceID = deviceID;
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgIDList = new int[]{serverMsgID};

			MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.MessageSession.ID");

			if (p2pPrx == null) {
				Log.error("ChatModule",
						"p2pPrx==null when syncMessageReport()..");
				return -1;
			}

			GetMsgReportUnReadCountResponseHolder holder = new GetMsgReportUnReadCountResponseHolder();
			p2pPrx.getMsgReportUnReadCount(req, holder);

			GetMsgReportUnReadCountResponse rsp = holder.value;
			
			Log.error("ChatModule", "syncMessageReport retCode >> " + rsp.retCode);

			
			if ((rsp.retCode == 0 || rsp.retCode == 605)
					&& rsp.reportInfoList != null && rsp.reportInfoList.length == 1) {
				
				MsgReportInfo reportInfo = rsp.reportInfoList[0];
				

				Log.info("ChatModule", "serverMsgId " + serverMsgID
						+ " report_total_count " + reportInfo.total
						+ " report_unread_count " + reportInfo.unRead);
				

					// 更新阅读人数
					ChatDAO.updateMessageReportCount(localSessionId, serverMsgID,
							reportInfo.total);
					ChatDAO.updateMessageReportUnreadCount(localSessionId,
							serverMsgID, reportInfo.unRead);
					if(reportInfo.state != 0) {
						if(reportInfo.state == 1) {
							ChatDAO.updateMessageReportState(localSessionId, serverMsgID,
									ChatSessionMessage.REPORT_STATE.SENDED);
						} else if(reportInfo.state == 2){
							ChatDAO.updateMessageReportState(localSessionId, serverMsgID,
									ChatSessionMessage.REPORT_STATE.EXPIRED);
						} 
					}

				EWeixinBroadcastSender.getInstance().sendMessageReportChange(
						localSessionId, serverMsgID);
				
			}else if(rsp.retCode == 613){
				ChatDAO.updateMessageReportState(localSessionId, serverMsgID,
						ChatSessionMessage.REPORT_STATE.EXPIRED);
				EWeixinBroadcastSender.getInstance().sendMessageReportChange(
						localSessionId, serverMsgID);
				
			}

			return rsp.retCode;
		} catch (Exception e) {
			Log.error("ChatModule", "syncMessageReport failed!", e);
		}

		return -2;
	}

	/**
	 * 获取已经读或者没有读的人数列表
	 * @param serverMsgID				消息服务器ID
	 * @param readFlag						是否已经读的标志
	 * @param count							读取的数目
	 * @param offset						读取起始的偏移量
	 * @return								回执列表信息
	 */
	public List<MessageReportInfo> getReportInfos(String localSessionId,
			int serverMsgID, boolean readFlag, int offset, int count) {
		List<MessageReportInfo> reportInfokList = new ArrayList<MessageReportInfo>();

		MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager
				.getInstance().getCmdIceProxy("KK.MessageSession.ID");
		if (p2pPrx == null) {
			Log.error("ChatModule", "p2pPrx==null when getAllReportInfos()..");
			return null;
		}

		GetMessageReportRequest6 req = new GetMessageReportRequest6();
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();

		req.msgID = serverMsgID;
		req.readFlag = readFlag ? 1 : 0;
		req.offset = offset;
		req.count = count;

		GetMessageReportResponse6Holder holder = new GetMessageReportResponse6Holder();

		try {
			p2pPrx.getMessageReport6(req, holder);
		} catch (KKException e) {
			return null;
		}

		GetMessageReportResponse6 rsp = holder.value;
		if (rsp.retCode != 0) {
			return null;
		}

		for (MessageReport6 rptInfo : rsp.reportList) {

			MessageReportInfo reportInfo = new MessageReportInfo();

			reportInfo.deptId = rptInfo.departmentID;
			reportInfo.userId = rptInfo.userID;
			reportInfo.userName = rptInfo.userName;
			reportInfo.userNameEN = rptInfo.userNameEN;
			reportInfo.userNameTC = (TextUtils.isEmpty(rptInfo.userNameTC)) ? rptInfo.userName
					: rptInfo.userNameTC;
			reportInfo.readFlag = rptInfo.state == 1 ? true : false;
			reportInfokList.add(reportInfo);
		}

		return reportInfokList;
	}

	/**
	 * 从服务器查询当前消息阅读状态
	 * @param serverMsgId						消息ID
	 * @param keyWord								检索词
	 * @return										回执信息
	 */
	public List<MessageReportInfo> searchReportPersonStateInfo(int serverMsgId,
			String keyWord) {
		Log.info("ChatModule", "searchReportPersonStateInfo serverMsgId " + serverMsgId
				+ " keyWord " + keyWord);
		List<MessageReportInfo> reportInfokList = new ArrayList<MessageReportInfo>();

		MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager
				.getInstance().getCmdIceProxy("KK.MessageSession.ID");
		if (p2pPrx == null) {
			Log.error("ChatModule",
					"p2pPrx==null when searchReportPersonStateInfo()..");
			return reportInfokList;
		}

		SearchMessageReportRequest req = new SearchMessageReportRequest();
		SearchMessageReportResponseHolder holder = new SearchMessageReportResponseHolder();
		
		req.deviceID = DeviceManager.getInstance().getDeviceID();
		req.userID = UserManager.getInstance().getCurrUserID();
		req.userVoucher = UserManager.getInstance().getUserVoucher();
		req.msgID = serverMsgId;
		req.keyword = keyWord;
		try {
			p2pPrx.searchMessageReport(req, holder);
		} catch (KKException e) {
			Log.error("ChatModule", "",e);
			return reportInfokList;
		}

		SearchMessageReportResponse rsp = holder.value;
		if (rsp.retCode != 0) {
			Log.error("ChatModule", "searchReportPersonStateInfo retCode " + rsp.retCode);
			return reportInfokList;
		}

		for (MessageReport6 rptInfo : rsp.reportList) {
			MessageReportInfo reportInfo = new MessageReportInfo();

			reportInfo.deptId = rptInfo.departmentID;
			reportInfo.userId = rptInfo.userID;
			reportInfo.userName = rptInfo.userName;
			reportInfo.userNameEN = rptInfo.userNameEN;
			reportInfo.userNameTC = rptInfo.userNameTC;
			reportInfo.readFlag = rptInfo.state == 1 ? true : false;

			reportInfokList.add(reportInfo);
		}

		return reportInfokList;
	}


	/**
	 * 获取所有未阅读的消息
	 * @param localSessionId			会话的本地ID
	 * @param serverMsgId				消息服务器ID
	 * @return										所有未阅读用户信息
	 */
	public List<MessageReportInfo> getAllUnReportedInfos(String localSessionId,
			int serverMsgId) {
		return ChatDAO.getAllUnReportedInfos(localSessionId, serverMsgId);

	}

	/**
	 * 同步群发消息的已读和未读的结构
	 * @param msgId						群发发送消息的ID号
	 * @return								返回状态结果
	 */
	public int syncMessageReport(int msgId) {
		try {
			// 获取上次版本号
			long version = ChatDAO.getBroadcastLastUpdate(msgId);
			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetMessageReportRequest req = new GetMessageReportRequest();
			req.deviceID = deviceID;
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgID = msgId;
			req.lastUpdate = version;

			MessageSessionPrx p2pPrx = (MessageSessionPrx) CommunicatorManager
					.getInstance().getCmdIceProxy("KK.MessageSession.ID");

			if (p2pPrx == null) {
				Log.error("ChatModule",
						"p2pPrx==null when syncMessageReport()..");
				return -1;
			}

			GetMessageReportResponseHolder holder = new GetMessageReportResponseHolder();
			p2pPrx.getMessageReport(req, holder);

			GetMessageReportResponse rsp = holder.value;

			if (rsp.retCode != 0) {
				return rsp.retCode;
			}

			MessageReport[] reportInfos = rsp.reportList;
			BroadcastReportInfo report = null;
			// 插入数据库中
			for (MessageReport tmp : reportInfos) {
				report = new BroadcastReportInfo();
				report.msgId = msgId;
				report.userId = tmp.userID;
				report.userName =tmp.userName;
				if (report.userName == null || report.userName.trim().equals(""))
					report.userName = "未知用户";
				report.deptId = tmp.departmentID;
				report.mobileReport = tmp.mobileReport;
				report.pcReport = tmp.pcReport;
				ChatDAO.insertBroadcastReportInfo(report);
				if (version < tmp.lastUpdate) {
					version = tmp.lastUpdate;
				}
			}

			ChatDAO.insertBroadcastState(msgId, rsp.msgState);
			ChatDAO.insertBroadcastVersion(msgId, version);
			EWeixinBroadcastSender.getInstance().sendBroadcastReportChange(
					msgId);
			return rsp.retCode;
		} catch (Exception e) {
			Log.error("ChatModule", "syncMessageReport failed!", e);
		}
		return -2;
	}

	/**
	 * 获取群发消息阅读回执
	 * @param msgId					群发消息的ID
	 * @return							返回全部回执信息
	 */
	public List<BroadcastReportInfo> getBroadcastReportInfo(int msgId) {
		return ChatDAO.getBroadcastReportInfo(msgId);
	}

	/**
	 * 获取群发消息未读回执信息
	 * @param msgId				群发消息的ID
	 * @return							返回未读回执列表
	 */
	public List<BroadcastReportInfo> getBroadcastUnreadReportInfo(int msgId) {
		return ChatDAO.getBroadcastUnreadReportInfo(msgId);
	}

	/**
	 * 获取已读回执信息
	 * @param msgId			群发消息的ID
	 * @return								返回已读回执列表
	 */
	public List<BroadcastReportInfo> getBroadcastReadReportInfo(int msgId) {
		return ChatDAO.getBroadcastReadReportInfo(msgId);
	}

	/**
	 * 同步群发消息接收人
	 * 
	 * @param msgId				群发消息ID
	 * @return							返回状态结果
	 */
	public int syncMessageReceiver(int msgId) {
		try {
			int deviceID = DeviceManager.getInstance().getDeviceID();
			GetBroadcastReceiverRequest req = new GetBroadcastReceiverRequest();
			req.deviceID = deviceID;
			req.userID = UserManager.getInstance().getCurrUserID();
			req.userVoucher = UserManager.getInstance().getUserVoucher();
			req.msgID = msgId;

			BroadcastMessagePrx p2pPrx = (BroadcastMessagePrx) CommunicatorManager
					.getInstance()
					.getCmdIceProxy("KK.BroadcastMessage.ID");

			if (p2pPrx == null) {
				Log.error("ChatModule",
						"p2pPrx==null when syncBroadcastReceiver()..");
				return -1;
			}

			GetBroadcastReceiverResponseHolder holder = new GetBroadcastReceiverResponseHolder();
			p2pPrx.getBroadcastReceiver(req, holder);

			GetBroadcastReceiverResponse rsp = holder.value;

			if (rsp.retCode != 0) {
				return rsp.retCode;
			}

			// 插入数据库中
			BroadcastReceiver[] myReceiverList = rsp.receiverList ;
			BroadcastReceiverInfo receiverInfo = null;
			for (BroadcastReceiver tmp : myReceiverList) {
				receiverInfo = new BroadcastReceiverInfo();
				receiverInfo.msgId = msgId;
				receiverInfo.receiverId = tmp.receiverID;
				receiverInfo.receiverName = tmp.receiverName;
				receiverInfo.deptId = tmp.departmentID;
				receiverInfo.receiverType = tmp.reciverType;
				ChatDAO.insertBroadcastReceiverInfo(receiverInfo);
			}
			ChatDAO.insertBroadcastReceiverState(msgId);
			return rsp.retCode;
		} catch (Exception e) {
			Log.error("ChatModule", "syncBroadcastReceiver failed!", e);
		}

		return -2;
	}

	/**
	 * 获取群发消息接收人
	 * 
	 * @param msgId				群发消息ID
	 * @return							接收人列表
	 */
	public List<BroadcastReceiverInfo> getBroadcastReceiverInfo(int msgId) {
		return ChatDAO.getBroadcastReceiverInfo(msgId);
	}

	/**
	 * 收到阅读回执通知时，更新对应消息的未读人数
	 */
	public void notifyMsgReport(String messageReportList) {

		Object[] messageDataList;

		try {
			messageDataList = (Object[]) JSONParser.parse(messageReportList).get("messageReportList");
		} catch (Exception e1) {
			Log.error("ChatModule", "",e1);
			return;
		}

		for (Object messageData : messageDataList) {

			try {
				Map reportData = (Map) messageData;

				int serverSessionID = (Integer) reportData.get("sessionID");
				ChatSession session = ChatDAO.getChatSession(serverSessionID);

				if (session != null) {
					int msgID = (Integer) reportData.get("msgID");
					int unReadCount = (Integer) reportData.get("unReadCount");
					ChatDAO.updateMessageReportUnreadCount(
							session.localSessionId, msgID, unReadCount);
					EWeixinBroadcastSender.getInstance()
							.sendMessageReportChange(session.localSessionId,
									msgID);
				}

			} catch (Exception e) {
				Log.error("ChatModule", "",e);
				continue;
			}
		}
	}

	/**
	 * 消息状态通知：更新回执人数和状态，并同步未读数
	 * 
	 * @param serverSessionID
	 *            会话ID
	 * @param serverMsgID
	 *            消息ID
	 * @param state
	 *            当前状态
	 * @param userNum
	 *            回执人数
	 */
	public void notifyMsgState(final int serverSessionID,
			final int serverMsgID, final EMsgState state, final int userNum) {

		(new Thread() {

			@Override
			public void run() {
				ChatSession session = ChatDAO.getChatSession(serverSessionID);
				if (session == null) {
					Log.error(
							"ChatModule",
							"notifyMsgState 没找到对应的会话  serverSessionID >> "
									+ serverSessionID);
					return;
				}

				ChatSessionMessage messageObj = ChatModule.this.getChatsesseionMsgServerMsgID(
						session.localSessionId, serverMsgID);
				if (messageObj == null) {
					Log.error(
							"ChatModule",
							"notifyMsgState 没找到对应消息  session.localSessionId "
									+ session.localSessionId
									+ " serverMsgID >> " + serverMsgID);
					return;
				}

				// 更新回执人数和状态
				ChatDAO.updateMessageReportCount(session.localSessionId,
						serverMsgID, userNum);

				ChatDAO.updateMessageReportState(session.localSessionId,
						serverMsgID, ChatSessionMessage.REPORT_STATE.SENDED);
				ChatDAO.updateMessageReportUnreadCount(session.localSessionId,
						serverMsgID, userNum);

				EWeixinBroadcastSender.getInstance().sendMessageReportChange(
						session.localSessionId, serverMsgID);

				ChatModule.this.syncMessageReport(session.localSessionId, serverMsgID);

			}
		}).start();

	}

	/**
	 * 检测当前群发消息是否已经发送成功
	 * 
	 * @param msgObj
	 * @return
	 */
	public boolean checkBroadcastSended(ChatSessionMessage msgObj) {
		if (msgObj.messageSessionType == EMessageSessionType.Broadcast) {
			EMsgState state = ChatDAO.getBroadcastState(msgObj.msgID);
			if (state == EMsgState.Sended)
			{
				return true;
			}
		}
		return false;
	}

	public MessageRes getMessageResByLocalMsgID(String localSessionID,
			int msgId) {
		return ChatDAO.getMessageResByLocalMsgID(localSessionID, msgId);
	}

	public String filterHtml(String content) {
		Pattern p = Pattern.compile("\\<.*\\>.*\\<\\/.*\\>");
		Matcher m = p.matcher(content);
		StringBuffer sb = new StringBuffer();
		boolean result = m.find();
		while (result) {
			m.appendReplacement(sb, "");
			result = m.find();
		}
		m.appendTail(sb);
		return sb.toString();
	}

	public void insertChatSearchLog(ChatSearchInfo search) {
		ChatDAO.insertChatSearchLog(search);
	}

	public List<ChatSearchInfo> getChatSearchLog(int count) {
		return ChatDAO.getChatSearchLog(count, 10);
	}

	public void clearChatSearchLog(int count) {
		ChatDAO.clearChatSearchLog(count);
	}

	public void clearChatSearchLogAll() {
		ChatDAO.clearChatSearchLogAll();
	}

	public List<ChatSessionSearchVO> searchMsgServer(String searchWord,
			int maxcount) {
		SearchChatMsgReq req = new SearchChatMsgReq();
		req.setKeyword(searchWord);
		req.setCount(maxcount);

		SearchChatMsgRsp rsp = (SearchChatMsgRsp) MessageStack.getInstance()
				.send(req);

		if (rsp.errorCode == 0) {
			return rsp.sessionList;
		} else {
			return null;
		}
	}

	public List<ChatSessionSearchVO> searchMsgLocal(String searchWord,
			int maxcount) {

		List<ChatSessionSearchVO> lisSession = new ArrayList<ChatSessionSearchVO>();
		// 获取一定的会话列表
		List<ChatSession> listSession = ChatDAO.getChatSession4search(200);

		int matchCount = 0;

		long t1 = System.currentTimeMillis();
		for (ChatSession session : listSession) {
			// 获取会话下的指定的消息
			List<ChatSessionMessage> listMsg = ChatDAO.searchSessionMsg(
					session.localSessionId, searchWord);// 不用限定条数，否则在过滤后会出现条数不足的情况

			if (listMsg.size() > 0) {
				matchCount++;
				ChatSessionSearchVO vo = new ChatSessionSearchVO();
				vo.serverSessionID = session.serverSessionId;
				vo.sessionType = session.sessionType;
				vo.typeID = session.typeId;
				vo.typeName = session.typeName;

				ArrayList<ChatSessionSearchVO.ChatSessionSearchMsgVO> listMsgVo = new ArrayList<ChatSessionSearchVO.ChatSessionSearchMsgVO>();
				for (ChatSessionMessage msg : listMsg) {
					ChatSessionSearchVO.ChatSessionSearchMsgVO msgVo = new ChatSessionSearchVO.ChatSessionSearchMsgVO();
					msgVo.msgID = msg.msgID;
					msgVo.msgIndex = msg.msgIndex;
					msgVo.msgSender = msg.senderId;
					msgVo.msgSenderName = msg.senderName;
					msgVo.msgSendTime = msg.sendTime;
					msgVo.msgType = msg.contentType;
					// 如果是图文类型，需要解析
					if (msg.contentType == EContentType.PicText) {
						msgVo.msgContent = ChatSessionMessage
								.getContentFromContentObjecList(context,
										(List) msg.contentObjList);
					}

					listMsgVo.add(msgVo);
				}

				vo.msgList = listMsgVo;
				lisSession.add(vo);
			}

			if (matchCount >= maxcount) {
				break;
			}

		}
		long t2 = System.currentTimeMillis();
		return lisSession;
	}

	public List<ChatSessionMessage> searchSessionMsg(String sessionId,
			String searchWord, int maxcount) {
		List<ChatSessionMessage> listMsg = ChatDAO.searchSessionMsg(sessionId,
				searchWord, maxcount * 3);// 多取一些，避免过滤后条数不足

		// 过滤相同的消息
		List<ChatSessionMessage> list = filterSessionMessages(searchWord,
				listMsg);

		if (list.size() > maxcount) {
			return list.subList(0, maxcount);
		} else {
			return list;
		}
	}

	public List<KKFile> searchSessionFile(String sessionId, String searchWord,
			int maxcount) {
		List<KKFile> listFile = ChatDAO.searchSessionFile(sessionId,
				searchWord, maxcount * 3);// 多取一些，避免过滤后条数不足

		List<KKFile> list = new ArrayList<KKFile>();
		// 只保留文件名包含检索词的文件
		for (KKFile file : listFile) {
			if (file.name.contains(searchWord))// 文件名包含检索词
			{
				list.add(file);
			}
		}

		if (list.size() > maxcount) {
			return list.subList(0, maxcount);
		} else {
			return list;
		}

	}

	public List<KKFile> searchSessionFile(String sessionId, String searchWord) {
		List<KKFile> listFile = ChatDAO.searchSessionFile(sessionId, searchWord);// 不用限定条数，否则在过滤后会出现条数不足的情况

		List<KKFile> list = new ArrayList<KKFile>();
		// 只保留文件名包含检索词的文件
		for (KKFile file : listFile) {
			if (file.name.contains(searchWord))// 文件名包含检索词
			{
				list.add(file);
			}
		}

		return list;

	}

}
