/*
 * Draws a received group-share chat message. The inflated row holds a container, and one reusable
 * GroupShareItemView is placed in it and filled from the message. Long presses on that card go
 * back to the row's own long-click handling. The context menu offers forwarding only for some
 * message states, and forwarding wraps the same content in a new group-share message.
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
 * 分享群接受消息View
 */
public class GroupShareItemReceive extends ItemWithNameAndHeadIcon {
    private static final String TAG = GroupShareItemReceive.class.getSimpleName();
    Context mContext;
    GroupShareItemView mContentView;
    RelativeLayout mContentLl;
    public GroupShareItemReceive(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    View getContentView() {
        // The container reference is kept because drawContentView fills it, so getContentView must
        // run before any draw.
        View view = View.inflate(context, R.layout.item_groupshare_receive,null);
        mContentLl = (RelativeLayout) view.findViewById(R.id.msgcontent_linearlayout);
        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // The card is created once and reused each time the row is redrawn for another message.
        if(mContentView == null){
            mContentView = new GroupShareItemView(context);
        }
        mContentView.setContent(msg, new GroupshareItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        },isFormMoreMode);
        // Clearing first keeps the container at a single child and lets the same card be re-added
        // on each redraw, since a view can have only one parent.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();
        // Forwarding is listed only for msgStats 1, 3 or 4; for any other state the returned array
        // is empty.
        if(msg.msgStats == 1
                || msg.msgStats == 3
                || msg.msgStats == 4){
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));// 转发消息
        }

        String[] menuItems = new String[menuList.size()];
        menuList.toArray(menuItems);
        return menuItems;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int sessionId) {
        // The JSON content is reused unchanged, so the forwarded message shows the same group
        // card.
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
