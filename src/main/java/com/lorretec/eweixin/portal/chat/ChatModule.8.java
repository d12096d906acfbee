package com.lorretec.eweixin.portal.chat;
import android.content.Context;
import com.lorretec.common.crypto.Base64;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.file.IMFileHistory;
import com.lorretec.eweixin.portal.file.IMFileManager;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import com.se.kkplus.R;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

public class ChatModule {
    Context context;

    public List<ChatSessionMessage> getSessionMessages(String strSID, float nStartIndex, int nCount) {
        float f = nStartIndex;
        int nRound = Math.round(f * 100);
        f = (float) nRound / 100;
        return ChatDAO.getLocalChatMsg(strSID, f, nCount);

    }

    public List<ChatSessionMessage> getSessionAllTypeMessages(String strSID, float nStartIndex, int nCount) {
        float f = nStartIndex;
        int nRound = Math.round(f * 100);
        f = (float) nRound / 100;
        return ChatDAO.getLocalChatMsgAllType(strSID, f, nCount);

    }

    public List<ChatSessionMessage> getSessionLastMessages(String strSID) {
        return ChatDAO.getLocalLastChatMsg(strSID);
    }


    public List<ChatSessionMessage> getSessionMessages(String strSID, float nStartIndex, float nEndIndex) {
        float f = nStartIndex;
        int n1 = Math.round(f * 100);
        float fStart = (float) n1 / 100;
        f = nEndIndex;
        int n2 = Math.round(f * 100);
        float fEnd = (float) n2 / 100;
        return ChatDAO.getLocalChatMsg(strSID, fStart, fEnd);
    }

    public List<ChatSessionMessage> publicSrvGetSessionMessages(String strSID, float nStartIndex, int nCount) {
        float f = nStartIndex;
        int nRound = Math.round(f * 100);
        f = (float) nRound / 100;
        return ChatDAO.publicSrvGetLocalChatMsg(strSID, f, nCount);
    }

    public void saveDraft(String strSID, String strDraft) {
        ChatDAO.saveDraft(strSID, strDraft);
        if (strDraft.equals("")) {
            ChatDAO.updateChatSessionLastMsgSendTime(strSID, ChatDAO.getLastestMsgSendTime(strSID));
        }
    }

    public String getDraft(String strSID) {
        return ChatDAO.getDraft(strSID);
    }

    public String getVoiceRealPath(String strSID, String strPath) {
        String strName = Constants.ROOTDIR + "files/";
        FileUtil.checkAndCreateDirs(strName);
        return strName + strSID + "_" + strPath;
    }

