package com.lorretec.eweixin.portal.chat;
import Ice.StringHolder;

import KK.AppMessageManagerPrx;
import KK.EState;
import KK.GetSessionInfo6eRequest;
import KK.GetSessionInfo6eResponse;
import KK.GetSessionInfo6eResponseHolder;
import KK.GetSessionInfoNew6eRequest;
import KK.GetSessionInfoNew6eResponse;
import KK.GetSessionInfoNew6eResponseHolder;
import KK.GroupMessagePrx;
import KK.KKException;
import KK.MessageSessionPrx;
import KK.P2PMessagePrx;
import KK.ReadAppMessageRequest;
import KK.ReadAppMessageResponseHolder;
import KK.ReadGroupMessageRequest;
import KK.ReadGroupMessageResponseHolder;
import KK.ReadSessionMessageRequest;
import KK.ReadSessionMessageResponseHolder;
import KK.ReadUserMessageRequest;
import KK.ReadUserMessageResponseHolder;
import KK.SessionInfo6e;
import KK.SessionMessage6e;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import java.util.ArrayList;
import java.util.Map;

public class ChatModule {
    private String currentLocalSessionId = "";

    private void dealReceivedChatMessage(SessionMessage6e message) {
        Log.info("ChatModule", "====================  dealChatMessage ====================");

        ChatSession savedChatSession = ChatDAO.getChatSession(message.sessionID);
        int savedSessionTypeID = -1;
        String savedSessionTypeName = "";
        EMessageSessionType savedSessionType = EMessageSessionType.valueOf(message.sessionType);
        // Service sessions always refetch session info from the server, even when a local row
        // exists. Other types fetch only when no local row is stored. If the fetch fails or
        // returns an empty list, the message is dropped.
        if (savedChatSession == null || savedSessionType == EMessageSessionType.Service) {
            ArrayList<ChatSession> sessionInfoList = getSessionInfoFromServer(new int[] { message.sessionID });
            if (sessionInfoList == null || sessionInfoList.size() == 0) {
                return;
            }
            savedChatSession = sessionInfoList.get(0);

            Log.error("ChatModule", "====================  receiveSessioninfo ====================");
            Log.error("ChatModule", "sessionMaxmsg:" + savedChatSession.maxMessageIndex + ",  session unread:" + savedChatSession.userReadIndex);

            // In a P2P session the server's typeId can be the current user. In that case the peer
            // is the creator, so the creator's id and name are taken instead.
            if (savedSessionType == EMessageSessionType.P2P) {
                if (savedChatSession.typeId == UserManager.getInstance().getCurrUserID()) {
                    savedSessionTypeID = savedChatSession.createrId;
                    savedSessionTypeName = savedChatSession.createrName;
                } else {
                    savedSessionTypeID = savedChatSession.typeId;
                    savedSessionTypeName = savedChatSession.typeName;
                }
            } else {
                savedSessionTypeID = savedChatSession.typeId;
                savedSessionTypeName = savedChatSession.typeName;
            }
        } else {
            savedSessionTypeID = savedChatSession.typeId;
            savedSessionTypeName = savedChatSession.typeName;
        }

        if (savedSessionType == EMessageSessionType.Service) {
            int currentUserID = UserManager.getInstance().getCurrUserID();

            // A receiver of 0 is accepted as addressed to everyone. Any other receiver that
            // differs from the current user makes the message get ignored.
            if (message.receiver != 0 && message.receiver != currentUserID) {
                Log.error("ChatModule", "receiver不是当前用户, currUserID = " + currentUserID + "  --  message.receiver = " + message.receiver);
                return;
            }

            // The public service must be known locally before its message is stored. Its details
            // are synced once, and the message is dropped if the sync fails or still yields
            // nothing.
            if (PublicServiceModule.getInstance().getPublicSrv(savedSessionTypeID) == null) {
                int retCode = PublicServiceModule.getInstance().syncPublicServeDetail(savedSessionTypeID);
                if (retCode != 0) {
                    return;
                } else {
                    if (PublicServiceModule.getInstance().getPublicSrv(savedSessionTypeID) == null) {
                        return;
                    }
                }
            }
        }

        // Broadcast and SMS sessions are keyed to the current user, and the sender name is used as
        // the title. All such messages therefore land in one local session per type.
        if (savedSessionType == EMessageSessionType.Broadcast) {
            savedSessionTypeID = UserManager.getInstance().getCurrUserID();
            savedSessionTypeName = message.senderName;
        } else if (savedSessionType == EMessageSessionType.SMS) {
            savedSessionTypeID = UserManager.getInstance().getCurrUserID();
            savedSessionTypeName = message.senderName;
        }

        /* 准备本地会话对象 */
        ChatSession newChatSession = startChatSession(message.sessionType, savedSessionTypeID, savedSessionTypeName, false);
        newChatSession.needShow = 0;

        if (savedChatSession != null) {
            newChatSession.mobileMsgNotifyOff = savedChatSession.mobileMsgNotifyOff;
            newChatSession.pcMsgNotifyOff = savedChatSession.pcMsgNotifyOff;
            newChatSession.maxMessageIndex = savedChatSession.maxMessageIndex;
            newChatSession.userReadIndex = savedChatSession.userReadIndex;
        }

        // Duplicates are skipped by server msgID, except for Service messages, which are always
        // saved again.
        if (ChatDAO.isChatSessionMessageExistByMsgID(newChatSession.localSessionId, message.msgID) && savedSessionType != EMessageSessionType.Service) {
            Log.error("ChatModule", "SessionMessage has already exists[ServerSessionID:" + message.sessionID + ",LocalSessionID:" + newChatSession.localSessionId + ",ServerMsgID" + message.msgID
                    + "]");
            return;
        }

        StringHolder strHolderBody = new StringHolder();
        ChatSessionMessage newChatSessionMessage = saveReceivedMessage(message, newChatSession.localSessionId, strHolderBody, false, false);

        // 已收到的撤回命令若指向本条消息，则标记为已撤回
        for (ChatSessionMessage commandMessage : ChatDAO.getCommandMessagesOverCurrentIndex(newChatSessionMessage.localSessionId, (int) newChatSessionMessage.msgIndex)) {
            try {
                Map<String, Object> map = JSONParser.parse(commandMessage.data3);
                if (map.containsKey("data")) {
                    continue;
                }
                if (!map.containsKey("event") || !map.get("event").equals("CancelMessage")) {
                    continue;
                }
                int canceledMsgID = ((Integer) map.get("msgID")).intValue();
                if (newChatSessionMessage.msgID == canceledMsgID) {
                    newChatSessionMessage.localMsgType = 11;
                    ChatDAO.updateChatSessionMessageLocalMsgType(newChatSessionMessage);
                    break;
                }
            } catch (Exception e) {
                continue;
            }
        }

        if (message.sessionID != 0) {
            newChatSession.serverSessionId = message.sessionID;
        }

        // For a Service session that is currently open, everything is marked read. The server call
        // runs on a new thread so that receiving does not wait on the network.
        if (savedSessionType == EMessageSessionType.Service) {
            if (currentLocalSessionId.equals(newChatSession.localSessionId)) {
                newChatSession.userReadIndex = newChatSession.maxMessageIndex;

                final ChatSession session = newChatSession;
                new Thread() {
                    @Override
                    public void run() {
                        markMessageReaded(session.sessionType, session.localSessionId, session.typeId, session.maxMessageIndex);
                    }
                }.start();

            }
        } else if (newChatSession.maxMessageIndex <= message.msgIdx) {
            newChatSession.maxMessageIndex = message.msgIdx;
            newChatSession.lastActiveTime = message.sendTime;
            newChatSession.lastMsgStats = 3;

            newChatSession.lastMsgContent = strHolderBody.value;
            if (newChatSessionMessage.contentType == EContentType.Event) {
                newChatSession.lastMsgContent = newChatSessionMessage.content;
            } else {
                String realMessageContentStr = getMessageContentStr(message.content);
                newChatSession.lastMsgContent = getSesssionLastContent(newChatSession.localSessionId, newChatSession.sessionType, EContentType.valueOf(message.contentType), realMessageContentStr,
                        message.sender, message.senderName, message.senderDepartment);
            }

            // When the session is open on screen, the stored max index is updated right away and
            // the UI is told that a new message arrived.
            if (currentLocalSessionId.equals(newChatSession.localSessionId)) {
                ChatDAO.updateChatSessionMaxIndex(newChatSession.localSessionId, message.msgIdx);
                EWeixinBroadcastSender.getInstance().sendNewMessageReceivedBC();
            }

            // A message the user sent from another device counts as read on this one. Exceptions
            // are events flagged byAdmin == 1, Broadcast sessions and a deviceID of 0. If parsing
            // the event fails, the message stays marked as read.
            if (message.sender == UserManager.getInstance().getCurrUserID()) {
                boolean markAsRead = true;
                try {
                    if (EContentType.valueOf(message.contentType) == EContentType.Event) {
                        String realMessageContentStr = getMessageContentStr(message.content);
                        Map<String, Object> commandMessage = JSONParser.parse(realMessageContentStr);
                        if (commandMessage.containsKey("byAdmin") && ((Integer) commandMessage.get("byAdmin")).intValue() == 1) {
                            markAsRead = false;
                        } else {
                            markAsRead = true;
                        }
                    }
                    if (savedSessionType == EMessageSessionType.Broadcast) {
                        markAsRead = false;
                    }
                    if (message.deviceID == 0) {
                        markAsRead = false;
                    }
                } catch (Exception e) {
                }

                if (markAsRead) {
                    newChatSession.userReadIndex = newChatSession.maxMessageIndex;
                }

            }
        }

        // Reloads the stored row for this local session so that its typeName and read index win
        // over the values built above. This assumes the row exists for the session just started
        // above.
        ChatSession oldNewChatSessionInfo = ChatDAO.getChatSession(newChatSession.localSessionId);

        newChatSession.typeName = oldNewChatSessionInfo.typeName;

        // The read index only moves forward: the larger of the computed value and the stored row
        // wins. A late message or a stale server value therefore cannot make messages already read
        // count as unread again.
        newChatSession.userReadIndex = Math.max(newChatSession.userReadIndex, oldNewChatSessionInfo.userReadIndex);

        // Service sessions skipped the index-guarded block above, so their time, status and
        // preview are always set from this message. A null body becomes "".
        if (savedSessionType == EMessageSessionType.Service) {
            newChatSession.lastActiveTime = message.sendTime;
            newChatSession.lastMsgStats = 3; // 标示最后一条消息的状态
            newChatSession.lastMsgContent = strHolderBody.value == null ? "" : strHolderBody.value;
        }

        // A Valid atState raises an at-me mark when the list holds the current user's id. It also
        // does so when the list holds -1 and someone else sent the message. Only the first hit
        // counts.
        if (message.atState == EState.Valid) {
            for (int i = 0; i < message.atMemberIDList.length; i++) {
                if (message.atMemberIDList[i] == UserManager.getInstance().getCurrUser().getUserId() || (message.atMemberIDList[i] == -1 && message.sender != UserManager.getInstance().getCurrUser().getUserId())) {
                    ChatDAO.addSessionAddtionalProperty(newChatSession.localSessionId, "someoneatme", newChatSession.lastMsgContent);
                    newChatSession.atMsgId = message.msgID;
                    newChatSession.atMsgIndex = message.msgIdx;
                    newChatSession.atState = 1;
                    break;
                }
            }
        } else if (message.atState == EState.Deleted) {
            for (int i = 0; i < message.atMemberIDList.length; i++) {
                if (message.atMemberIDList[0] == UserManager.getInstance().getCurrUser().getUserId()) {
                    ChatDAO.addSessionAddtionalProperty(newChatSession.localSessionId, "someonereplyme", newChatSession.lastMsgContent);
                    newChatSession.atMsgId = message.msgID;
                    newChatSession.atMsgIndex = message.msgIdx;
                    newChatSession.atState = 2;
                    break;
                }
                if (message.atMemberIDList[i] == UserManager.getInstance().getCurrUser().getUserId() || (message.atMemberIDList[i] == -1 && message.sender != UserManager.getInstance().getCurrUser().getUserId())) {
                    ChatDAO.addSessionAddtionalProperty(newChatSession.localSessionId, "someoneatme", newChatSession.lastMsgContent);
                    newChatSession.atMsgId = message.msgID;
                    newChatSession.atMsgIndex = message.msgIdx;
                    newChatSession.atState = 1;
                    break;
                }
            }
        }

        // The row is saved before the broadcasts so that listeners which reread the session see
        // the new state.
        ChatDAO.updateChatSession(newChatSession);
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(newChatSessionMessage.localSessionId);
        EWeixinBroadcastSender.getInstance().sendMessageChangeBC(newChatSessionMessage.localSessionId, newChatSessionMessage.localMsgID);
        dealNotification(newChatSession, newChatSessionMessage, strHolderBody.value);
    }

