/*
 * Draws a sent group-share chat message with the same reusable-card approach as the received item.
 * Its menu differs: besides forwarding, it may offer recall, which depends on session state and
 * the message's send time.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.se.kkplus.R;

/**
 * 分享群发出消息View
 */
public class GroupShareItemSend extends BaseSendItem {
    private static final String TAG = GroupShareItemSend.class.getSimpleName();
    Context mContext;
    GroupShareItemView mContentView;
    RelativeLayout mContentLl;
    public GroupShareItemSend(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_groupshare_send,null);
        mContentLl = (RelativeLayout) view.findViewById(R.id.msgcontent_linearlayout);
        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // The card is created once per row and refilled on every redraw.
        if(mContentView == null){
            mContentView = new GroupShareItemView(context);
        }

        mContentView.setContent(msg, new GroupshareItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        },isFormMoreMode);
        // Removing before adding lets the same card be attached again without a parent conflict.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();
        // A menu is built only for msgStats 1 or 4; state 3, which the received item accepts,
        // gives an empty menu here.
        if(msg.msgStats == 1 ||msg.msgStats == 4){
            // The session's "kickoff" property is read as text; null or "false" both count as not
            // kicked.
            String strKickFlag = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");
            // Recall needs all of these: isFromYourself false, localMsgType 0, not kicked, a
            // session type other than Service, and sendTime still inside the recall window. When
            // all hold, recall is listed before forward.
            if (!isFromYourself && (msg.localMsgType == 0 && (strKickFlag == null || strKickFlag.equals("false")) && session.sessionType != EMessageSessionType.Service
                    && (isMessageBetweenRecallAbleDuration(msg.sendTime)))) {
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));//在显示的消息下面添加撤回
            }
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));// 转发消息
        }
        String[] menuItems = new String[menuList.size()];
        menuList.toArray(menuItems);
        return menuItems;
    }

    /**
     * 消息转发
     */
    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int sessionId) {
        // Forwarding copies the raw JSON content, so the recipient sees the same group card.
        String content  = msg.content;
        return ChatModule.getInstance().createMessage(sessionType,
                sessionId,EContentType.GroupInfoShare,content,
                0);
    }

    @Override
    View getMsgContentView() {
        return mContentView;
    }
}