    public boolean isWouldReadPermission(Context c, String strSID, String strPath) {
        FileOutputStream fos = null;
        try {
            fos = c.openFileOutput(strSID + "_" + strPath, Context.MODE_PRIVATE);
            return true;
        } catch (FileNotFoundException FNFE) {
            return false;
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException IOE) {
                }
            }
        }
    }


    public String getSessionContentFromDraft(String strDraft) {
        String strResult = "";
        int nStart = strDraft.indexOf("\u0003");
        String strReplyTemp = "";
        String strDraftTemp = strDraft;
        while (nStart > 0) {
            String strTemp = strDraft.substring(0, nStart);
            int nTemp1 = strTemp.lastIndexOf("\u0002");
            int nTemp2 = strTemp.indexOf("|");
            if (nTemp1 > -1 && nTemp2 > nTemp1)
                strReplyTemp += strDraft.substring(0, nTemp2) + "\u0003";
            strDraft = strDraft.substring(nStart + 1);
            strDraftTemp = strDraftTemp.substring(nStart, strDraftTemp.length());
            nStart = strDraft.indexOf("\u0003");
            strReplyTemp = context.getText(R.string.m02_msg_control_reply) + strReplyTemp + ":";
        }

        nStart = strDraftTemp.indexOf("\u0001");

        while (nStart > 0) {
            String strTemp = strDraftTemp.substring(0, nStart);
            int nTemp1 = strTemp.lastIndexOf("@");
            int nTemp2 = strTemp.lastIndexOf("|");
            if (nTemp1 > -1 && nTemp2 > nTemp1)
                strResult += strDraftTemp.substring(0, nTemp2) + "\u0001";
            strDraftTemp = strDraftTemp.substring(nStart + 1);
            nStart = strDraftTemp.indexOf("\u0001");
        }
        return strReplyTemp + strResult + strDraftTemp;

    }

    public ArrayList<ChatGroupMember> getAtMemberList(String strChat) {
        ArrayList<ChatGroupMember> result = new ArrayList<ChatGroupMember>();
        int nStart = strChat.indexOf("\u0001");
        while (nStart > 0) {
            String strCurStr = strChat.substring(0, nStart);
            int nTemp1 = strCurStr.lastIndexOf("@");
            int nTemp2 = strCurStr.lastIndexOf("|");

            if (nTemp1 > -1 && nTemp2 > nTemp1) {
                ChatGroupMember member = new ChatGroupMember();
                member.memberID = Integer.valueOf(strCurStr.substring(nTemp2 + 1));
                member.name = strCurStr.substring(nTemp1 + 1, nTemp2);
                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                result.add(member);
            }
            strChat = strChat.substring(nStart + 1);
            nStart = strChat.indexOf("\u0001");
        }
        return result;
    }

    public int[] getAtMemberIDList(String strChat) {
        List<Integer> intList = new ArrayList<Integer>();
        int result[];
        int nStart = strChat.indexOf("\u0001");

        while (nStart > 0) {
            String strCurStr = strChat.substring(0, nStart);
            int nTemp1 = strCurStr.lastIndexOf("@");
            int nTemp2 = strCurStr.lastIndexOf("|");


            if (nTemp1 > -1 && nTemp2 > nTemp1) {
                intList.add(Integer.valueOf(strCurStr.substring(nTemp2 + 1)));

            }
            strChat = strChat.substring(nStart + 1);
            nStart = strChat.indexOf("\u0001");
        }

        result = new int[intList.size()];
        for (int i = 0; i < intList.size(); i++) {
            result[i] = intList.get(i);

            if (result[i] == -1) {
                int temp = result[0];
                result[0] = result[i];
                result[i] = temp;
            }
        }

        return result;
    }

    public int[] getReplyIDList(String strChat) {
        List<Integer> intList = new ArrayList<Integer>();
        int result[];

        if (strChat.contains("\u0002") && strChat.contains("|")) {
            int indexOf = strChat.indexOf("|") + 1;
            String temp = strChat.substring(indexOf);
            if (temp.contains("|"))
                intList.add(Integer.valueOf(Integer.valueOf(strChat.substring(indexOf, temp.indexOf("|") + indexOf))));
        }

        result = new int[intList.size()];
        for (int i = 0; i < intList.size(); i++) {
            result[i] = intList.get(i);
        }
        return result;
    }


    public String generateEventJson(String event) {
        Map map = new HashMap();
        map.put("event", "UserInvalid");
        map.put("data", event);
        String json = JSONParser.toJSONString(map);
        return json;
    }



    class TextMessageObj {
        public String content = "";
        public int type = 0;
        public int replyType = 0;
        public int replyMemberId = -1000;
        public String replyMemberName = "";
        public int replyMsgId = -1000;
        public float replyMsgIndex = -1000;
        public String replyMsgLocalSessionId = "";
        public int replyMsgLocalId = -1000;
    }

    public String generateTextMsgJson(String msg) {
        if (msg == null) {
            return null;
        }
        char[] str = msg.toCharArray();
        ArrayList<int[]> atList = new ArrayList<int[]>();
        for (int i = 0; i < str.length; i++) {
            String t = str[i] + "";
            if (t.equals("\u0001")) {
                int atMemberMovPosInfo[] = new int[2];
                atMemberMovPosInfo[1] = i;
                boolean bFlag = false;
                for (int j = i - 1; j >= 0; j--) {
                    try {
                        String q = str[j] + "";
                        if (q.equals("|")) {
                            bFlag = true;
                        }
                        if (q.equals("@") && bFlag) {
                            atMemberMovPosInfo[0] = j;
                            atList.add(atMemberMovPosInfo);
                            break;
                        }
                    } catch (Exception E) {
                        Log.error("ChatModule", "处理@操作失败", E);
                        break;
                    }
                }
            }
        }

        char[] preStr = msg.toCharArray();
        ArrayList<int[]> replyList = new ArrayList<int[]>();
        for (int i = 0; i < preStr.length; i++) {
            String t = preStr[i] + "";
            if (t.equals("\u0003")) {
                int atMemberMovPosInfo[] = new int[2];
                atMemberMovPosInfo[1] = i;
                boolean bFlag = false;
                for (int j = i - 1; j >= 0; j--) {
                    try {
                        String q = preStr[j] + "";
                        if (q.equals("|"))
                        {
                            bFlag = true;
                        }
                        if (q.equals("\u0002") && bFlag)
                        {
                            atMemberMovPosInfo[0] = j;
                            replyList.add(atMemberMovPosInfo);
                            break;
                        }
                    } catch (Exception E) {
                        Log.error("ChatModule", "处理回复操作失败", E);
                        break;
                    }
                }
            }
        }
        try {
            if (atList.size() == 0 && replyList.size() == 0) {
                return generatePureTextJson(msg);
            }

            Map map = new HashMap();

            ArrayList<TextMessageObj> msgObjList = null;
            if (atList.size() != 0) {
                msgObjList = new ArrayList<ChatModule.TextMessageObj>();
                int previousPos = 0;

                for (int[] item : atList) {
                    int nAtStart = item[0];
                    int nAtEnd = item[1];

                    String beforeStr = msg.substring(previousPos, nAtStart);
                    if (!beforeStr.equals("")) {
                        TextMessageObj t = new TextMessageObj();
                        t.type = 0;
                        t.content = beforeStr;
                        msgObjList.add(t);
                    }

                    String nicknameId = msg.substring(nAtStart + 1, nAtEnd);
                    String nickname = nicknameId.substring(0, nicknameId.indexOf("|"));
                    int id = Integer.valueOf(nicknameId.substring(nicknameId.indexOf("|") + 1));
                    TextMessageObj t = new TextMessageObj();
                    t.type = 1;
                    t.replyMemberId = id;
                    t.replyMemberName = nickname;
                    msgObjList.add(t);

                    previousPos = nAtEnd + 1;
                }

                String endStr = "";
                if (previousPos < msg.length()) {
                    endStr = msg.substring(previousPos);
                    TextMessageObj t = new TextMessageObj();
                    t.type = 0;
                    t.content = endStr;
                    msgObjList.add(t);
                }

                Object[] content = new Object[msgObjList.size()];
                for (int i = 0; i < msgObjList.size(); i++) {
                    TextMessageObj m = msgObjList.get(i);
                    Map mapTemps = new HashMap();
                    if (m.type == 0) {
                        mapTemps.put("type", 0);
                        mapTemps.put("text", m.content);
                    } else {
                        mapTemps.put("type", 2);
                        mapTemps.put("replyMemberID", m.replyMemberId);
                        mapTemps.put("replyMemberType", m.replyType);
                        mapTemps.put("replyMemberName", m.replyMemberName);
                    }
                    content[i] = mapTemps;
                }
                map.put("content", content);
            }
            if (replyList.size() != 0) {
                int previousPos = 0;
                boolean bNullContent = false;
                msgObjList = new ArrayList<TextMessageObj>();
                for (int[] item : replyList) {
                    int nAtStart = item[0];
                    int nAtEnd = item[1];

                    String nicknameId = msg.substring(nAtStart + 1, nAtEnd);
                    String[] strSplitInfos = nicknameId.split("\\|");

                    final TextMessageObj t = new TextMessageObj();
                    t.type = 2;
                    t.replyMemberName = strSplitInfos[0];
                    t.replyMemberId = Integer.valueOf(strSplitInfos[1]);
                    t.replyMsgId = Integer.valueOf(strSplitInfos[2]);
                    t.replyMsgIndex = Float.valueOf(strSplitInfos[3]);
                    t.replyMsgLocalSessionId = strSplitInfos[4];
                    t.replyMsgLocalId = Integer.valueOf(strSplitInfos[5]);
                    msgObjList.add(t);


                    previousPos = nAtEnd + 1;

                    ChatSessionMessage replyedMsg = (ChatSessionMessage) ChatDAO.getChatSessionMessage(t.replyMsgLocalSessionId,
                            t.replyMsgLocalId).get(0);
                    if (replyedMsg == null || replyedMsg.localMsgType == 11) {
                        bNullContent = true;
                    }

                }

                if (previousPos < msg.length()) {
                    String endStr = msg.substring(previousPos);
                    TextMessageObj t = new TextMessageObj();
                    t.type = 0;
                    t.content = endStr;
                    msgObjList.add(t);
                }

                Map maps = new HashMap();

                if (bNullContent == false) {
                    for (int i = 0; i < msgObjList.size(); i++) {
                        TextMessageObj temp = msgObjList.get(i);
                        if (temp.type == 0) {
                            String replyMeessageJson = generateTextMsgJson(temp.content);
                                Map replyMap = JSONParser.parse(replyMeessageJson);
                                if (replyMap.containsKey("content")){
                                    Object[] contentObj = (Object[]) replyMap.get("content");
                                    if(contentObj.length == 1) {
                                        Map replyContentMap = (Map) contentObj[0];
                                        if(replyContentMap .containsKey("text")){
                                            String replyContentStr = (String) replyContentMap.get("text");
                                            if (!StringUtil.isEmpty(replyContentStr)
                                                    && replyContentStr.trim().equals("")) {
                                                return "replymsg null content";
                                            }
                                        }
                                    }
                                }

                            maps.put("replyContent",  replyMeessageJson);
                        } else {
                            maps.put("replyedID",  temp.replyMemberId);
                            maps.put("replyedName",  "\"" + temp.replyMemberName + "\"");
                            maps.put("replyedMsgId",  temp.replyMsgId);
                            maps.put("replyedMsgIndex", temp.replyMsgIndex);
                            String contentJsonStr = ChatDAO.getChatSessionMessageJsonString(temp.replyMsgLocalSessionId, temp.replyMsgLocalId);
                            ChatSessionMessage msgTemp = (ChatSessionMessage) ChatDAO.getChatSessionMessage(temp.replyMsgLocalSessionId, temp.replyMsgLocalId).get(0);
                            int contentType = msgTemp.contentType.value();
                            maps.put("replyedContentType", contentType);
                            if(msgTemp.contentType == EContentType.Reply){
                                contentJsonStr = ReplyJsonUtils.getReplyContentString(contentJsonStr);
                            }
                            maps.put("replyedContent", contentJsonStr);
                        }
                    }
                } else {
                    for (int i = 0; i < msgObjList.size(); i++) {
                        TextMessageObj temp = msgObjList.get(i);
                        if (temp.type == 0) {
                            maps = JSONParser.parse(generatePureTextJson(temp.content.trim()));
                         }
                    }
                }

                String Json = JSONParser.toJSONStringWithoutFitJson(maps);
                return Json;

            } else {
                String json = JSONParser.toJSONString(map);
                return json;
            }

        } catch (Exception E) {
            Log.error("ChatModule", "", E);
        }
        return generatePureTextJson(msg);
    }

    private String generatePureTextJson(String msg) {
        Map map = new HashMap();
        Map mapTemp = new HashMap();
        mapTemp.put("type", 0);
        mapTemp.put("text", msg);
        Object[] content = {mapTemp};
        map.put("content", content);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateGifPicJson(String strAbsolutePath, long nSize, String mimetype) {
        if (strAbsolutePath == null) {
            return null;
        }

        Map map = new HashMap();
        Map mapTemp = new HashMap();
        mapTemp.put("type", 1);
        mapTemp.put("uri", strAbsolutePath);
        mapTemp.put("size", nSize);
        mapTemp.put("mimetype", mimetype);
        Object[] content = {mapTemp};
        map.put("content", content);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generatePicMsgJson(String strAbsolutePath, long nSize) {
        if (strAbsolutePath == null) {
            return null;
        }
        Map map = new HashMap();
        Map mapTemp = new HashMap();
        mapTemp.put("type", 1);
        mapTemp.put("uri", strAbsolutePath);
        mapTemp.put("size", nSize);
        Object[] content = {mapTemp};
        map.put("content", content);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateSourcePicMsgJson(String strAbsolutePath, long nSize, int width, int height, String uriH) {
        if (strAbsolutePath == null) {
            return null;
        }
        Map map = new HashMap();
        Map mapTemp = new HashMap();
        mapTemp.put("type", 1);
        mapTemp.put("uri", strAbsolutePath);
        mapTemp.put("size", nSize);
        mapTemp.put("width", width);
        mapTemp.put("height", height);
        mapTemp.put("uri_h", uriH);
        Object[] content = {mapTemp};
        map.put("content", content);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateFileMsgJson(String strName, String strFilePath, long nSize) {
        if (strFilePath == null) {
            return null;
        }
        Map map = new HashMap();
        map.put("filename", strName);
        map.put("uri", strFilePath);
        map.put("size", String.valueOf(nSize));
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateSoundMsgJson(String strFilePath, int second) {
        try {
            String str = Base64.encodeBytes(FileUtil.readFileContent(strFilePath));
            Map map = new HashMap();
            map.put("data", str);
            map.put("duration", second);
            map.put("mimetype", "amr_nb");
            String json = JSONParser.toJSONString(map);
            return json;
        } catch (IOException e) {
            Log.error("ChatModule", "", e);
        }
        return null;
    }

    public String generateCardMsgJson(MessageCardInfo cardInfo) {
        Map map = new HashMap();
        map.put("title", cardInfo.title);
        map.put("summary", cardInfo.summary);
        map.put("picUrl", cardInfo.picUrl);
        map.put("linkUrl", cardInfo.linkUrl);
        map.put("savePath", cardInfo.savePath);
        map.put("dataSize", cardInfo.dataSize);

        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateCardMsgJson(String cardHtml, String url) {
        Map map = null;
        try {
            map = JSONParser.parse(cardHtml);
            map.put("picUrl", url);
        } catch (JSONException e) {
        }
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateGroupshareMsgJson(int id, int senderID, String senderName, String groupName) {
        Map map = new HashMap();
        map.put("groupId", id);
        map.put("ownerId", senderID);
        map.put("ownerName", senderName);
        map.put("groupName", groupName);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateMergeMsgJson(int chatCount, String chatTime, ChatSession chatSession, List<ChatSessionMessage> chatSessionMsgList) {

        int myUserID = UserManager.getInstance().getCurrUserID();
        String myName = ContactModule.getInstance().getPerson(myUserID).getNameN18i();

        HashMap<String,Object>[] maps = new HashMap[chatSessionMsgList.size()];

        if(chatSessionMsgList != null && chatSessionMsgList.size()>0){

            for (int i = 0; i < chatSessionMsgList.size(); i++) {
                try {

                    ChatSessionMessage chatSessionMsg = chatSessionMsgList.get(i);

                    int contentType = chatSessionMsg.contentType.value();
                    String contentJSON = chatSessionMsg.content;

                    Map contentMap = JSONParser.parse(chatSessionMsg.content);
                    if(chatSessionMsg.contentType == EContentType.File){
                        IMFileHistory fileHistory = IMFileManager.getInstance().getIMFileHis(chatSessionMsg.msgID);
                        if(fileHistory!=null) {
                            Log.error("ZZZ","替换前  contentMap:"+contentMap);
                            contentMap.put("uri", fileHistory.getFileUri());
                        }
                    }
                    Log.error("ZZZ"," contentMap:"+contentMap+"msg.msgID:"+chatSessionMsg.msgID);

                    int chatMsgIdx = chatSessionMsg.localMsgID;
                    int senderID = chatSessionMsg.senderId;
                    String senderName = chatSessionMsg.senderName;
                    String sendTime = "" + chatSessionMsg.sendTime;

                    maps[i] = new HashMap<String, Object>();
                    maps[i].put("contentType", contentType);
                    maps[i].put("content", contentMap);
                    maps[i].put("msgIdx", chatMsgIdx);
                    maps[i].put("senderID", senderID);
                    maps[i].put("senderName", senderName);
                    maps[i].put("sendTime", sendTime);
                }catch (JSONException e) {

                }
            }
        }

        Map map = new HashMap();
        map.put("sessionType",chatSession.sessionType.value());
        map.put("sessionID", chatSession.serverSessionId);
        map.put("senderID", myUserID);
        map.put("senderName", myName);
        map.put("typeID", chatCount);
        map.put("typeName", chatTime);
        map.put("msgArray", maps);
        String json = JSONParser.toJSONString(map);
        return json;
    }

    public String generateCardMsgRelpaceJson(String json, String savePath) {
        Map map = null;
        try {
            map = JSONParser.parse(json);
            map.put("savePath", savePath);
        } catch (JSONException e) {
        }
        String jsonString = JSONParser.toJSONString(map);
        return jsonString;
    }

    public String generateVideoMsgJson(String videoUri, String previewUri, String previewData, int width, int height, String size, int second, String type) {


        Map map = new HashMap();
        Map contentMap = new HashMap();
        contentMap.put("width", width);
        contentMap.put("height", height);
        contentMap.put("size", size);
        contentMap.put("second", second);
        contentMap.put("preview_data", previewData);
        contentMap.put("preview_uri", previewUri);
        contentMap.put("video_uri", videoUri);
        contentMap.put("type", type);

        map.put("content", contentMap);
        String json = JSONParser.toJSONString(map);
        return json;
    }
}