    /**
     * 根据typeID和会话类型从服务器获取会话信息，并更新本地会话数据
     */
    public ChatSession getSessionInfoFromServer(int typeID, EMessageSessionType sessionType) {
        Log.info("ChatModule", "getSessionInfoFromServer6");

        MessageSessionPrx messageSessionProxy = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        if (messageSessionProxy == null) {
            return null;
        }

        GetSessionInfoNew6eRequest request = new GetSessionInfoNew6eRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.typeID = typeID;
        request.sessionType = sessionType.value();

        GetSessionInfoNew6eResponseHolder holder = new GetSessionInfoNew6eResponseHolder();
        try {
            messageSessionProxy.getSessionInfoNew6e(request, holder);
        } catch (KKException e) {
            Log.error("ChatModule", "获取session详情出错 ", e);
            return null;
        }

        GetSessionInfoNew6eResponse response = holder.value;

        if (response.retCode == 0) {
            SessionInfo6e sessionInfo = response.session;
            return updateChatSessionWithServerData(sessionInfo);
        } else {
            Log.error("ChatModule", "获取sessionInfo6详情失败 retCode : " + response.retCode);
            return null;
        }
    }

    /**
     * Fetches sessions in bulk and refreshes each local session plus its stored last-message
     * preview. It returns null on any failure and an empty list when the server returns none. For
     * P2P sessions, the typeID in the server record is rewritten to the peer when it equals the
     * current user.
     */
    public ArrayList<ChatSession> getSessionInfoFromServer(int[] serverSessionIds) {
        Log.info("ChatModule", "getSessionInfoFromServer");

        int sidCount = serverSessionIds.length;
        for (int j = 0; j < sidCount; j++) {
            Log.info("ChatModule", "req serverSessionId >> " + serverSessionIds[j]);
        }

        MessageSessionPrx messageSessionProxy = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        if (messageSessionProxy == null) {
            return null;
        }

        GetSessionInfo6eRequest request = new GetSessionInfo6eRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.sessionIDList = serverSessionIds;

        GetSessionInfo6eResponseHolder holder = new GetSessionInfo6eResponseHolder();
        try {
            messageSessionProxy.getSessionInfo6e(request, holder);
        } catch (KKException e) {
            Log.error("ChatModule", "获取session详情出错 ", e);
            return null;
        }

        GetSessionInfo6eResponse response = holder.value;
        if (response.retCode == 0) {
            SessionInfo6e[] sessionInfos = response.sessionList;
            ArrayList<ChatSession> sessions = new ArrayList<ChatSession>();
            for (SessionInfo6e sessionInfo : sessionInfos) {
                EMessageSessionType sessionType = EMessageSessionType.valueOf(sessionInfo.sessionType);

                if (sessionType == EMessageSessionType.P2P && sessionInfo.typeID == UserManager.getInstance().getCurrUserID()) {
                    sessionInfo.typeID = sessionInfo.creater;
                    sessionInfo.typeName = sessionInfo.createrName;
                }
                ChatSession updatedChatSession = startChatSession(sessionInfo.sessionType, sessionInfo.typeID, sessionInfo.typeName, true);

                String realMessageContentStr = getMessageContentStr(sessionInfo.lastMessage);
                // The local session id is derived from the peer-corrected typeID. The preview is
                // therefore stored under the same key that startChatSession used.
                updatedChatSession.lastMsgContent = getSesssionLastContent(getLocalSessionId(sessionType, sessionInfo.typeID), sessionType, EContentType.valueOf(sessionInfo.contentType),
                        realMessageContentStr, sessionInfo.lastSender, sessionInfo.senderName, sessionInfo.senderDepartment);
                ChatDAO.updateChatSessionLastMsgContent(getLocalSessionId(sessionType, sessionInfo.typeID), updatedChatSession.lastMsgContent);

                updatedChatSession.typeId = sessionInfo.typeID;
                updatedChatSession.typeName = sessionInfo.typeName;
                updatedChatSession.createrId = sessionInfo.creater;
                updatedChatSession.createrName = sessionInfo.createrName;
                updatedChatSession.pcMsgNotifyOff = sessionInfo.pMsgOffFlag == EState.Valid;
                updatedChatSession.mobileMsgNotifyOff = sessionInfo.mMsgOffFlag == EState.Valid;
                updatedChatSession.maxMessageIndex = sessionInfo.maxMessageIndex;
                updatedChatSession.userReadIndex = sessionInfo.userReadIndex;
                updatedChatSession.lastActiveTime = sessionInfo.lastMsgTime;

                sessions.add(updatedChatSession);
            }
            return sessions;
        } else {
            Log.error("ChatModule", "获取sessionInfo详情失败 retCode : " + response.retCode);
            return null;
        }
    }

