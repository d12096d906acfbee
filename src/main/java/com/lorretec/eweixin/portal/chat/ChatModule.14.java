package com.lorretec.eweixin.portal.chat;
import KK.CancelMessageRequest;
import KK.CancelMessageResponse;
import KK.CancelMessageResponseHolder;
import KK.EMessageType;
import KK.MessageSessionPrx;
import KK.SessionMessage6e;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.velnetor.rplib.bean.EnvelopeBean;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.GroupFileManager;
import com.se.kkplus.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class ChatModule {

    Context context;

    public class MessageResponce {
        public int maxIndex;
        public int msgIndex;
        public int retCode;
        public int serverMsgID;
        public int serverSessionId;
        public long serverTime;
    }

    public boolean isMsgAtMe(String msg) {
        if (msg == null) {
            return false;
        }
        char[] chars = msg.toCharArray();
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            String tmp = chars[i] + "";
            if (tmp.equals("\u0001")) {
                index = i;
                int j = index - 1;
                while (j >= 0) {
                    try {
                        tmp = chars[j] + "";
                        if (tmp.equals("@")) {
                            String atUser = msg.substring(j + 1, index);
                            String currUser = UserManager.getInstance().getCurrUser()
                                    .getUserRealName();
                            if (atUser.equals(currUser)) {
                                return true;
                            } else {
                                break;
                            }
                        }
                        j--;
                    } catch (Exception e) {
                        Log.error("ChatModule", "处理@操作失败", e);
                        break;
                    }
                }
            }
        }
        return false;
    }

    public ArrayList<ChatSession> getRecentSessionList(int pageIdx, int pageSize) {
        return ChatDAO.getRecentChatSessions(pageIdx, pageSize);
    }

    private String convertSessionPointToLine(String taskId) {
        String convertedTaskid = taskId;
        try {
            convertedTaskid = taskId.replace(".", "_");
        } catch (Exception e) {

        }
        return convertedTaskid;
    }

    public String convertSessionLineToPoint(String localSessionId) {
        String convertedTaskid = localSessionId;
        try {
            convertedTaskid = localSessionId.replace("_", ".");
        } catch (Exception e) {

        }
        return convertedTaskid;
    }

    public String[] splitTaskId(String taskId) {
        String[] ids = null;
        try {
            ids = taskId.split("_");
            ids[1] = convertSessionPointToLine(ids[1]);
        } catch (Exception e) {
            Log.error("ChatModule", "", e);
        }
        return ids;
    }

    /**
     * 发送插件会话消息
     */
    public void sendFeaturePluginMsg(String pluginCommand, String pluginMenuName,
                                     String msgStr, int msgIdx, long time) {
        String taskId = getLocalSessionId(
                EMessageSessionType.FeaturePlugin, pluginCommand);
        ChatSession cs = ChatDAO.getChatSession(taskId);
        if (cs == null) {
            cs = new ChatSession();
            cs.createrId = 0;
            cs.createrName = pluginCommand;
            cs.lastActiveTime = time / 1000;
            cs.setSessionTopTime = 0;
            cs.lastMsgContent = msgStr;
            cs.lastMsgSenderId = 0;
            cs.lastMsgSenderName = "";
            cs.lastMsgStats = 3;
            cs.localSessionId = taskId;
            cs.serverSessionId = -1000;
            cs.sessionType = EMessageSessionType.FeaturePlugin;
            cs.typeId = 0;
            cs.typeName = pluginMenuName;
            cs.userConfig = "";
            cs.maxMessageIndex = msgIdx;
            cs.userReadIndex = 0;
            cs.pcMsgNotifyOff = false;
            cs.mobileMsgNotifyOff = false;
            ChatDAO.addChatSession(cs);
            ChatDAO.addChatSessionMessageTable(taskId);
            ChatDAO.addMessageResTable(taskId);
            ChatDAO.addMessageReportTable(taskId);
        } else {
            cs.lastActiveTime = time / 1000;
            cs.lastMsgContent = msgStr;
            cs.maxMessageIndex = msgIdx;
            cs.userReadIndex = 0;
            ChatDAO.updateChatSession(cs);
            showChatSession(taskId);
        }
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(taskId);
    }

    /**
     * 文件下载成功之后发送文件下载成功汇报消息
     */
    public int sendFileDownloadSuccessReport(String currSessionId, int msgID,
                                             String filename, String filesize) {
        String jsonstr = generateFileReportJson(msgID, filename, filesize);
        ChatSession session = getChatSession(currSessionId);
        ChatSessionMessage msg = createMessage(EMessageSessionType.P2P,
                session.typeId, EContentType.Event, jsonstr,
                9);
        int statCode = sendChatMessage(msg);
        return statCode;
    }

    /**
     * 文件编辑成功的事件
     */
    public int sendFileUpdateSuccessReport(String sessionID, int fileId,
                                           String name, int senderId) {
        String jsonstr = generateFileUpdateReportJson(fileId, name, senderId);
        Log.error("chatModule", " sendFileUpdateSuccessReport:" + jsonstr);
        Log.error("chatModule", " localSessionID:" + sessionID);
        ChatSession session = getChatSession(sessionID);
        ChatSessionMessage msg = createMessage(session.sessionType,
                session.typeId, EContentType.Event, jsonstr,
                15);
        int statCode = sendChatMessage(msg);
        return statCode;
    }

    /**
     * 红包抢定之后发送红包抢定事件到消息列表
     */
    public int sendRedPacketSuccessEvent(String currSessionId, int localMsgId,
                                         EnvelopeBean response, String empty_flag) {
        ChatSessionMessage session = getMessageByLocaMsgIDX(currSessionId, localMsgId);
        Map<String, Object> map = new HashMap<>();
        map.put("event", "CatchRedPacket");
        Map<String, String> data = new HashMap<>();
        data.put("red_packet_id", response.getEnvelopesID());
        data.put("red_packet_sender", String.valueOf(session.senderId));
        data.put("red_packet_catcher", String.valueOf((UserManager.getInstance().getCurrUserID())));
        data.put("red_packet_sender_name", session.senderName);
        data.put("red_packet_catcher_name", UserManager.getInstance().getCurrUser().getUserRealName());
        data.put("empty_flag", empty_flag);
        map.put("data", data);
        Log.debug("ChatModule", "sendRedPacketSuccessEvent" + map.toString());
        String jsonstr = JSONParser.toJSONString(map);
        ChatSession sessionInfo = getChatSession(currSessionId);
        ChatSessionMessage msg = createMessage(sessionInfo.sessionType,
                sessionInfo.typeId, EContentType.Event, jsonstr,
                9);
        int statCode = sendChatMessage(msg);
        return statCode;
    }


    public String generateFileUpdateReportJson(int fileId, String name,
                                               int senderId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("event", "MessageFileEdited");
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("fileID", fileId);
        data.put("name", name);
        data.put("senderId", senderId);
        map.put("data", data);
        String jsonstr = JSONParser.toJSONString(map);
        return jsonstr;
    }

    /**
     * 生成文件下载完成事件的json字符串
     */
    public String generateFileReportJson(int msgID, String filename,
                                         String filesize) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("event", "MessageFileDownloaded");
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("msgID", msgID);
        data.put("name", filename);
        data.put("size", filesize);
        map.put("data", data);
        String jsonstr = JSONParser.toJSONString(map);
        return jsonstr;
    }

    /**
     * 撤回消息,同步撤回消息
     */
    public int reCallMessage(ChatSessionMessage msg) {
        Log.info("ChatModule",
                "reCallMessage  sessionID>> "
                        + msg.serverSessionId
                        + " msgID >> "
                        + msg.msgID
                        + " msgIdx >> " + msg.msgIndex);
        CancelMessageRequest req = new CancelMessageRequest();
        CancelMessageResponseHolder rspHolder = new CancelMessageResponseHolder();
        req.deviceID = DeviceManager.getInstance().getDeviceID();
        req.userID = UserManager.getInstance().getCurrUserID();
        req.userVoucher = UserManager.getInstance().getUserVoucher();
        req.sessionID = msg.serverSessionId;
        req.msgID = msg.msgID;
        req.msgIdx = (int) msg.msgIndex;
        MessageSessionPrx prx = (MessageSessionPrx) CommunicatorManager
                .getInstance().getCmdIceProxy(
                        "KK.MessageSession.ID");

        if (prx == null) {
            return -9999;
        }
        try {
            prx.cancelMessage(req, rspHolder);

            CancelMessageResponse rsp = rspHolder.value;

            if (rsp.retCode == 0) {
                float latestMsgIdx = getInstance().getLastestVisibleMsgIndex(msg.localSessionId);
                if (msg.msgIndex == latestMsgIdx) {
                    String content = context.getResources().getString(R.string.m02_you_alias) + context.getResources().getString(R.string.m02_cancel_a_message);
                    ChatDAO.updateChatSessionLastMsgContent(msg.localSessionId, content);
                    ChatDAO.updateChatSessionLastMsgState(msg.localSessionId, 1);
                }
                msg.localMsgType = 11;
                ChatDAO.updateChatSessionMessageLocalMsgType(msg);
                //若为文件，删除该文件
                if (msg.contentType == EContentType.File && msg.messageSessionType == EMessageSessionType.Group) {
                    ChatSession s = getChatSession(msg.localSessionId);
                    String createrName = s.typeId + "_" + (int) msg.msgIndex;
                    GroupFileManager.getInstance().deleteGroupFile(createrName);
                }
                //图文消息撤回处理
                if(msg.contentType == EContentType.PicText){
                    ChatSession s = getChatSession(msg.localSessionId);
                    ChatModule.getInstance().deleteMessageRes(String.valueOf(s.localSessionId), String.valueOf(msg.localMsgID));
                }
            }
            return rsp.retCode;

        } catch (Exception e) {
            Log.error("ChatModule", "recallmessage failed!", e);
            return -9999;
        }
    }

    public String generatereCallMessageJson(int msgID, int msgIdx) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("event", "CancelMessage");
        map.put("msgID", msgID);
        map.put("msgIdex", msgIdx);
        map.put("byAdmin", 0);
        return JSONParser.toJSONString(map);
    }

    public String generaterePhoneMeetingJson(List<ChatGroupMember> memebers) {
        Map<String, Object> map = new HashMap<String, Object>();

        ChatGroupMember cgm = new ChatGroupMember();
        cgm.memberID = UserManager.getInstance().getCurrUser().getUserId();
        cgm.name = UserManager.getInstance().getCurrUser().getUserRealName();
        memebers.add(cgm);
        Object[] objs = new Object[memebers.size()];
        for (int i = 0; i < memebers.size(); i++) {
            cgm = memebers.get(i);
            Map<String, String> objMap = new HashMap<String, String>();
            objMap.put("user_id", cgm.memberID + "");
            PersonInfo pi = ContactModule.getInstance().getPerson(
                    cgm.memberID);
            if (pi != null) {
                objMap.put("phone", pi.phone);
            }
            objMap.put("name", cgm.name);
            objs[i] = objMap;
        }
        return JSONParser.toJSONString(objs);
    }

    public String generatereRedPacketMsgJson(EnvelopeBean bean) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("red_packet_id", bean.getEnvelopesID());
        map.put("name", bean.getEnvelopeName());
        map.put("message", bean.getEnvelopeMessage());
        return JSONParser.toJSONString(map);
    }

    public String generatereLocationMsgJson(PoiInfo info) {
        Map<String, Object> map = new HashMap<String, Object>();
        LatLng latLng = info.location;
        String longitude = String.valueOf(latLng.longitude);
        String latitude = String.valueOf(latLng.latitude);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("address", String.valueOf(info.address));
        map.put("title", info.name);
        return JSONParser.toJSONString(map);
    }

    public EnvelopeBean getRedPacketEnvelopeBean(String json) {
        try {
            Map<String, Object> map = JSONParser.parse(json);
            EnvelopeBean bean = new EnvelopeBean();
            bean.setEnvelopesID((String) map.get("red_packet_id"));
            bean.setEnvelopeName((String) map.get("name"));
            bean.setEnvelopeMessage((String) map.get("message"));
            return bean;
        } catch (JSONException e) {
            Log.error("ChatModule", "红包消息解析成红包结构体失败");
            return null;
        }

    }

    public String call(final String url, String postContent) {
        Log.debug("ChatModule", "injectUserToken2Cookie()");
        Map<String, String> tokenMap = UserManager.getInstance().getUserTokens();
        Iterator<String> keys = tokenMap.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            String cookie = tokenMap.get(key);
            CookieManager.getInstance().setCookie(key, cookie);
            CookieSyncManager.getInstance().sync();
        }

        HttpClient httpClient = new DefaultHttpClient();
        HttpEntity httpEntity = null;
        // 获取当前url的所有cookie
        String cookieValue = CookieManager.getInstance().getCookie(url);
        HttpPost httpPost = new HttpPost(url);
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // 添加http头信息
        httpPost.addHeader(new BasicHeader("Cookie", cookieValue));
        params.add(new BasicNameValuePair("content", postContent));
        try {
            HttpEntity entity = new UrlEncodedFormEntity(params, "utf-8");
            httpPost.setEntity(entity);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            httpEntity = httpResponse.getEntity();
            if (httpEntity != null) {
                String rs = EntityUtils.toString(httpEntity, "utf-8");
                return rs;
            }
        } catch (Exception e) {
            return "";
        }
        Log.debug("ChatModule", "电话会议请求失败!");
        return "";
    }

    public int sendReCallMessageEvent(ChatSessionMessage msg,
                                      EMessageSessionType messageSessionType, boolean isMy) {
        ChatSessionMessage message = new ChatSessionMessage();
        String evenJsonStr = getInstance().generatereCallMessageJson(msg.msgID, (int) msg.msgIndex);
        message.messageSessionType = messageSessionType;
        message.messageType = EMessageType.System;
        message.msgFlag = "";
        message.msgID = msg.msgID;
        message.sendTime = System.currentTimeMillis() / 1000;
        message.serverSessionId = msg.serverSessionId;
        message.Coloration = 0;
        message.localSessionId = msg.localSessionId;
        message.contentType = EContentType.Event;
        message.content = evenJsonStr;
        message.receiverId = msg.receiverId;
        message.senderId = UserManager.getInstance().getCurrUserID();
        message.senderName = ContactModule.getInstance().getPerson(message.senderId).userName;
        message.localMsgType = 12;
        message.localMsgID = ChatDAO.insertChatSessionMessage(message);
        // 发送数据
        // 创建下层消息
        SessionMessage6e e_msg = new SessionMessage6e();
        e_msg.Coloration = 0;
        e_msg.msgFlag = "";
        e_msg.msgID = msg.msgID;
        e_msg.msgIdx = (int) msg.msgIndex;
        e_msg.sendTime = message.sendTime;
        ChatSession tmpSession = getSessionInfo(message.localSessionId);
        if (tmpSession == null) {
            e_msg.sessionID = 0;
        } else {
            e_msg.sessionID = tmpSession.serverSessionId;
        }
        e_msg.deviceID = DeviceManager.getInstance().getDeviceID();
        e_msg.msgType = EMessageType.System;
        e_msg.receiver = message.receiverId;
        e_msg.sender = message.senderId;
        e_msg.senderName = message.senderName;
        e_msg.senderDepartment = message.senderDepartment;
        e_msg.contentType = message.getContentType_raw();
        e_msg.sessionType = message.getSessionType_raw();
        String notifyMsg = context.getResources().getString(R.string.m02_cancel_a_message);
        String prefix = "";
        try {
            switch (msg.messageSessionType) {
                case P2P:
                    PersonInfo pi;
                    pi = ContactModule.getInstance().getPerson(msg.senderId);
                    prefix = (pi == null ? "" : pi.userName + " : ");
                    break;
                case Discuss:
                case Group:
                    pi = ContactModule.getInstance().getPerson(msg.senderId);
                    String sender_name = (pi == null ? "" : pi.userName);
                    ChatGroup chatGroup = ChatGroupModule.getInstance().getChatGroupInfo(msg.receiverId);
                    String group_name = (chatGroup == null ? context.getResources().getString(R.string.m02_unknow_resource) : chatGroup.name);
                    prefix = sender_name + "[" + group_name + "] : ";
                    break;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "make preFix error ", e);
        }
        notifyMsg = prefix + notifyMsg;
        // 发送数据
        MessageResponce rsp = null;
        try {
            e_msg.content = message.content.getBytes("utf-8");
            switch (msg.messageSessionType.ordinal()) {
                case 0:
                    rsp = sendP2PMessage(e_msg, notifyMsg);
                    break;
                case 1:
                case 2:
                    rsp = sendGroupMessage(e_msg, notifyMsg);
                    break;
                case 3:
                    rsp = sendPublicSrvMessage(e_msg, notifyMsg);
                    break;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "", e);
        }
        if (rsp == null) {
            Log.error("ChatModule", "发送消息失败  rsp == null ");
            ChatDAO.updateMessageState(message.localSessionId, message.localMsgID, 2);
            ChatDAO.updateChatSessionLastMsgState(message.localSessionId, 2);
            EWeixinBroadcastSender.getInstance().sendSessionChangeBC(message.localSessionId);
            return -9999;
        }
        if (rsp.retCode == 0) {
            int newMaxIndex = rsp.maxIndex;
            int newMsgIndex = rsp.msgIndex;
            int serverMessageID = rsp.serverMsgID;
            long serverTime = rsp.serverTime;
            int serverSessionId = rsp.serverSessionId;
            Log.debug("ChatModule",
                    "success maxIndex >> " + newMaxIndex + " msgIndex >> "
                            + newMsgIndex + " serverMsgID >> " + serverMessageID
                            + " serverSessionId >> " + serverSessionId);
            if (newMaxIndex != 0 && newMsgIndex != 0) {
                ChatDAO.updateMessageWithServerData(
                        message.localSessionId, message.localMsgID,
                        serverMessageID, newMsgIndex, serverSessionId,
                        serverTime, 1);
                Log.debug("TAG", "maxIndex >> " + tmpSession.maxMessageIndex
                        + " msgIndex >> " + msg.msgIndex);
                if (isMy) {
                    String content =
                            context.getResources().getString(R.string.m02_you_alias) + context.getResources().getString(R.string.m02_cancel_a_message);
                    ChatDAO.updateSession(msg.localSessionId, content,
                            1, serverTime,
                            newMaxIndex, newMsgIndex,
                            serverSessionId);
                } else {
                    ChatDAO.updateSession(msg.localSessionId, "",
                            1, serverTime,
                            newMaxIndex, newMsgIndex,
                            serverSessionId);
                }
            } else {
                ChatDAO.updateMessageServerMsgID(msg.localSessionId, msg.localMsgID, (int) System.currentTimeMillis());
                ChatDAO.updateMessageState(msg.localSessionId, msg.localMsgID, 1);
            }
        } else {
            Log.error("ChatModule", "发送失败  >> " + rsp.retCode);
            ChatDAO.updateMessageState(message.localSessionId, message.localMsgID, 2);
        }
        EWeixinBroadcastSender.getInstance().sendSessionChangeBC(msg.localSessionId);
        EWeixinBroadcastSender.getInstance().sendMessageRecallBC(msg.localSessionId, msg.localMsgID);
        //单聊返回611时，发送员工离职广播
        if (msg.messageSessionType == EMessageSessionType.P2P && rsp.retCode == 611) {
            EWeixinBroadcastSender.getInstance().sendUserLeaveJob();
        }
        return rsp.retCode;

    }

    public int getSessionCommandMessages(String localSessionId,
                                         float lastestMsgIdx) {
        return ChatDAO.getLocalHideCommandChatMsg(localSessionId, lastestMsgIdx);
    }

}
