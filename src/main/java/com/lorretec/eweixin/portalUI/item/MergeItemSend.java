/*
 * Renders a sent merged chat-record message as a chat bubble and supplies its long-press menu and
 * its forward copy. getContentView inflates the bubble layout and keeps the multiMsgLine
 * container, which drawContentView later refills with one MergeItemView built from the message, so
 * getContentView must run first. Outside more mode, a tap opens the record detail screen for the
 * message. getForwardMsg creates a new message from this one's content and duplicates its resource
 * rows under the new message's ids.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portalUI.chat.ChatRecordItemDetailActivity;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.se.kkplus.R;

import java.util.List;

public class MergeItemSend extends BaseSendItem {

    LinearLayout msgcontent_linearlayout;
    LinearLayout multiMsgLine;

    TextView title;
    long doubleClickAnchor = 0;

    private RelativeLayout image_parent;
    private ImageView gif_image_logo;
    private ProgressBar loadWaiting;


    public MergeItemSend(Context context) {
        super(context);

    }

    @Override
    View getContentView() {
        View itemView = View.inflate(context, R.layout.item_multi_pt_send, null);
        multiMsgLine = (LinearLayout) itemView.findViewById(R.id.multiMsgLine);


        loadWaiting = (ProgressBar) itemView.findViewById(R.id.load_image);
        image_parent = (RelativeLayout) itemView.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView) itemView.findViewById(R.id.gif_image_logo);


        return itemView;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);

        // Emptying the container first keeps exactly one MergeItemView in it, even if
        // drawContentView runs again on this item.
        multiMsgLine.removeAllViews();
        multiMsgLine.setVisibility(View.VISIBLE);
        multiMsgLine.setBackgroundResource(R.drawable.chat_msg_common_bg_selector);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.LEFT;
        // The bottom margin is the pixel value of 8dp halved with integer division, so an odd
        // result such as 21 px becomes 10.
        textParams.setMargins(0, 0, 0, PixUtil.convertDipToPx(8.0f, context) / 2);

        MergeItemView messageResPTMsg = new MergeItemView(context);
        // MergeItemView applies the same params to its title and to each summary line; text_gray
        // colours only the summary lines.
        messageResPTMsg.setMessageResPTMsg(msg, textParams, R.color.text_gray, isFormMoreMode);

        multiMsgLine.addView(messageResPTMsg);

        // In more mode no click listener is attached here, so a tap does not open the detail
        // screen through this call.
        if (!isFormMoreMode) {

            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChatRecordItemDetailActivity.class);
                    // The detail screen identifies the record by the session's local id plus the
                    // message's local id.
                    intent.putExtra("localSessionId", session.localSessionId);
                    intent.putExtra("localMsgID", msg.localMsgID);
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Opens the message viewer with the given text under the messageContent extra.
     */
    protected void performDoubleClick(String content) {
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", content);
        context.startActivity(intent);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is a shared field, so it is cleared on each call to drop entries from an
        // earlier menu.
        menuList.clear();

        // Only messages whose msgStats is 1 or 4 get any entries; in any other state an empty
        // array is returned.
        if (msg.msgStats == 1 || msg.msgStats == 4) {
            if (!isFromYourself) {
                String tmpProperty = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");
                // Recall is offered only for local message type 0, when the session's kickoff
                // property is absent or the string false, the session is not a Service session and
                // sendTime is still inside the recall window.
                if (msg.localMsgType == 0 && (tmpProperty == null || tmpProperty.equals("false")) &&
                        session.sessionType != EMessageSessionType.Service && isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                    // 撤回消息
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
                }
            }

            // 转发消息
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        String[] menuArrary = new String[menuList.size()];
        menuList.toArray(menuArrary);
        return menuArrary;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int targetId) {

        // Newlines are stripped from the merged content before it becomes the new message's
        // content.
        String content = msg.content.replace("\n", "");
        ChatSessionMessage sendmsg = ChatModule.getInstance().createMessage(sessionType,
                targetId,
                msg.contentType, content, 0);

        // The created message is read back by its session and local ids, and that stored copy is
        // what this method returns.
        sendmsg = ChatModule.getInstance().getMessageByLocaMsgIDX(sendmsg.localSessionId, sendmsg.localMsgID);
        List<MessageRes> messageResList = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
        // Each resource row of the source message is re-pointed to the new message's ids and
        // inserted, so the forwarded record gets its own rows; the row objects from getMessageRes
        // are changed in place.
        for (MessageRes res : messageResList) {
            res.localSessionId = sendmsg.localSessionId;
            res.localMsgid = sendmsg.localMsgID;
            ChatDAO.insertMessageRes(res);
        }

        // This runs only after the resource rows exist under the new message's ids.
        ChatModule.getInstance().copyChatRecordServerUrl(sendmsg);

        return sendmsg;
    }

    @Override
    View getMsgContentView() {
        // The container that drawContentView fills serves as the bubble's content area.
        return multiMsgLine;
    }
}