    /**
     * First updates the local state and the unread count, then notifies the server. Server errors
     * are only logged, so the local read state stays in place even when the remote call fails.
     */
    public void markMessageReaded(EMessageSessionType sessionType, String localSessionId, int serverSessionId, int maxIndex) {
        Log.error("ChatModule", "markMessageReaded sessionType : " + sessionType.toString() + " serverSessionId : " + serverSessionId + " maxIndex : " + maxIndex);
        // Session types at or beyond FeaturePlugin in the server enum order have no read index.
        // Their local max index is reset to 0 instead.
        if (sessionType.ordinal() >= KK.EMessageSessionType.FeaturePlugin.ordinal()) {
            ChatDAO.updateChatSessionMaxIndex(localSessionId, 0);
        } else {
            ChatDAO.updateChatSessionUserReadIndex(localSessionId, maxIndex);
        }
        EWeixinBroadcastSender.getInstance().sendFreshSessionNewCountBC(localSessionId);

        try {
            // Only the types listed here are reported to the server. Any other type changes local
            // state only.
            switch (sessionType) {
                case P2P:
                    markP2PMessageReaded(serverSessionId, maxIndex);
                    break;
                case Discuss:
                case Group:
                    markGroupMessageReaded(serverSessionId, maxIndex);
                    break;
                case App:
                    markAppMessageReaded(serverSessionId, maxIndex);
                    break;
                case Service:
                    markPublicSRVMessageReaded(serverSessionId, maxIndex);
                    break;
                case Broadcast:
                    markBroadCastMessageReaded(serverSessionId, maxIndex);
                    break;
                case SMS:
                    markSmsMessageReaded(serverSessionId, maxIndex);
                    break;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "标记已读出错 ", e);
        }
    }

