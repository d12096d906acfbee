/*
 * Turns the search reply into a list of sessions, each carrying its matching text messages.
 * parseData walks the session array and keeps only P2P, group, discuss and broadcast sessions. For
 * each one it resolves who the session is shown as, then collects picture-text messages, whose
 * content formatChatMsgContent flattens to plain text. Sessions with no kept messages are dropped,
 * and the result replaces sessionList.
 */
package com.lorretec.eweixin.portal.chat.messageStack;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchChatMsgRsp extends Rsp {
    public List<ChatSessionSearchVO> sessionList;

    @Override
    public void parseData(Object data) {
        // The current user's ID is needed to tell which side of a P2P session is the other party.
        int userID = UserManager.getInstance().getCurrUserID();
        List<ChatSessionSearchVO> dataList = new ArrayList<ChatSessionSearchVO>();
        // The reply data must be an array of maps. A missing or non-Integer numeric field makes
        // its cast or unboxing throw, so one bad entry aborts the whole parse and sessionList
        // keeps its previous value.
        Object[] sessionArray = (Object[]) data;
        for (Object sessionObj : sessionArray) {
            Map sessionMap = (Map) sessionObj;
            ChatSessionSearchVO session = new ChatSessionSearchVO();
            session.serverSessionID = ((Integer) sessionMap.get("sessionId")).intValue();
            session.sessionType = EMessageSessionType.valueOf(((Integer) sessionMap.get("sessionType")).intValue());
            if (session.sessionType == EMessageSessionType.P2P ||
                    session.sessionType == EMessageSessionType.Group ||
                    session.sessionType == EMessageSessionType.Discuss ||
                    session.sessionType==EMessageSessionType.Broadcast) {
                int typeID = ((Integer) sessionMap.get("typeId")).intValue();
                int creator = ((Integer) sessionMap.get("creater")).intValue();
                String typeName = (String) sessionMap.get("typeName");
                String creatorName = (String) sessionMap.get("createrName");
                if (session.sessionType == EMessageSessionType.P2P) {
                    // Example: with current user 7, typeId 7 and creater 3, the session is shown
                    // as user 3 under createrName; with typeId 5 it stays user 5 under typeName.
                    if (typeID == userID) {//对方为会话创建者
                        session.typeID = creator;
                        session.typeName = creatorName;
                    } else {
                        session.typeID = typeID;
                        session.typeName = typeName;
                    }
                } else {
                    session.typeID = typeID;
                    session.typeName = typeName;
                }
                List<ChatSessionSearchVO.ChatSessionSearchMsgVO> msgs = new ArrayList<ChatSessionSearchVO.ChatSessionSearchMsgVO>();

                Object[] messageArray = (Object[]) sessionMap.get("message");
                // A session without messages is skipped before it is added, so it never reaches
                // sessionList.
                if (messageArray == null || messageArray.length <= 0) {
                    continue;
                }
                for (Object msgObj : messageArray) {
                    Map msgMap = (Map) msgObj;
                    ChatSessionSearchVO.ChatSessionSearchMsgVO msg = new ChatSessionSearchVO.ChatSessionSearchMsgVO();
                    msg.msgType = EContentType.valueOf(((Integer)msgMap.get("contentType")).intValue());
                    // Other content types are read only for their type and then dropped.
                    if(msg.msgType ==EContentType.PicText){//现仅提供文字聊天记录的搜索
                        msg.msgID = ((Integer)msgMap.get("msgId")).intValue();
                        msg.msgIndex = ((Integer)msgMap.get("msgIdx")).intValue();
                        msg.msgSender = ((Integer)msgMap.get("sender")).intValue();
                        msg.msgSenderName = (String) msgMap.get("senderName");
                        msg.msgSendTime = ((Integer)msgMap.get("sendTime")).intValue();

                        msg.msgContent = formatChatMsgContent((String) msgMap.get("content"));
                        msgs.add(msg);
                    }
                }
                if (msgs.size() > 0) {
                    session.msgList = msgs;
                    dataList.add(session);
                }
            }else {
                continue;
            }
        }
        this.sessionList = dataList;
    }

    private String formatChatMsgContent(String content){
        try{
            Map<String,Object> map = (Map<String, Object>) JSONParser.parse(content);
            Object[] messageEntityArray = (Object[]) map.get("content");
            String msgContent = "";
            for(Object obj:messageEntityArray){
                Map objMap = (Map)obj;
                int msgType = (Integer)objMap.get("type");
                if(msgType==0){
                    msgContent += (String) objMap.get("text");
                }else if(msgType==2){
                    msgContent += "@"+(String)objMap.get("replyMemberName");
                }
            }
            return msgContent;
        }catch (Exception e){
            Log.error("===","",e);
            return content;
        }
    }
}
