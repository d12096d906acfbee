package com.lorretec.eweixin.portal.chat;

import Ice.StringHolder;
import KK.BroadcastMessagePrx;
import KK.EMessageType;
import KK.KKException;
import KK.PublicServicePrx;
import KK.ReadBroadcastRequest;
import KK.ReadBroadcastResponseHolder;
import KK.ReadServiceMessageRequest;
import KK.ReadServiceMessageResponseHolder;
import KK.ReadSmsMessageRequest;
import KK.ReadSmsMessageResponseHolder;
import KK.SMSMessagePrx;
import KK.SessionMessage6e;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.se.kkplus.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

public class ChatModule {

    Context context;

    /**
     * The server is told that every message up to maxMsgIdx in this service is read. If no proxy
     * is available, the call returns quietly without doing anything.
     */
    void markPublicSRVMessageReaded(final int serviceID,final int maxMsgIdx)throws KKException {

        ReadServiceMessageRequest request = new ReadServiceMessageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.serviceID = serviceID;
        request.maxMsgIdx = maxMsgIdx;

        ReadServiceMessageResponseHolder responseHolder = new ReadServiceMessageResponseHolder();

        PublicServicePrx serviceProxy = (PublicServicePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.PublicService.ID");
        if(serviceProxy == null)
            return ;

        serviceProxy.readServiceMessage(request,responseHolder);

        // Logged at error level so the return code always shows up in the log.
        Log.error("ChatModule", "标记已读 retCode : " + responseHolder.value.retCode);
    }

    /**
     * broadcastID is never put into the request, so only maxMsgIdx identifies what is marked as
     * read.
     */
    void markBroadCastMessageReaded(final int broadcastID,final int maxMsgIdx)throws KKException {
        ReadBroadcastRequest request = new ReadBroadcastRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.maxMsgIdx = maxMsgIdx;

        ReadBroadcastResponseHolder responseHolder = new ReadBroadcastResponseHolder();

        BroadcastMessagePrx broadcastMessagePrx =
                (BroadcastMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.BroadcastMessage.ID");

        if (broadcastMessagePrx == null) {

            return;
        }


        broadcastMessagePrx.readBroadcast(request,responseHolder);

        Log.error("ChatModule", "标记已读 retCode : " + responseHolder.value.retCode);
    }

    void markSmsMessageReaded(final int smsID,final int maxMsgIdx)throws KKException {
        ReadSmsMessageRequest request = new ReadSmsMessageRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.maxMsgIdx = maxMsgIdx;

        ReadSmsMessageResponseHolder responseHolder = new ReadSmsMessageResponseHolder();

        // This looks up the same proxy id as the broadcast call and casts it to SMSMessagePrx.
        SMSMessagePrx smsMessagePrx =
                (SMSMessagePrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.BroadcastMessage.ID");

        if(smsMessagePrx == null)
            return ;

        smsMessagePrx.readSmsMessage(request,responseHolder);

        Log.error("ChatModule", "标记已读 retCode : " + responseHolder.value.retCode);
    }


    public void showOffLineMsgNotification(SessionMessage6e message) {
        Log.info("ChatModule", "====================  showOffLineMsgNotification ====================");
        //消息如果不是当前用户接收的，直接过滤
        int  currUserId = UserManager.getInstance().getCurrUserID();
        // A receiver of 0 is accepted as addressed to everyone. Only a nonzero receiver that
        // differs from the current user is dropped.
        if(message.receiver!= 0 && message.receiver != currUserId ){
            Log.error("ChatModule","receiver不是当前用户, currUserID = "+currUserId+"  --  message.receiver = "+message.receiver);
            return;
        }
        // Messages sent by the current user produce no offline notification.
        if(message.sender == DBManager.getInstance().currUserID){
            return;
        }

        ChatSession session = ChatDAO.getChatSession(message.sessionID);

        // If the server also returns nothing for this session, the message is dropped without
        // being saved.
        if(session == null){
            //本地没有该会话时从服务器上取回
            ArrayList<ChatSession> sessions = getSessionInfoFromServer(new int[]{message.sessionID});
            if(sessions == null || sessions.size() == 0)
                return;

            session = sessions.get(0);
        }

        int typeId = session.typeId;
        String makeText = session.typeName;

        EMessageSessionType.valueOf(message.sessionType);

        ChatSession startedSession = startChatSession(message.sessionType,typeId,makeText,true);
        startedSession.mobileMsgNotifyOff = session.mobileMsgNotifyOff;
        startedSession.pcMsgNotifyOff = session.pcMsgNotifyOff;

        // This skips a server message that is already stored, so one replayed message is not saved
        // or notified twice.
        if(ChatDAO.isChatSessionMessageExistByMsgID(startedSession.localSessionId,message.msgID)){
            Log.error("ChatModule", "SessionMessage has already exists[ServerSessionID:" + message.sessionID + ",LocalSessionID:" + startedSession.localSessionId + ",ServerMsgID" + message.msgID + "]");
            return;
        }

        StringHolder holder = new StringHolder();

        // holder receives the display text used for the notification body.
        ChatSessionMessage receivedMessage = saveReceivedMessage(message,session.localSessionId,holder,true,false);
        dealNotification(startedSession,receivedMessage,holder.value);

    }

    private void dealNotification(ChatSession session,ChatSessionMessage message,String messageContent){
        Context applicationContext = context;
        if(context == null)
            applicationContext = EasyMIApplication.getInstance().getApplicationContext();

        // Per-session mute on mobile suppresses every notification for that session.
        if(session.mobileMsgNotifyOff){
            //会话设置了手机免打扰，不发消息通知
            return ;
        }

        // A SigService message is muted when its parent Service session is muted. Otherwise the
        // notification is posted under the parent session's id.
        if(session.sessionType == EMessageSessionType.SigService){
            ChatSession serviceSession = ChatDAO.getChatSession(
                    getLocalSessionId(EMessageSessionType.Service, session.typeId));
            if(serviceSession != null && serviceSession.mobileMsgNotifyOff){
                //议息服务的主服务设置了免打扰，议息服务的消息不接受通知
                return ;
            }

            //议息服务的消息，将它转到公众服务上发通知
            if(serviceSession != null)
                message.localSessionId = serviceSession.localSessionId;
        }

        //APP消息或者非自己的消息才进行处理
        if(message.messageSessionType != EMessageSessionType.App
                && message.senderId == UserManager.getInstance().getCurrUserID())
            return;

        String itemTitle = message.senderName;
        String sessionTitle = session.typeName ;
        String itemContent;
        Bitmap itemIcon = null;

        PersonInfo person = ContactModule.getInstance().getPerson(message.senderId);


        if(message.messageSessionType == EMessageSessionType.P2P){
            // A contact name, when known, takes priority over the name carried in the message.
            itemTitle = person == null ? message.senderName : person.getNameN18i();
            itemIcon = ContactModule.getInstance().getPersonIcon(session.typeId, message.senderName);
            itemContent = itemTitle +":"+messageContent;
            sessionTitle = itemTitle;
        }
        else if (message.messageSessionType == EMessageSessionType.Broadcast){
            sessionTitle = applicationContext.getResources().getString(R.string.m02_broadcast_prefix);
            DeptInfo department = ContactModule.getInstance().getDepartment(message.senderDepartment);
            if (department != null)
            {
                itemContent = applicationContext.getResources().getString(R.string.m02_broadcast_prefix) + "（"+message.senderName+"-"+department.getDepartmentName()+"）：" + messageContent;
            }
            else
            {
                itemContent = applicationContext.getResources().getString(R.string.m02_broadcast_prefix) + "（"+message.senderName+"）：" + messageContent;
            }

        }
        else if (message.messageSessionType == EMessageSessionType.Discuss
                || message.messageSessionType == EMessageSessionType.Group){

            itemTitle = person == null ? message.senderName :person.getNameN18i();

            ChatGroup.ChatGroupType groupType = message.messageSessionType == EMessageSessionType.Discuss ? ChatGroup.ChatGroupType.DISCUSS : ChatGroup.ChatGroupType.GROUP;
            itemIcon = ChatGroupModule.getInstance().getChatGroupIcon(session.typeId, groupType);

            DeptInfo department = ContactModule.getInstance().getDepartment(message.senderDepartment);
            String sender = department != null ? itemTitle + "-" + department.departmentName : itemTitle;

            String groupContent = sender + ":" + messageContent;

            // The "someoneatme" prefix wins over "someonereplyme" when both properties are
            // present.
            if( ChatDAO.isSessionAddtionalPropertyExist(session.localSessionId,"someoneatme")){
                itemContent = applicationContext.getResources().getString(R.string.str_some_one_at_me) + groupContent;
            }else if(ChatDAO.isSessionAddtionalPropertyExist(session.localSessionId,"someonereplyme")){
                itemContent = applicationContext.getResources().getString(R.string.str_some_one_reply_me) + groupContent;
            }else{
                itemContent = groupContent;
            }

        }
        else if(message.messageSessionType == EMessageSessionType.Service
                || message.messageSessionType == EMessageSessionType.SigService){
            itemIcon = PublicServiceModule.getInstance().getPublicServiceIcon(session.typeId);
            itemContent = messageContent;
        }
        else{
            // App sessions are looked up by typeId as a string. If no app is found, the session
            // name is kept and no icon is shown.
            App app = AppModule.getInstance().getApp(String.valueOf(session.typeId));
            if(app != null){
                sessionTitle = app.getAppName();
                itemIcon = BitmapFactory.decodeFile(app.getIconPath());
            }
            itemContent = messageContent;
        }


        // RedPacket and Event notifications keep the sender name as the title and the raw content
        // as the body. All other types use the session title and the composed item text.
        if(message.contentType == EContentType.RedPacket){
            itemIcon = ContactModule.getInstance().getPersonIcon(session.typeId,message.senderName);
        }
        else if(message.contentType == EContentType.Event){
            // Only whitelisted command events produce a notification.
            if(!isCommandMessageAllowNotify(message.data3)){
                return;
            }
            itemIcon = ContactModule.getInstance().getPersonIcon(session.typeId,message.senderName);
        }
        else{
            messageContent = itemContent;
            itemTitle = sessionTitle;
        }


        NotificationModule.getInstance().postNotification(message.localSessionId,itemTitle,messageContent,itemIcon);
        NotificationModule.getInstance().notifyMessageGetEnd();
    }

    /**
     * Returns true only for the listed events. Bad JSON returns false, but a missing "event" key
     * throws NullPointerException, which this method does not catch.
     */
    private boolean isCommandMessageAllowNotify(String content){
        try {
            Map<String,Object> contentMap = JSONParser.parse(content);
            String event = (String) contentMap.get("event");
            //这里只列举了可以通知的事件
            if(event.equals("CreateGroup")
                    || event.equals("DelGroup")
                    || event.equals("ModifyGroupBulletin")
                    || event.equals("NimConversationStart")
                    || event.equals("NimConversationOver")
                    || event.equals("NimConversationReject")
                    || event.equals("NimConversationHangUp")
                    || event.equals("NimConversationCancel")
                    || event.equals("MessageFileEdited")){

                return true;
            }
            return false;

        }catch(JSONException e){
            return false;
        }
    }
    
    public ChatSessionMessage createMessage(EMessageSessionType sessionType,int targetID,EContentType msgType,String content, int localMsgType) {
        return createMessage(sessionType,targetID,msgType,content,localMsgType,null);
    }
    
    /**
     * This inserts the message locally, builds any resource the content type needs, updates the
     * session summary and broadcasts the change. originalMsgList is used only for ChatRecord.
     */
    public ChatSessionMessage createMessage(EMessageSessionType sessionType,int targetID,EContentType msgType,String content, int localMsgType,List<ChatSessionMessage> originalMsgList) {
        boolean isSendReportMsg = false;//用来标识是否是需要上报的消息

        ChatSessionMessage message = new ChatSessionMessage();
        message.messageSessionType = sessionType;
        message.messageType = EMessageType.Common; //用于标识该消息特殊含义消息 {公共消息，白板消息，桌面共享消息 等等},目前都是公共消息
        message.msgFlag = "";
        // -100 marks a message that has no server id yet.
        message.msgID = -100;
        // The send time is in seconds, not milliseconds.
        message.sendTime = System.currentTimeMillis() / 1000;
        message.serverSessionId = 0;
        message.Coloration = 0;//消息底色
        message.localSessionId = getLocalSessionId(sessionType, targetID);
        float maxMsgIndex = ChatDAO.getLastestMsgIndex(message.localSessionId);
        float sessionMaxIndex = 0.0f;
        // Any failure here, including a missing local session, turns reporting off and leaves
        // sessionMaxIndex at 0.0, so the index falls back to the stored messages only.
        try {
            isSendReportMsg = ChatConfig.isForceMsgReport(); // 是否强制进行消息上报
            if (!isSendReportMsg){
                ChatSession chatSession = ChatDAO.getChatSession(message.localSessionId);
                sessionMaxIndex = chatSession.maxMessageIndex;
                isSendReportMsg = (chatSession.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT ? true : false);
            }
        } catch (Exception e){
            isSendReportMsg = false;
        }
        // Adding 0.01 places the new message just after the newest known index, taken as the
        // larger of the stored messages and the session's max index, so it sorts last locally.
        // Example: indexes 12.0 and 12.5 give 12.51.
        message.msgIndex = Math.max(maxMsgIndex,sessionMaxIndex) + 0.01f;
        message.contentType = msgType;
        message.content = content;
        message.data3 = content;


        // This overwrites the local session id set earlier from getLocalSessionId. The index
        // lookup above used the earlier value, and the insert and session update below use this
        // "ordinal_targetID" form.
        message.localSessionId = sessionType.ordinal() + "_" + targetID;
        message.receiverId = targetID;

        int currUserId = UserManager.getInstance().getCurrUserID();
        message.senderId = currUserId;

        PersonInfo curPerson = ContactModule.getInstance().getPerson(currUserId);
        // This assumes the current user is in the contacts. If getPerson returns null, this line
        // throws after nothing has been written.
        message.senderName = curPerson.userName;
        message.localMsgType = localMsgType;
        message.localReadState = 0;

        int departID = curPerson.departmentID;
        message.senderDepartment = departID;


        //发给自己的点对点消息不上报
        if(sessionType == EMessageSessionType.P2P && targetID == currUserId){
            message.msgFlag = "AA2";
            message.data2 = message.msgFlag;//将消息的标识放到data2里面
            isSendReportMsg = false;
        }

        if(isSendReportMsg){
            message.msgFlag = "A1";
            //消息需要上报，reportState设置为sending
            message.reportState = ChatSessionMessage.REPORT_STATE.SENDING;
            if (sessionType == EMessageSessionType.P2P){
            	message.report_count = 1;
            }
        }
        //红包消息默认为AA2消息
        if (msgType == EContentType.RedPacket) {
        	message.msgFlag = "AA2";
        	message.data2 = message.msgFlag;
        	message.reportState = ChatSessionMessage.REPORT_STATE.NO_REPORT;
		}

        // The insert must come before the resource builders, because they key their saved paths
        // and records on localMsgID.
        int result = ChatDAO.insertChatSessionMessage(message);
        message.localMsgID = result;

        //判断是否需要生成ChatSessionMessageRes
        switch (msgType){
            case PicText:
                buildPicTextRes(message);
                break;
            case Sound:
                buildSoundRes(message);
                break;
            case File:
                buildFileRes(message);
                break;
            case UrlCard:
                buildUrlCardRes(message);
                break;
            case Location:
                buildLocationRes(message);
                break;
            case ChatMsgCustomEmoji:
                bulidChatMsgCustomEmojiRes(message);
                break;
            case Reply:
                buildReplyRes(message);
                break;
            case ChatRecord: {
            	buildMergeRes(message,originalMsgList);
            	break;
            }
            case BizMsg:{
                buildBizMsgRes(message);
                break;
            }
            case Video:
                buildVideoRes(message);
                break;
            default:
                break;
        }
        
        // The session fields are read after the insert, so the session update keeps the server's
        // max and read indexes and only refreshes last content and time.
        ChatSession chatSession = getChatSession(message.localSessionId);
        message.serverSessionId = chatSession.serverSessionId;
        String lastContent = getSesssionLastContent(message.localSessionId, message.messageSessionType, message.contentType, message.content, message.senderId, message.senderName, message.senderDepartment);
        ChatDAO.updateSession(message.localSessionId, lastContent, 0, message.sendTime, chatSession.maxMessageIndex, chatSession.userReadIndex, chatSession.serverSessionId);
        // For Event messages the stored content is replaced with the computed session summary
        // text.
        if (msgType == EContentType.Event) {
        	ChatDAO.updateMessageContent(message.localSessionId, message.localMsgID, lastContent);
		}

        //发送更新
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(message.localSessionId);
        
        return message;
    }

    /**
     * Reads the biz JSON into MessageBizInfo. Any parse or cast error is logged and leaves
     * contentObjList unset without failing the send.
     */
    private void buildBizMsgRes(ChatSessionMessage msg) {
        try {
            Map<String, Object> bizMsg = JSONParser.parse(msg.content);
            // Unboxing throws if bizType is missing, which falls through to the catch.
            int bizType = (Integer) bizMsg.get("bizType");
            String bizUrl = (String) bizMsg.get("bizUrl");
            String title = (String) bizMsg.get("title");
            String content = (String) bizMsg.get("content");
            Object[] summary = (Object[]) bizMsg.get("summary");
            int attachmentType = 0;
            String attachmentName = "";
            String attachmentUrl = "";
            String attachmentSize = "";
            Object attachmentObj = bizMsg.get("attachment");
            if (attachmentObj != null) {
                Map<String, Object> attachment = (Map<String, Object>) attachmentObj;
                attachmentType = (Integer) attachment.get("type");
                attachmentName = (String) attachment.get("name");
                attachmentUrl = (String) attachment.get("url");
                attachmentSize = (String) attachment.get("size");
            }
            MessageBizInfo bizInfo = new MessageBizInfo();
            bizInfo.bizType = bizType;
            bizInfo.linkUrl = bizUrl;
            bizInfo.title = title;
            bizInfo.content = content;
            bizInfo.summary = summary;
            bizInfo.attachmentType = attachmentType;
            bizInfo.attachmentName = attachmentName;
            bizInfo.attachmentUrl = attachmentUrl;
            bizInfo.attachmentSize = attachmentSize;
            msg.contentObjList = bizInfo;

            // Only attachment type 1 with a URL is downloaded as a message resource, at index 0.
            if (bizInfo.attachmentType == 1 && !TextUtils.isEmpty(bizInfo.attachmentUrl)) {
                String resSavePath = buildMessageResSavePath(msg.localSessionId, msg.localMsgID, 0, msg.contentType, "", false);
                MessageRes res = createMessageRes(msg.localSessionId, msg.localMsgID, 0, bizInfo.attachmentUrl, resSavePath, 0L, msg.contentType, "*/img");
                msg.contentObj = res;
                downloadMessageRes(res);
            }

        } catch (Exception e) {
            Log.error("ChatModule", "解析Biz 消息失败！", e);
        }
    }


    /**
     * Delegates with index 0 and no extra data.
     */
    private void buildReplyRes(ChatSessionMessage message){
        buildReplyRes(message,message.content,0,null);
    }


}
