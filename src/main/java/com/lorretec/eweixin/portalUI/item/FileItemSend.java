/*
 * Shows a sent file message inside a reused FileItemView and also hands that view the send-state
 * fields from BaseSendItem. Its menu offers forwarding and, within a time window, recall.
 * getForwardMsg copies the file into a target session in order: it picks the name, copies the
 * resource, creates the message, rewrites the content and fixes up the resource record. It then
 * returns the stored copy.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.util.FileUtil;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会话--发送——文件消息项显示
 *
 */
public class FileItemSend extends BaseSendItem {
    private static final String TAG = "FileItemSend";
    LinearLayout mContentLl;
    FileItemView mContentView;

    public FileItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View v = View.inflate(context, R.layout.item_file_send, null);
        mContentLl = (LinearLayout) v.findViewById(R.id.file_layout_ll);
        return v;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // Created on first bind only; later binds refill the same view.
        if (mContentView == null) {
            mContentView = new FileItemView(context);
        }
        // Unlike the receive item, this passes true plus sendWaiting, msg_error and broadcastTip
        // from BaseSendItem.
        mContentView.setContent(msg, new FileItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        }, true, sendWaiting, msg_error, broadcastTip, isFormMoreMode, false);
        // Detaching before adding again avoids Android's exception for a child that already has a
        // parent.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();
        // Menu entries appear only when msgStats is 1. Forward is always added then, and recall is
        // added only when isFromYourself is false and sendTime is inside
        // isMessageBetweenRecallAbleDuration.
        if (msg.msgStats == 1) {

            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));

            if (!this.isFromYourself) {
                //是否可以撤回
                if (this.isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
                }
            }
        }
        String[] retMenu = new String[menuList.size()];
        menuList.toArray(retMenu);
        return retMenu;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType type, int targetID) {


        // The cast assumes a file message; any other contentObj type throws.
        MessageResFile fileRes = (MessageResFile) msg.contentObj;
        Log.error("MessageItem", "fileRes :" + fileRes.toString());
        String targetSessionID = ChatModule.getInstance().getLocalSessionId(type, targetID);

        String fileName = "";
        List<String> fileNameList = ChatModule.getInstance().getAllFileName(targetSessionID);
        // An empty name list keeps fileRes.filename; otherwise checkFileName receives the list,
        // the name and 1.
        if (fileNameList.size() == 0) {
            fileName = fileRes.filename;

        } else {
            fileName = FileUtil.checkFileName((ArrayList<String>) fileNameList, fileRes.filename, 1);
        }

        Map<String, String> map = ChatModule.getInstance().copyResources(new String[]{fileRes.uri});

        String newUri = fileRes.uri;

        // Example: a map of {old to new} sets newUri to new; a null or empty map leaves the old
        // URI in the new message.
        if (map != null && map.size() != 0) {
            newUri = map.get(fileRes.uri);
            Log.error("MessageItem", " messageItem   fileRes.uri："+fileRes.uri);

        }

        String msgStr = ChatModule.getInstance()
                .generateFileMsgJson(fileName, newUri, fileRes.size);
        ChatSessionMessage message = ChatModule.getInstance()
                .createMessage(type, targetID, msg.contentType, msgStr, 0);

        //先更新content
        msgStr = ChatModule.getInstance().generateFileMsgJson(fileName, newUri, fileRes.size);
        // Content is rewritten with identical JSON after creation, before the resource record is
        // loaded.
        ChatDAO.updateMessageContent(message.localSessionId,
                message.localMsgID,
                msgStr);

        MessageRes newRes = ChatDAO.getMessageRes(message.localSessionId, message.localMsgID, 0);
        KKFile kkFile = KKFileManager.getInstance().getKKFileByURI(fileRes.uri);
        // A KKFile found for the old URI whose path exists supplies savePath. Failing that, the
        // old message's filepath is used, but only when its resource's serverURL still equals
        // fileRes.uri.
        if (kkFile != null && com.lorretec.common.util.FileUtil.exist(kkFile.path)) {
            newRes.savePath = kkFile.path;
            Log.error("MessageItem", " kkFileByURI :" + kkFile.toString());
        } else {
            MessageRes oldRes = ChatDAO.getMessageRes(fileRes.localSessionId, fileRes.localMsgid, 0);
            if (oldRes != null && oldRes.serverURL.equals(fileRes.uri)){
                newRes.savePath = fileRes.filepath;
                Log.error("MessageItem", "oldRes :"+newRes.toString());
            }
        }

        newRes.serverURL = newUri;
        // The record is written back with the new URL and SUCCESS state before the message is
        // reloaded.
        newRes.resState = ResState.SUCCESS;

        Log.error("MessageItem", "res    ："+newRes.toString());

        ChatDAO.updateMessageRes(newRes);

        // Returns a copy read back from storage, so it carries the updated content and resource.
        return ChatModule.getInstance().getMessageByLocaMsgIDX(message.localSessionId,
                message.localMsgID);
    }

    @Override
    View getMsgContentView() {
        // Returns null before the first drawContentView.
        return mContentView;
    }
}
