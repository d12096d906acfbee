package com.lorretec.eweixin.portal.chat;
import Ice.StringHolder;
import KK.CopyResourcesRequest;
import KK.CopyResourcesResponse;
import KK.CopyResourcesResponseHolder;
import KK.ResourceTransferPrxHelper;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectDAO;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileDAO;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.se.kkplus.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatModule {
    private static ChatModule instance = new ChatModule();
    private Map<String, Boolean> fixFlagMap;
    public boolean isSingleSpecialHint = false;
    public boolean isManySpecialHint = false;

    public List<ChatSessionMessage> searchSessionMsg(String localSessionId, String content) {
        List<ChatSessionMessage> rlt = ChatDAO.searchSessionMsg(localSessionId, content);
        return filterSessionMessages(content, rlt);
    }

    /**
     * 筛选消息
     */
    @NonNull
    private List<ChatSessionMessage> filterSessionMessages(String content, List<ChatSessionMessage> rlt) {
        // Keeps only database hits where some content entry of type 0 contains the query text, so
        // matches found only in other parts of the stored JSON are discarded. Never returns null:
        // a null input gives an empty list.
        List<ChatSessionMessage> resultList = new ArrayList<>();
        if (rlt != null) {
            for (ChatSessionMessage temp : rlt) {
                try {
                    // A message whose content is not parseable JSON, lacks a "content" array, or
                    // has an entry with a missing "type" or "text" throws here and is silently
                    // dropped from the results instead of failing the whole search.
                    Map<String, Object> jsonObj = (Map) JSONParser.parse(temp.content);
                    Object[] obj = (Object[]) jsonObj.get("content");
                    boolean contain = false;
                    for (Object o : obj) {
                        Map<String, Object> sub = (Map<String, Object>) o;
                        int type = (Integer) sub.get("type");
                        if (type == 0) {
                            String txt = (String) sub.get("text");
                            // The match is case-sensitive and is a plain substring test. An empty
                            // query matches every message that has at least one type 0 entry.
                            if (txt.contains(content)) {
                                contain = true;
                            }
                        }
                    }
                    if (contain) {
                        resultList.add(temp);
                    }
                } catch (Exception e) {

                }
            }
        }
        return resultList;
    }

    public void fixChatSessionMessageStatus(String localSessionId) {
        // fixFlagMap is never assigned in this class, so unless it is set elsewhere this method
        // returns without doing anything.
        if (fixFlagMap == null) {
            return;
        }
        // An unseen session is first recorded as false so the check below runs the database fix
        // once. After that the flag is true and later calls for the same session skip the fix.
        if (fixFlagMap.get(localSessionId) == null) {
            fixFlagMap.put(localSessionId, false);
        }
        if (!fixFlagMap.get(localSessionId)) {
            ChatDAO.fixChatSessionMessageStatus(localSessionId);
            fixFlagMap.put(localSessionId, true);
        }
    }


    /**
     * Builds one new local message per selected message per recipient, all on the calling thread,
     * and only then sends them on a background thread. Two messages to three recipients give six
     * sends, grouped by message and in recipient order within each group.
     */
    public void sendMsgForward(final List<ChatGroupMember> memberList, List<ChatSessionMessage> selectMsgList) {
        final List<ChatSessionMessage> MSGList = new ArrayList<>();
        for (ChatSessionMessage curMsg : selectMsgList) {
            Object obj = curMsg.contentObj;
            String newContent = null;
            if (obj instanceof String) {
                newContent = (String) obj;
                //这种是 文本消息
                newContent = generateTextMsgJson(newContent);
            } else if (obj instanceof MessageRes && curMsg.contentType != EContentType.UrlCard
                    && curMsg.contentType != EContentType.BizMsg) {
                //这种是图片消息
                MessageRes messageRes = (MessageRes) obj;
                // Only a mime type of exactly "image/gif" takes the gif builder here. Below, the
                // choice is made again on the new message's resource, and any non-empty mime type
                // goes to the gif builder.
                if (messageRes.mimeType != null && messageRes.mimeType.equals("image/gif")) {
                    newContent = generateGifPicJson(messageRes.savePath, messageRes.dataSize, messageRes.mimeType);
                } else {
                    newContent = generatePicMsgJson(messageRes.savePath, messageRes.dataSize);
                }

            } else if (obj instanceof MessageResFile) {
                //这种是文件消息
                MessageResFile messageRes = (MessageResFile) obj;
                newContent = generateFileMsgJson(messageRes.filename, messageRes.uri, messageRes.size);
            } else if (curMsg.contentType == EContentType.UrlCard) {
                newContent = curMsg.content;
            } else if (curMsg.contentType == EContentType.BizMsg) {
                newContent = curMsg.content;
            }

            for (int i = 0; i < memberList.size(); i++) {
                ChatGroupMember chatGroupMember = memberList.get(i);

                // P2P is the fallback when the member type is not one of the three recognised
                // kinds.
                EMessageSessionType sessionType = EMessageSessionType.P2P;
                if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    sessionType = EMessageSessionType.P2P;
                } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                    sessionType = EMessageSessionType.Group;
                } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                    sessionType = EMessageSessionType.Discuss;
                }

                // The session is started before createMessage so the message has a session to be
                // stored in.
                ChatModule.getInstance().startChatSession(sessionType, chatGroupMember.memberID, chatGroupMember.name, false);

                ChatSessionMessage msg = ChatModule.getInstance().createMessage(
                        sessionType,
                        chatGroupMember.memberID,
                        curMsg.contentType,
                        newContent,
                        0);

                boolean isRes = obj instanceof MessageRes;
                boolean isResFile = obj instanceof MessageResFile;
                if (isRes) {
                    ((MessageRes) (msg.contentObj)).serverURL = ((MessageRes) obj).serverURL;
                    ((MessageRes) (msg.contentObj)).resState = ResState.SUCCESS;
                    // The copied resource is marked SUCCESS with the source's server URL, so the
                    // forward reuses the already uploaded resource.
                    ChatDAO.updateMessageRes(((MessageRes) (msg.contentObj)));
                    if (curMsg.contentType != EContentType.UrlCard && curMsg.contentType != EContentType.BizMsg) {
                        MessageRes res = (MessageRes) (msg.contentObj);
                        if (res.mimeType != null && !res.mimeType.equals("")) {
                            msg.content = ChatModule.getInstance().generateGifPicJson(
                                    res.serverURL,
                                    res.dataSize,
                                    res.mimeType);
                        } else {
                            msg.content = ChatModule.getInstance().generatePicMsgJson(
                                    res.serverURL,
                                    res.dataSize);
                        }

                        // The content is rebuilt from the server URL instead of the local save
                        // path used at creation time, so the stored JSON points to the server
                        // copy.
                        ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, msg.content);
                    }
                } else if (isResFile) {
                    MessageResFile messageResFile = (MessageResFile) obj;
                    String newFileJson = ChatModule.getInstance().generateFileMsgJson(
                            messageResFile.filename,
                            messageResFile.uri,
                            messageResFile.size);

                    ChatDAO.updateMessageContent(msg.localSessionId, msg.localMsgID, newFileJson);
                    // Resource index 0 is the one assumed to belong to a file message. A null
                    // result here throws and aborts the whole forward.
                    MessageRes messageRes = ChatDAO.getMessageRes(msg.localSessionId, msg.localMsgID, 0);
                    messageRes.serverURL = messageResFile.uri;
                    messageRes.resState = ResState.SUCCESS;
                    ChatDAO.updateMessageRes(messageRes);
                }
                // The message is reloaded from the database so that it reflects the content and
                // resource updates made above.
                ChatSessionMessage newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
                if (isRes) {
                    String sourceFilePath = ((MessageRes) obj).savePath;
                    String newFilePath = ((MessageRes) newMsg.contentObj).savePath;
                    try {
                        // The local file is copied to the new message's save path so it can be
                        // shown without downloading it again. A failed copy is ignored and the
                        // message is still sent.
                        FileUtil.copyFile(sourceFilePath, newFilePath);
                    } catch (IOException e) {
                    }
                }
                MSGList.add(newMsg);
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < MSGList.size(); i++) {
                    ChatSessionMessage msg1 = MSGList.get(i);
                    ChatModule.getInstance().sendChatMessage(msg1);
                }
                // The completion broadcast fires after every send call has returned, whatever each
                // one's result.
                EWeixinBroadcastSender.getInstance().sendMsgForwardComplete();
            }
        }).start();
    }

    /**
     * 转发urlcard 内容
     */
    public boolean sendUrlMsgForward(List<ShareCardMember> memberList, List<ShareCardSessionMessage> selectMsgList) {
        final List<ChatSessionMessage> MSGList = new ArrayList<>();
        for (ShareCardSessionMessage temp : selectMsgList) {
            String newContent = temp.content;
            for (int i = 0; i < memberList.size(); i++) {
                ShareCardMember chatGroupMember = memberList.get(i);
                // The member type comes across as an int and is mapped back to the enum before the
                // session type is chosen.
                chatGroupMember.type = chatGroupMember.getChatGroupMemberType(chatGroupMember.iChatGroupMemberType);
                EMessageSessionType sessionType = EMessageSessionType.P2P;
                if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    sessionType = EMessageSessionType.P2P;
                } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                    sessionType = EMessageSessionType.Group;
                } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                    sessionType = EMessageSessionType.Discuss;
                }

                ChatModule.getInstance().startChatSession(sessionType, chatGroupMember.memberID, chatGroupMember.name, false);

                ChatSessionMessage msg = ChatModule.getInstance().createMessage(
                        sessionType,
                        chatGroupMember.memberID,
                        temp.getEContentType(temp.iEContentType),
                        newContent,
                        0);
                msg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
                MSGList.add(msg);
            }

        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The many-target hint flag is set before sending, but the single-target flag is
                // the one reset afterwards. isManySpecialHint stays true after this runs.
                ChatModule.getInstance().isManySpecialHint = true;
                for (int i = 0; i < MSGList.size(); i++) {
                    ChatSessionMessage msg1 = MSGList.get(i);
                    int result = ChatModule.getInstance().sendChatMessage(msg1);
                    Log.error("ChatModule", "result = " + result);
                }
                ChatModule.getInstance().isSingleSpecialHint = false;

            }
        }).start();

        // Always returns true because sending happens asynchronously. The return value says
        // nothing about delivery.
        return true;
    }




    /**
     * Asks the server to copy resources and returns the uriMap keyed by the original uri. Returns
     * null on a nonzero retCode or on any exception.
     */
    public Map<String, String> copyResources(String[] uris) {
        ResourceTransferPrxHelper tr = (ResourceTransferPrxHelper) CommunicatorManager.getInstance().getCmdIceProxy("KK.ResourceTransfer.ID");
        CopyResourcesRequest request = new CopyResourcesRequest();
        request.deviceID = DeviceManager.getInstance().getDeviceID();
        request.userID = UserManager.getInstance().getCurrUserID();
        request.userVoucher = UserManager.getInstance().getUserVoucher();
        request.uris = uris;
        request.ext = null;
        CopyResourcesResponseHolder holder = new CopyResourcesResponseHolder();
        try {
            tr.copyResources(request, holder);
            CopyResourcesResponse response = holder.value;
            Log.error("ChatModule", "CopyResourcesResponse result:" + response.retCode);
            if (response.retCode == 0) {
                return response.uriMap;
            }
        } catch (Exception e) {
            Log.error("ChatModule", "", e);
            return null;
        }
        return null;
    }

    /**
     * 文件消息转发
     */
    public void forwardFileMessage(final KKFile kkFile, final ForwardResultCallBack callBack) {
        final Activity activity = ActivityManager.getInstance().getCurrActivity();

        // 若用户没有 发送文件的权限
        if (!UserSettingModule.getInstance().getSendFileConfig()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.m07_send_file_no_permisson), Toast.LENGTH_SHORT).show();
            return;
        }

        ChooseUtil.getInstance().toChooseForward(activity);

        // The forward chooser is limited to at most 3 targets.
        ChooseUtil.getInstance().setMaxAmount(3, "");

        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(List<ChatGroupMember> memberList) {
                // The callback removes itself on first use, so one choice triggers at most one
                // forward.
                ChooseUtil.getInstance().removeCallBack(this);
                if (memberList == null || memberList.size() == 0) {
                    if (callBack != null) {
                        callBack.onForwardResult(-1, "没选任何人");
                    }
                    return;
                }

                String refuseMsg =ContactModule.getInstance().commonUserLevelLogic(memberList);
                // The refusal is reported only when the filtering left the list empty. If some
                // recipients remain, the others are dropped without notice.
                if (memberList.size() == 0 && !TextUtils.isEmpty(refuseMsg)) {

                    if (callBack != null) {
                        callBack.onForwardResult(-2, refuseMsg);
                    }
                    return;
                }

                // 文件转发
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        sendFileMsg(kkFile, memberList, callBack);
                    }
                }).start();
            }
        });
    }

    /**
     * 文件转发 ， 在线编辑转发的时候会用到
     */
    public void sendFileMsg(KKFile kkFile, List<ChatGroupMember> memberList, ForwardResultCallBack callBack) {
        // If the server has no resource at this URL, the local copy of the file is uploaded first
        // and its returned URL replaces kkFile.url.
        boolean isMediaExite = ChatModule.getInstance().checkResValid(kkFile.url);
        // 若文件在服务器端不存在 ， 先上传服务端
        if (!isMediaExite) {
            KKFile urlKKFile = KKFileDAO.getUrlKKFile(kkFile.url);
            if (urlKKFile != null && FileUtil.exist(urlKKFile.path)) {
                StringHolder saveFilePath = new StringHolder();

                String appID = AppModule.getInstance().getDefaultAppID();
                int upRst = TransferManager.getInstance().uploadAppRes(appID, "0", urlKKFile.path, false, saveFilePath, false);
                // A failed upload keeps the old URL and carries on, and the later server copy will
                // likely fail too.
                if (upRst == 0) {
                    kkFile.url = saveFilePath.value;
                    Log.info("ChatModule", "在线编辑转发 上传成功后 返回实际保存的 url >> " + kkFile.url);
                }
            } else {

                // With a null callback, the missing local file does not stop the method, and
                // forwarding goes on with the unchecked URL.
                if (callBack != null) {
                    callBack.onForwardResult(-3, ""); // 转发失败
                    return;
                }
            }
        }

        List<ChatSessionMessage> MSGList = new ArrayList<>();
        for (int i = 0; i < memberList.size(); i++) {
            ChatGroupMember chatGroupMember = memberList.get(i);

            EMessageSessionType sessionType = EMessageSessionType.P2P;
            if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                sessionType = EMessageSessionType.P2P;
            } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                sessionType = EMessageSessionType.Group;
            } else if (chatGroupMember.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                sessionType = EMessageSessionType.Discuss;
            }

            ChatModule.getInstance().startChatSession(sessionType, chatGroupMember.memberID, chatGroupMember.name, false);

            String receiverLocalSessionId = ChatModule.getInstance().getLocalSessionId(sessionType, chatGroupMember.memberID);
            Log.error("ChatModule", "receiverLocalSessionId :" + receiverLocalSessionId);


            // Loads up to 300 of the recipient session's latest messages, or maxMessageIndex of
            // them if that is larger, so that a duplicate file name can be detected. For example,
            // with maxMessageIndex 450 the count is 450 and the start index is 450.99.
            int lastMsgIndex = 0;
            ChatSession session = ChatDAO.getChatSession(receiverLocalSessionId);
            int count = 3 * 100;
            if (session.maxMessageIndex >= 3 * 100) {
                count = session.maxMessageIndex;
            }
            List<ChatSessionMessage> messageList = ChatModule.getInstance().getSessionMessages(receiverLocalSessionId, lastMsgIndex + count + 0.99f, count);
            Log.error("ChatModule", "count: " + count + "  messageList:" + messageList.size());

            List<String> nameList = new ArrayList<>();
            for (ChatSessionMessage messageFrom : messageList) {
                if (messageFrom.contentType == EContentType.File) {
                    nameList.add(((MessageResFile) messageFrom.contentObj).filename);
                }
            }
            Log.info("ChatModule", " 修改前的文件名 kkFile.name:" + kkFile.name);
            if (nameList.size() != 0) {
                 // kkFile.name is changed in place, so a name adjusted for one recipient is the
                 // starting point for the next.
                 kkFile.name = com.lorretec.eweixin.util.FileUtil.checkFileName((ArrayList<String>) nameList, kkFile.name,1);
            }
            Log.error("ChatModule", "修改后的文件名 kkFile.name:" + kkFile.name);

            //为保存转发过来的文件数据 新建messge ， 新建res
            String newFileJson = ChatModule.getInstance().generateFileMsgJson(
                    kkFile.name,
                    "",
                    kkFile.size
            );
            ChatSessionMessage msgFrom = ChatModule.getInstance().createMessage(
                    sessionType,
                    chatGroupMember.memberID,
                    EContentType.File,
                    newFileJson, 0);
            MessageRes messageRes = ChatModule.getInstance().getMessageRes(msgFrom.localSessionId, msgFrom.localMsgID, 0);
            Log.error("ChatModule", "  res: " + messageRes.toString());

            // 在服务器端拷贝文件资源，成功后使用新的 url
            Map<String, String> copy_uri_map = ChatModule.getInstance().copyResources(new String[]{kkFile.url});
            Log.error("ChatModule", " copy_uri_map: " + copy_uri_map);
            Log.error("ChatModule", "msg.localSessionId: " + msgFrom.localSessionId + " msg.localMsgID:" + msgFrom.localMsgID);
            if (copy_uri_map != null && copy_uri_map.size() != 0) {
                // If the map has no entry for the uri, kkFile.url becomes null.
                kkFile.url = copy_uri_map.get(kkFile.url);

                messageRes.serverURL = kkFile.url;
                messageRes.resState = ResState.SUCCESS;
                Log.error("ChatModule", " 拷贝成功 : " + kkFile.url);
            }
            String newFileJson1 = ChatModule.getInstance().generateFileMsgJson(
                    kkFile.name,
                    kkFile.url,
                    kkFile.size
            );
            msgFrom.content = newFileJson1;
            ChatDAO.updateMessageContent(msgFrom.localSessionId, msgFrom.localMsgID, newFileJson1);
            Log.error("ChatModule", " 更新前的  res : " + messageRes.toString());
            // The sender's local file is reused as the save path only if it exists, which avoids a
            // download.
            if (FileUtil.exist(kkFile.path)) {
                messageRes.savePath = kkFile.path;
            }
            Log.error("ChatModule", " 更新后的 res : " + messageRes.toString());
            ChatModule.getInstance().updateMsgRes(messageRes);

            //为下一步发送消息 做准备
            MSGList.add(ChatModule.getInstance().getMessageByLocaMsgIDX(msgFrom.localSessionId, msgFrom.localMsgID));
        }
        // Sending starts only after every recipient's message has been prepared.
        for (int i = 0; i < MSGList.size(); i++) {
            ChatSessionMessage msg = MSGList.get(i);
            ChatModule.getInstance().sendChatMessage(msg);
        }
    }


    // 获取所有的 特定类型的 Res
    public ArrayList<MessageRes> getMessageRes(String localSessionId, int resType) {
        return ChatDAO.getMessageRes(localSessionId, resType);
    }

    public float getLastestVisibleMsgIndex(String localSessionId) {
        return ChatDAO.getLastestVisibleMsgIndex(localSessionId);
    }

    public boolean isDBStillThere() {
        if (DBHelper.getInstance().getDB("portaluser") != null) {
            return true;
        }
        return false;
    }

    public void deleteLocalChatMessage(ChatSessionMessage msg) {
        ChatDAO.deleteLocalChatSessionMessage(msg);
    }

    public int getLastestMsgLocalMsgId(String localSessionId) {
        return ChatDAO.getLastestMsgLocalMsgId(localSessionId);
    }

    public void updateChatSessionLastMsgContent(String localSessionId, String lastMsgContent) {
        ChatDAO.updateChatSessionLastMsgContent(localSessionId, lastMsgContent);
    }

    public void updateChatSessionLastMsgState(String localSessionId, int lastMsgState) {
        ChatDAO.updateChatSessionLastMsgState(localSessionId, lastMsgState);
    }

    public void updateChatSessionLastMsgSendTime(String localSessionId, long lastMsgSendTime) {
        ChatDAO.updateChatSessionLastMsgSendTime(localSessionId, lastMsgSendTime);
    }

    public void updateChatSessionLastMsg(String localSessionId, String lastMsgContent, int lastMsgState, long lastMsgSendTime) {
        ChatDAO.updateChatSessionLastMsgContent(localSessionId, lastMsgContent);
        ChatDAO.updateChatSessionLastMsgState(localSessionId, lastMsgState);
        ChatDAO.updateChatSessionLastMsgSendTime(localSessionId, lastMsgSendTime);
    }

    /**
     * 收藏消息转发
     */
    public ChatSessionMessage getCollectForwordMsg(CollectionMsg collectionMsg, EMessageSessionType sessionType, int id) {
        // 去掉消息内容体中的换行
        EContentType contentType = collectionMsg.getContentType();
        // Newlines are stripped before the message is created so that the content is stored on a
        // single line.
        String content = collectionMsg.getContent().replace("\n", "");
        // The value returned by this lookup is discarded.
        CollectDAO.getAllCollectionResByMsgID(collectionMsg.getMsgId());
        ChatSessionMessage msg;
        if (contentType == EContentType.ChatRecord) {
            msg = ChatModule.getInstance().createMessage(sessionType, id, contentType, content, 0);
        } else {
            msg = ChatModule.getInstance().createMessage(sessionType, id, contentType, content, 0);
        }
        // The message is reloaded after each handler runs because the handlers modify it in the
        // database. The picture and text branch passes the reloaded copy and does not reload it
        // again afterwards.
        ChatSessionMessage newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        if (contentType == EContentType.PicText || contentType == EContentType.Text || contentType == EContentType.Picture) {
            //图文转发
            handlePicTextCollectForwordRes(collectionMsg, newMsg);
        } else if (contentType == EContentType.File) {
            //文件转发
            handleFileCollectForwordRes(collectionMsg, msg);
            newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        } else if (contentType == EContentType.UrlCard) {
            newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        } else if (contentType == EContentType.Location) {
            //位置转发
            handleLocationCollectForwordRes(collectionMsg, msg);
            newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        } else if (contentType == EContentType.ChatMsgCustomEmoji) {
            //表情转发
            handleEmojiCollectForwordRes(collectionMsg, msg);
            newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        } else if (contentType == EContentType.ChatRecord) {
            //收藏聊天记录转发
            handleChatrecordCollectForwordRes(collectionMsg, msg);
            newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(msg.localSessionId, msg.localMsgID);
        }
        return newMsg;
    }

    /**
     * Makes a shallow field-by-field copy, and returns null for null input.
     */
    private MessageRes copyMessageRes(MessageRes res) {
        if (res == null) {
            return null;
        }
        MessageRes res2 = new MessageRes();
        res2.resId = res.resId;
        res2.resType = res.resType;
        res2.savePath = res.savePath;
        res2.localSessionId = res.localSessionId;
        res2.localMsgid = res.localMsgid;
        res2.resState = res.resState;
        res2.dataSize = res.dataSize;
        res2.mimeType = res.mimeType;
        res2.serverURL = res.serverURL;
        return res2;
    }

}
