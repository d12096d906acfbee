/*
 * Shows a received link card by putting a CardItemView inside the inflated bubble container.
 * drawContentView creates that view once, passes it the message, handler and mode flags, and
 * routes its long presses to checkLongClickEvent. getSupportMenu offers forwarding for some
 * message statuses, and getForwardMsg builds the copy for a target session.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.se.kkplus.R;

/**
 * 会话--接收——链接卡片消息项：卡片内容由 CardItemView 显示，点击打开链接。
 */
public class CardItemReceive extends ItemWithNameAndHeadIcon {
    LinearLayout mContentLl;
    CardItemView mContentView;

    public CardItemReceive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View v = View.inflate(context, R.layout.item_card_receive, null);
        mContentLl = (LinearLayout) v.findViewById(R.id.msgcontent_linearlayout);
        return v;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // Created on the first draw and then reused; later draws only call setContent again.
        if (mContentView == null) {
            mContentView = new CardItemView(context);
        }
        mContentView.setContent(msg, handler, new CardItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        }, isFormPulgin, isFormMoreMode);
        // Clearing first stops the card being added twice on a redraw; addView would throw if the
        // view still had a parent.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();
        // Forward is offered only when msgStats is 1, 3 or 4; otherwise the menu is empty.
        if (msg.msgStats == 1 || msg.msgStats == 3 || msg.msgStats == 4) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        String[] menu = new String[menuList.size()];
        menuList.toArray(menu);
        return menu;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType targetSessionType, int targetSessionID) {
        // Creates a new message with the same content type and raw content in the target session,
        // then reads it back by its local session and message IDs, so the caller gets the stored
        // copy.
        ChatSessionMessage fwdMsg = ChatModule.getInstance().createMessage(targetSessionType, targetSessionID, msg.contentType, msg.content, 0);
        return ChatModule.getInstance().getMessageByLocaMsgIDX(fwdMsg.localSessionId, fwdMsg.localMsgID);
    }

    @Override
    View getMsgContentView() {
        // Returns the card itself, not the container; it is null until the first draw.
        return mContentView;
    }
}
