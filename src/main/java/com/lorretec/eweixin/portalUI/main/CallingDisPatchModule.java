/*
 * Turns an external share request into chat messages. createShareChatSessionMessage reads the
 * params array and maps each selected member to a group, discussion or one-to-one session. It
 * starts that session and creates one content message by share type, plus an optional remark text.
 * Every message is created through ChatModule.createMessage and then read back by its local IDs,
 * so the returned objects are the stored copies. Picture shares also compress the image and update
 * the stored size. Nothing is sent here: the list comes back in member order, with each member's
 * content before its remark.
 */
package com.lorretec.eweixin.portalUI.main;

import android.content.Context;
import android.text.TextUtils;

import com.lorretec.common.log.FileUtil;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageCardInfo;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.external.CallingAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 外部应用分享到本应用：按所选的人、群、讨论组生成要发送的消息（由调用方逐条发送）。
 */
public class CallingDisPatchModule {

    private static final String TAG = "CallingDisPatchModule";

    /**
     * 生成分享消息。params 依次为：内容（文本、图片路径、文件路径，或链接分享的 "标题***链接"）、
     * 文件名/主题、分享类型（{@link CallingAction.ACTION_TYPE} 的名称）、附言。
     * 链接分享使用 cardInfo 作为卡片内容；有附言时每个接收方再加一条文本消息。
     */
    public static List<ChatSessionMessage> createShareChatSessionMessage(Context context, List<ChatGroupMember> members,
                                                                         String[] params, MessageCardInfo cardInfo) {
        List<ChatSessionMessage> result = new ArrayList<ChatSessionMessage>();
        // Null members, null params or fewer than three params give an empty list, never null.
        if (members == null || params == null || params.length < 3) {
            return result;
        }
        String content = params[0];
        String fileNameSubject = params[1];
        CallingAction.ACTION_TYPE type;
        try {
            // valueOf throws on an unknown or null name; the exception is caught and logged, and
            // no message is produced for any member.
            type = CallingAction.ACTION_TYPE.valueOf(params[2]);
        } catch (Exception e) {
            Log.error(TAG, "unknown share type " + params[2]);
            return result;
        }
        // The remark is the optional fourth element; when it is absent or empty, no extra text
        // message is added.
        String remark = params.length > 3 ? params[3] : null;

        // Members of any type other than group, discussion or person are skipped, with no session
        // and no message.
        for (ChatGroupMember member : members) {
            EMessageSessionType sessionType;
            if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                sessionType = EMessageSessionType.Group;
            } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                sessionType = EMessageSessionType.Discuss;
            } else if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                sessionType = EMessageSessionType.P2P;
            } else {
                continue;
            }
            // This runs for every recognised member, even when the share later yields no content
            // message, for example when the file is missing.
            ChatModule.getInstance().startChatSession(sessionType, member.memberID, member.getNameN18i(), false);

            ChatSessionMessage message = null;
            switch (type) {
                case SHARE_TEXT:
                    message = create(sessionType, member.memberID, EContentType.PicText,
                            ChatModule.getInstance().generateTextMsgJson(content));
                    break;
                case SHARE_URL:
                    // URL shares ignore content and use only cardInfo; a null cardInfo gives no
                    // card, though a remark is still added.
                    if (cardInfo != null) {
                        message = create(sessionType, member.memberID, EContentType.UrlCard,
                                ChatModule.getInstance().generateCardMsgJson(cardInfo));
                    }
                    break;
                case SHARE_PIC:
                    message = createPicMessage(sessionType, member.memberID, content);
                    break;
                case SHARE_FILE: {
                    // The path in content must exist. The display name falls back to the file's
                    // own name when params[1] is empty; for example, "/sdcard/a.pdf" with an empty
                    // subject gives "a.pdf".
                    File file = new File(content);
                    if (file.exists()) {
                        String name = TextUtils.isEmpty(fileNameSubject) ? file.getName() : fileNameSubject;
                        message = create(sessionType, member.memberID, EContentType.File,
                                ChatModule.getInstance().generateFileMsgJson(name, content, FileUtil.getFileSize(content)));
                    }
                    break;
                }
                default:
                    break;
            }
            // A null message from a missing file, an empty or missing picture path, or no card
            // info is left out.
            if (message != null) {
                result.add(message);
            }
            // For two members, a text share and a remark, the list is text1, remark1, text2,
            // remark2.
            if (!TextUtils.isEmpty(remark)) {
                result.add(create(sessionType, member.memberID, EContentType.PicText,
                        ChatModule.getInstance().generateTextMsgJson(remark)));
            }
        }
        return result;
    }

    /**
     * Creates the message and reads it back by localSessionId and localMsgID, so callers get the
     * stored record rather than the object from createMessage.
     */
    private static ChatSessionMessage create(EMessageSessionType sessionType, int targetId, EContentType contentType, String content) {
        ChatSessionMessage created = ChatModule.getInstance().createMessage(sessionType, targetId, contentType, content, 0);
        return ChatModule.getInstance().getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
    }

    /**
     * 图片消息：先把图片压缩到消息资源路径
     */
    private static ChatSessionMessage createPicMessage(EMessageSessionType sessionType, int targetId, String picPath) {
        // An empty path or a missing file gives null, and no message is created.
        if (TextUtils.isEmpty(picPath) || !new File(picPath).exists()) {
            return null;
        }
        // The message is created first with size 0 so that its MessageRes and savePath exist.
        // compressImage then writes to that savePath. After that, the content JSON, the MessageRes
        // dataSize and the stored resource are all updated with the source file's size.
        ChatSessionMessage created = ChatModule.getInstance().createMessage(sessionType, targetId, EContentType.PicText,
                ChatModule.getInstance().generatePicMsgJson(picPath, 0L), 0);
        MessageRes res = (MessageRes) created.contentObj;
        ChatModule.getInstance().compressImage(created.localSessionId, created.localMsgID, picPath, res.savePath, 0);
        long size = FileUtil.getFileSize(picPath);
        ChatModule.getInstance().updateMsgContent(created.localSessionId, created.localMsgID,
                ChatModule.getInstance().generatePicMsgJson(picPath, size));
        res.dataSize = size;
        ChatModule.getInstance().updateMsgRes(res);
        // Read back after the updates, so the returned message includes the new content and size.
        return ChatModule.getInstance().getMessageByLocaMsgIDX(created.localSessionId, created.localMsgID);
    }
}
