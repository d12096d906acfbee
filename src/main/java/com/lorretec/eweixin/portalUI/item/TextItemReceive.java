/*
 * Renders a left-side text message row with name and head icon. getContentView inflates the layout
 * and caches its container, receipt tip and spacer. drawContentView reuses one TextItemView and
 * binds it through setContent with no error or waiting views and uncolored links, then places it
 * in the container. getSupportMenu and getForwardMsg supply the long-press menu and the copy made
 * when forwarding.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.se.kkplus.R;

/**
 * 文本消息结点：左侧
 */
public class TextItemReceive extends ItemWithNameAndHeadIcon {

    TextItemView mContentView;
    LinearLayout mContentLl;
    TextView broadcastTip;
    private ImageView mTv_chat_space;
    public TextItemReceive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(context, R.layout.item_text_receive, null);
        mContentLl = (LinearLayout) convertView.findViewById(R.id.msgcontent_linearlayout);
        broadcastTip = (TextView) convertView.findViewById(R.id.broadcast_tip); //回执提示
        mTv_chat_space = (ImageView) convertView.findViewById(R.id.chat_space);
        return convertView;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        // Created once and reused across binds. removeAllViews below detaches it before it is
        // added back, since a view that still has a parent cannot be added again.
        if(mContentView == null){
            mContentView = new TextItemView(context);
        }

        mContentView.setContent(msg,handler,new TextItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        },broadcastTip,mTv_chat_space,null,null,R.color.text_black,false,isFormPulgin,isFormMoreMode);

        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // Copy is always offered. Forward is added after it only for status 1, 3 or 4.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));

        if(msg.msgStats == 1
                || msg.msgStats == 3
                || msg.msgStats == 4){//只有特定状态的消息才有转发功能
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        String[] menuItems = new String[menuList.size()];
        menuList.toArray(menuItems);
        return menuItems;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int localSessionId) {
        // Builds a new text message from the string content with createMessage. It then returns
        // the message that getMessageByLocaMsgIDX finds under the new message's local session and
        // message IDs.
        String content = ChatModule.getInstance().generateTextMsgJson((String)msg.contentObj);
        ChatSessionMessage forwardMsg =  ChatModule.getInstance().createMessage(sessionType, localSessionId, msg.contentType, content, 0);
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId,forwardMsg.localMsgID);
    }

    @Override
    View getMsgContentView() {
        return this.mContentLl;
    }
}
