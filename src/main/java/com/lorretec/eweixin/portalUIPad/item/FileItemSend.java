/*
 * Renders one outgoing file message in the chat list. getContentView inflates the row and binds
 * its views. drawContentView then fills those views from the message's MessageResFile, sets the
 * click and long-press handlers, and calls refreshUploadState to show upload progress or the
 * result. Upload progress and state come from TransferManager, looked up by a task key built from
 * the session's point and the local message id; a pause is detected from the user action stored in
 * TransferDAO. getSupportMenu and getForwardMsg supply the long-press menu entries and the copy
 * used for forwarding, using the msg, menuList and status views inherited from BaseSendItem.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretec.common.log.FileUtil;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResFile;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.ChatMessageFileActivity;
import com.se.kkplus.R;

/**
 * 发送的文件消息条目类
 */
public class FileItemSend extends BaseSendItem {
    String TAG = "FileItemSend";
    LinearLayout file_layout;
    ImageView file_logo;
    TextView file_name;
    TextView file_size;

    ProgressBar file_progress;
    TextView file_state;

    public FileItemSend(Context context) {
        super(context);
    }

    /**
     * The views found here are kept in fields that drawContentView and refreshUploadState write
     * to, so this must run before either of them.
     */
    @Override
    View getContentView() {
        View rootView = View.inflate(context, R.layout.item_file_send, null);
        file_layout = (LinearLayout) rootView.findViewById(R.id.file_layout);
        file_logo = (ImageView) rootView.findViewById(R.id.file_logo);
        file_name = (TextView) rootView.findViewById(R.id.file_name);
        file_size = (TextView) rootView.findViewById(R.id.file_size);

        file_progress = (ProgressBar) rootView.findViewById(R.id.progress);
        file_state = (TextView) rootView.findViewById(R.id.file_state);
        return rootView;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        // The cast assumes contentObj holds a MessageResFile for every message drawn by this item.
        final MessageResFile resFile = (MessageResFile) msg.contentObj;
        if (resFile.mimetype == null) {
            file_logo.setImageResource(R.drawable.icon_file_unknown2);
        } else if (resFile.mimetype.equals("application/msword")) {
            file_logo.setImageResource(R.drawable.icon_file_word2);
        } else if (resFile.mimetype.equals("application/vnd.ms-excel")) {
            file_logo.setImageResource(R.drawable.icon_file_excel2);
        } else if (resFile.mimetype.equals("application/vnd.ms-powerpoint")) {
            file_logo.setImageResource(R.drawable.icon_file_ppt2);
        } else if (resFile.mimetype.equals("image/*")) {
            file_logo.setImageResource(R.drawable.icon_file_picture2);
        } else if (resFile.mimetype.equals("text/plain")) {
            file_logo.setImageResource(R.drawable.icon_file_txt);
        } else {
            file_logo.setImageResource(R.drawable.icon_file_unknown2);
        }

        file_name.setText(resFile.filename);
        String formattedFileSize = FileUtil.formetFileSize(resFile.size);
        file_size.setText(formattedFileSize);

        file_layout.setOnClickListener(null);
        // Once the resource is SUCCESS, a tap opens ChatMessageFileActivity with the file and the
        // server message id. Otherwise the tap opens the viewer only when the transfer task
        // reports -1 in its first element, and then without the server id.
        file_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resFile.resState == ResState.SUCCESS) {
                    Intent intent = new Intent();
                    intent.setClass(context, ChatMessageFileActivity.class);
                    intent.putExtra("EXTRA_FILE", resFile);
                    intent.putExtra("SERVER_MSG_ID", msg.msgID);
                    context.startActivity(intent);
                } else {
                    // The transfer task key is "<session point>_<localMsgID>", for example
                    // "12_345". As in refreshUploadState, a failed lookup falls back to 0, so the
                    // viewer is not opened.
                    int downloadState;
                    try {
                        downloadState = TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getDefaultAppID(),
                            ChatModule.getInstance().convertSessionLineToPoint(msg.localSessionId) + "_" + msg.localMsgID)[0];
                    } catch (Exception e) {
                        downloadState = 0;
                    }
                    if (downloadState == -1) {
                        Intent intent = new Intent();
                        intent.setClass(context, ChatMessageFileActivity.class);
                        intent.putExtra("EXTRA_FILE", resFile);
                        context.startActivity(intent);
                    }
                }
            }
        });

        file_layout.setOnLongClickListener(null);
        file_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks the long press as consumed, so Android does not also
                // deliver a click for it.
                checkLongClickEvent();
                return true;
            }
        });

        refreshUploadState(msg);
    }

    /**
     * 刷新上传状态
     */
    private void refreshUploadState(ChatSessionMessage message) {
        MessageResFile resFile = (MessageResFile) message.contentObj;
        // The waiting spinner starts hidden on every refresh, and only the in-progress paths below
        // show it again, so a spinner from an earlier call does not stay visible in the other
        // cases.
        sendWaiting.setVisibility(View.GONE);
        // Only a resource that is not yet SUCCESS consults the transfer task; a SUCCESS resource
        // is judged by msgStats alone.
        if (resFile.resState != ResState.SUCCESS) {
            int[] transferProgressStatus;
            try {
                // Element 0 is the progress and element 1 is the state code tested below.
                transferProgressStatus = TransferManager.getInstance().getFileTaskFinishPart(AppModule.getInstance().getDefaultAppID(),
                    ChatModule.getInstance().convertSessionLineToPoint(message.localSessionId) + "_" + message.localMsgID);
            } catch (Exception e) {
                // If the lookup throws, {0, 0} gives state 0 and progress 0, which falls to the
                // last branch and shows uploading with an empty progress bar.
                transferProgressStatus = new int[]{0, 0};
            }
            int progress = transferProgressStatus[0];
            int state = transferProgressStatus[1];
            Log.error(TAG, " state >> " + state + "progress >> " + progress);
            // The progress bar is shown by default, and each failure or completion branch hides it
            // again.
            file_progress.setVisibility(View.VISIBLE);
            // Under state 3, progress -1 means a failed upload; any other progress is checked for
            // a user pause.
            if (state == 3) {
                if (progress == -1) {
                    msg_error.setVisibility(View.VISIBLE);
                    file_progress.setVisibility(View.GONE);
                    file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                } else {
                    // The user-action key puts the default app id in front of the task key, so app
                    // id 7 with task "12_345" gives "7_12_345".
                    FileTaskInfo.TranferUserAction action = TransferDAO.getInstance().getUserAction(AppModule.getInstance().getDefaultAppID() + "_"
                        + ChatModule.getInstance().convertSessionLineToPoint(message.localSessionId) + "_" + message.localMsgID);
                    // A paused upload is shown as failed, with the error icon and no progress bar.
                    if (action == FileTaskInfo.TranferUserAction.PAUSE) {
                        msg_error.setVisibility(View.VISIBLE);
                        file_progress.setVisibility(View.GONE);
                        file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                    } else {
                        msg_error.setVisibility(View.INVISIBLE);
                        sendWaiting.setVisibility(View.VISIBLE);
                        file_progress.setProgress(progress);
                        file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                    }
                }
            } else if (state == 4) {
                msg_error.setVisibility(View.INVISIBLE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));
            } else if (state == 1) {
                sendWaiting.setVisibility(View.VISIBLE);
                FileTaskInfo.TranferUserAction action = TransferDAO.getInstance().getUserAction(AppModule.getInstance().getDefaultAppID() + "_"
                    + ChatModule.getInstance().convertSessionLineToPoint(message.localSessionId) + "_" + message.localMsgID);
                if (action == FileTaskInfo.TranferUserAction.PAUSE) {
                    msg_error.setVisibility(View.VISIBLE);
                    file_progress.setVisibility(View.GONE);
                    file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
                } else {
                    msg_error.setVisibility(View.INVISIBLE);
                    file_progress.setProgress(progress);
                    file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                }
            } else {
                if (progress == -1) {
                    msg_error.setVisibility(View.INVISIBLE);
                    file_progress.setVisibility(View.GONE);
                    file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));
                } else {
                    msg_error.setVisibility(View.INVISIBLE);
                    file_progress.setProgress(progress);
                    file_state.setText(context.getResources().getString(R.string.m02_str_chat_uploading));
                }
            }
        } else {
            // For a SUCCESS resource, msgStats 1 means sent; any other value shows the failure
            // text and the error icon.
            if (message.msgStats == 1) {
                msg_error.setVisibility(View.INVISIBLE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_complete));
            } else {
                msg_error.setVisibility(View.VISIBLE);
                file_progress.setVisibility(View.GONE);
                file_state.setText(context.getResources().getString(R.string.m02_str_chat_upload_fail));
            }
        }
        // A visible broadcast tip hides the error icon after all the branches above, overriding
        // any VISIBLE they set.
        if (broadcastTip.getVisibility() == View.VISIBLE) {
            msg_error.setVisibility(View.GONE);
        }
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // The list is rebuilt on each call, so entries from an earlier message do not carry over.
        menuList.clear();
        // Only a message with msgStats 1 gets entries: forward always, and recall only when
        // isFromYourself is false and the send time is still inside the recall window. Any other
        // message gets an empty array.
        if (msg.msgStats == 1) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
            if (!isFromYourself && isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
        }
        String[] arr = new String[menuList.size()];
        menuList.toArray(arr);
        return arr;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType localSessionType, int localSessionID) {
        // Builds a new message of the same content type in the target session from the original
        // file's name, uri and size.
        MessageResFile resFile = (MessageResFile) msg.contentObj;
        String contentJson = ChatModule.getInstance().generateFileMsgJson(resFile.filename, resFile.uri, resFile.size);
        ChatSessionMessage sessionMessageInfo = ChatModule.getInstance().createMessage(localSessionType, localSessionID, msg.contentType, contentJson, 0);
        //更新msg->content
        String jsonStr = ChatModule.getInstance().generateFileMsgJson(resFile.filename, resFile.uri, resFile.size);
        ChatDAO.updateMessageContent(sessionMessageInfo.localSessionId, sessionMessageInfo.localMsgID, jsonStr);
        //更新res
        MessageRes res = ChatDAO.getMessageRes(sessionMessageInfo.localSessionId, sessionMessageInfo.localMsgID, 0);
        res.serverURL = resFile.uri;
        res.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(res);
        // The message is reloaded so the returned object carries the updated content and resource,
        // not the object createMessage returned.
        return ChatModule.getInstance().getMessageByLocaMsgIDX(sessionMessageInfo.localSessionId, sessionMessageInfo.localMsgID);
    }
}