    /**
     * Marks a session read up to maxIndex through the generic session proxy. It returns silently
     * when no proxy is available. KKException reaches the caller.
     */
    void markSigServiceMessageRead(int serverSessionId, int maxIndex) throws KKException {
        MessageSessionPrx messageSessionProxy = (MessageSessionPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.MessageSession.ID");

        if (messageSessionProxy == null) {
            return;
        }

        ReadSessionMessageRequest request = new ReadSessionMessageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.sessionID = serverSessionId;
        request.maxMsgIdx = maxIndex;

        ReadSessionMessageResponseHolder holder = new ReadSessionMessageResponseHolder();
        messageSessionProxy.readSessionMessage(request, holder);
        Log.error("ChatModule", "标记已读 retCode : " + holder.value.retCode);
    }

    /**
     * The P2P, app and group variants share one pattern: build the request, skip the call when the
     * proxy is missing, and log the retCode without checking it. Call errors reach the caller as
     * KKException.
     */
    void markP2PMessageReaded(int serverSessionId, int maxIndex) throws KKException {
        ReadUserMessageRequest readUserMessageRequest = new ReadUserMessageRequest();
        readUserMessageRequest.deviceID = DeviceManager.getInstance().getDeviceID();
        readUserMessageRequest.userID = UserManager.getInstance().getCurrUserID();
        readUserMessageRequest.userVoucher = UserManager.getInstance().getUserVoucher();
        readUserMessageRequest.sessionID = serverSessionId;
        readUserMessageRequest.maxMsgIdx = maxIndex;

        ReadUserMessageResponseHolder response = new ReadUserMessageResponseHolder();

        P2PMessagePrx p2pMessagePrx = (P2PMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.P2PMessage.ID");
        if (p2pMessagePrx == null) {
            return;
        }
        p2pMessagePrx.readUserMessage(readUserMessageRequest, response);
        Log.error("ChatModule", "标记已读 retCode : " + response.value.retCode);
    }

    void markAppMessageReaded(int serverSessionId, int maxIndex) throws KKException {
        ReadAppMessageRequest request = new ReadAppMessageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.sessionID = serverSessionId;
        request.maxMsgIdx = maxIndex;

        ReadAppMessageResponseHolder holder = new ReadAppMessageResponseHolder();
        AppMessageManagerPrx appMessagePrx = (AppMessageManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.AppMessage.ID");
        if (appMessagePrx == null) {
            return;
        }
        appMessagePrx.readAppMessage(request, holder);
        Log.error("ChatModule", "标记已读 retCode : " + holder.value.retCode);
    }

    void markGroupMessageReaded(int serverSessionId, int maxIndex) throws KKException {
        ReadGroupMessageRequest request = new ReadGroupMessageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.sessionID = serverSessionId;
        request.maxMsgIdx = maxIndex;

        ReadGroupMessageResponseHolder holder = new ReadGroupMessageResponseHolder();
        GroupMessagePrx groupMessagePrx = (GroupMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.GroupMessage.ID");
        if (groupMessagePrx == null) {
            return;
        }
        groupMessagePrx.readGroupMessage(request, holder);
        Log.error("ChatModule", "标记已读 retCode : " + holder.value.retCode);
    }
}
