/*
 * Renders a right-side text message row. It follows the same path as the received row, but passes
 * the inherited msg_error and sendWaiting views and enables link coloring in
 * TextItemView.setContent. The shared content view therefore handles the status views and links.
 * getSupportMenu adds recall between copy and forward, and getForwardMsg builds the copy used when
 * forwarding.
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
 * 文本消息结点：右侧
 */
public class TextItemSend extends BaseSendItem {

    TextItemView mContentView;
    LinearLayout mContentLl;
    TextView broadcastTip;
    private ImageView mTv_chat_space;
    public TextItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(context, R.layout.item_text_send, null);
        mContentLl = (LinearLayout) convertView.findViewById(R.id.msgcontent_linearlayout);
        broadcastTip = (TextView) convertView.findViewById(R.id.broadcast_tip); //回执提示
        mTv_chat_space = (ImageView) convertView.findViewById(R.id.chat_space);
        return convertView;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        // Reused across binds; the container is emptied below before the view is re-added, because
        // a view cannot have two parents.
        if(mContentView == null){
            mContentView = new TextItemView(context);
        }

        mContentView.setContent(msg,handler,new TextItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        },broadcastTip,mTv_chat_space,msg_error,sendWaiting,R.color.text_black,true,isFormPulgin,isFormMoreMode);

        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);

    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));

        // The menu order is copy, recall, forward. Both recall and forward need status 1 or 4.
        // Recall also needs isFromYourself unset, localMsgType 0, a non-Broadcast message, a
        // kickoff property that is absent or "false", a non-Service session and a send time within
        // the recall window.
        if(msg.msgStats == 1
                || msg.msgStats == 4){//只有特定状态的消息支持撤回和转发操作
            if(!isFromYourself) {
                String kickoff = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");

                if (msg.localMsgType == 0 && msg.messageSessionType != EMessageSessionType.Broadcast && (kickoff == null || kickoff.equals("false"))
                    && session.sessionType != EMessageSessionType.Service
                    && isMessageBetweenRecallAbleDuration(msg.sendTime)) {//非本地消息，且不是服务会话
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
                }
            }

            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        String[] menuItems = new String[menuList.size()];
        menuList.toArray(menuItems);
        return menuItems;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int localSessionId) {
        // Creates a new text message from the string content and returns the object read back by
        // its local session and message IDs.
        String content = ChatModule.getInstance().generateTextMsgJson((String)msg.contentObj);
        ChatSessionMessage forwardMsg =  ChatModule.getInstance().createMessage(sessionType, localSessionId, msg.contentType, content, 0);
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId,forwardMsg.localMsgID);
    }

    @Override
    View getMsgContentView() {
        return this.mContentLl;
    }
}
