/*
 * Draws a multi-part message sent by the local user, with text and picture parts, and handles its
 * broadcast read-report tip, context menu, copy and forward actions. drawContentView fills
 * multiMsgLine with a new MultiTPItemView built from the message's part list and routes that
 * view's double-tap and long-press callbacks back to this item. For broadcast sessions it also
 * picks the tip text and click target from msg.reportState, and posts a handler message while
 * reports are sent or sending. getForwardMsg and forwardPicList copy the parts into a new message
 * in another session, pairing resource records by index.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.BroadcastReceiverActivity;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.lorretec.eweixin.portalUI.chat.MessageReportActivity;
import com.se.kkplus.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultiTPItemSend extends BaseSendItem {

    LinearLayout multiMsgLine;
    LinearLayout msgcontent_linearlayout;
    TextView title;
    TextView summary;
    ImageView file_logo;
    private ProgressBar loadWaiting;
    private RelativeLayout image_parent;
    private ImageView gif_image_logo;
    int margin = 0;
    /**
     * Not read by any method in this class; double taps are detected inside MultiTPItemView.
     */
    long doubleClickAnchor = 0;

    public MultiTPItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View view =  View.inflate(context, R.layout.item_multi_pt_send,null);
        multiMsgLine = (LinearLayout)view.findViewById(R.id.multiMsgLine);
        loadWaiting = (ProgressBar)view.findViewById(R.id.load_image);
        image_parent = (RelativeLayout)view.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView)view.findViewById(R.id.gif_image_logo);
        return view;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        List<MessageResPTMsg> ptMessageList = (List<MessageResPTMsg>) msg.contentObjList;
        // Old children are removed so that redrawing the row replaces the part view instead of
        // adding another one.
        multiMsgLine.removeAllViews();
        if(ptMessageList.size() == 0){
            multiMsgLine.setVisibility(View.GONE);
        }else{
            multiMsgLine.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.LEFT;
            // The bottom margin is half of 8dp in pixels, using integer division; for example, at
            // density 2 that is 16 px, giving an 8 px bottom margin, with no side margins.
            params.setMargins(0,0,0,PixUtil.convertDipToPx(8f,context)/2);
            MultiTPItemView multiTPItemView = new MultiTPItemView(context);
            multiTPItemView.setMessageResPTMsg(ptMessageList, msg, new MultiTPItemClickListener() {
                @Override
                public void onTextDoubleClick(String data) {
                    performDoubleClick(data);
                }

                @Override
                public void onLongClick() {
                    checkLongClickEvent();
                }
            }, session , imageCacher, handler, params,R.color.text_black,isFormMoreMode);
            multiMsgLine.addView(multiTPItemView);
        }

        // For broadcast messages the error icon, send spinner and tip are all hidden first, and
        // then only the report state below decides whether the tip shows again.
        if (msg.messageSessionType == EMessageSessionType.Broadcast) {
            if (msg_error != null)
                msg_error.setVisibility(View.GONE);

            if (sendWaiting != null)
                sendWaiting.setVisibility(View.GONE);

            if (broadcastTip != null)
                broadcastTip.setVisibility(View.GONE);

            if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED) {
                if (broadcastTip != null) {
                    broadcastTip.setVisibility(View.VISIBLE);
                    // Example: report_count 10 with readed_report_count 7 shows "3" followed by
                    // the unread string; equal counts show the all-read string instead.
                    if (msg.readed_report_count == msg.report_count) {
                        broadcastTip.setText(context.getResources().getString(R.string.m02_message_report_group_all_read));
                    } else {
                        int unReadCount = msg.report_count - msg.readed_report_count;
                        broadcastTip.setText(unReadCount
                                + context.getResources().getString(
                                R.string.m02_message_report_group_unread));
                    }
                }

                // The same handler message, with what 100008 and the server message id in arg1, is
                // posted for both SENDED and SENDING states, while only SENDED shows the tip.
                Message message = handler.obtainMessage();
                message.what = 100008;
                message.arg1 = msg.msgID;
                handler.sendMessage(message);
            } else if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING) {
                Message message = handler.obtainMessage();
                message.what = 100008;
                message.arg1 = msg.msgID;
                handler.sendMessage(message);
            } else if (msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) {
                if (broadcastTip != null) {
                    broadcastTip.setVisibility(View.VISIBLE);
                    broadcastTip
                            .setText(context.getResources().getString(R.string.m02_str_broadcast_receiver_detail));
                }
            }
            if (broadcastTip != null)
                broadcastTip.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The state is read when the tip is tapped, not when it is drawn. SENDED
                        // opens the report screen with the local session id and server message id,
                        // EXPIRED opens the receiver list by message id, and any other state hides
                        // the tip.
                        if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED) {
                            Intent intent = new Intent(context, MessageReportActivity.class);
                            intent.putExtra("localSessionId", msg.localSessionId);
                            intent.putExtra("serverMsgId", msg.msgID);
                            context.startActivity(intent);
                        } else if (msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) {
                            Intent intent = new Intent(context, BroadcastReceiverActivity.class);
                            intent.putExtra("msgID", msg.msgID);
                            context.startActivity(intent);

                        } else {
                            broadcastTip.setVisibility(View.GONE);
                        }
                    }
                });
        }
    }
    
   protected void performDoubleClick(String messageContent){
        Intent intent = new Intent();
        intent.setClass(context,
                DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", messageContent);
        context.startActivity(intent);
    }

    @Override
    String[] getSupportMenu() throws Exception {

        // The list is cleared each call so entries do not pile up. Copy is always offered, and
        // recall and forward only when msgStats is 1 or 4.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
        if (msg.msgStats == 1 || msg.msgStats == 4) {

            if(!isFromYourself) {

                String kickOff = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");
                // Recall needs all of these: localMsgType 0, no "kickoff" session property or a
                // value of exactly "false", a session that is not a Service session, and a send
                // time still inside the recall window checked by
                // isMessageBetweenRecallAbleDuration.
                if (msg.localMsgType == 0
                        && (kickOff == null || kickOff.equals("false"))
                        && session.sessionType != EMessageSessionType.Service
                        && isMessageBetweenRecallAbleDuration(msg.sendTime)
                        ) {
                    menuList.add(context.getResources().getString(
                            R.string.m02_msg_control_cancel));
                }
            }
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward)); //转发

        }

        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType,int sessionID) {
        // Newlines are removed from the content before the new message is created in the target
        // session.
        String forwardContent = msg.content.replace("\n", "");
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(sessionType , sessionID, msg.contentType, forwardContent, 0);
        // The stored message is read back by its local ids, and this copy is what gets its
        // resources paired and is returned.
        ChatSessionMessage createdMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

        ArrayList<MessageRes> sourceRes = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
        ArrayList<MessageRes> targetRes = ChatModule.getInstance().getMessageRes(createdMsg.localSessionId, createdMsg.localMsgID);

        // Pairing is by index, so targetRes must have at least as many entries as sourceRes, in
        // the same order.
        for(int i = 0; i< sourceRes.size();i++){
            MessageRes source = sourceRes.get(i);
            MessageRes target = targetRes.get(i);
            forwardPicList(source, target);
        }
        List<MessageResPTMsg> messageList = (List<MessageResPTMsg>)createdMsg.contentObjList;

        // Picture parts (type 1) with a resource are marked SUCCESS only on these in-memory
        // objects; nothing is written through ChatDAO in this loop.
        if(messageList!=null){
            for(MessageResPTMsg tempMessage : messageList){
                if(tempMessage.type== 1){
                    MessageRes tempRes = tempMessage.res;
                    if(tempRes != null){
                        tempRes.resState = ResState.SUCCESS;
                    }
                }
            }
        }

        return createdMsg;
    }
    @Override
    public void doCopy() {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        List<MessageResPTMsg> msgs = (List<MessageResPTMsg>)msg.contentObjList;
        // The loop variable msg shadows the field. A picture part adds the picture hint string
        // before its content, and newlines are stripped afterwards so the clip is a single line.
        String content = "";
        for(MessageResPTMsg msg:msgs){
            if(msg.type == 1){
                content += getResources().getString(R.string.m02_last_msg_hint_pic);
            }
            content += msg.content;
        }
        content = content.replace("\\s", "").replaceAll("\n","");
        cmb.setPrimaryClip(ClipData.newPlainText("label", content));
    }

    /**
     * The target record gets the source server URL and the SUCCESS state and is saved before the
     * file copy; an IOException from the copy is caught and not reported.
     */
    private void forwardPicList(MessageRes source, MessageRes target) {
        target.serverURL = source.serverURL;
        target.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(target);
        String sourcePath = source.savePath;
        String targetPath = target.savePath;
        try {
            FileUtil.copyFile(sourcePath, targetPath);
        } catch (IOException e) {
        }
    }

    @Override
    View getMsgContentView() {
        return multiMsgLine;
    }
}
