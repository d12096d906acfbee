/*
 * Chat row for a sent location message. It is built like the received row but adds a send spinner
 * and an error icon. getContentView stores the inherited sendWaiting and msg_error views.
 * drawContentView hands sendWaiting to a lazily created LocationItemView as its image spinner and
 * then places that view in the container. The menu adds recall on top of collect and forward when
 * the conditions below hold.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.se.kkplus.R;

public class LocationMsgItemSend extends BaseSendItem {
    private static final String TAG = LocationMsgItemSend.class.getSimpleName();
    LocationItemView mContentView;
    LinearLayout mContentLl;

    public LocationMsgItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_location_send, null);
        mContentLl = view.findViewById(R.id.location_content_linearlayout);

        sendWaiting = (ProgressBar) view.findViewById(R.id.sendWaiting);
        msg_error = (ImageView) view.findViewById(R.id.send_error_pic);



        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);

        if (mContentView == null) {
            mContentView = new LocationItemView(context);
        }
        mContentView.setContent(msg, new LocationItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        }, this.imageCacher, sendWaiting, this.handler, this.isFormMoreMode);


        // Detaching first lets the same view be re-added on every draw without a parent conflict.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);
    }

    @Override
    View getMsgContentView() {
        return mContentView;
    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_collection));


        if (msg.msgStats == 1
                || msg.msgStats == 3
                || msg.msgStats == 4) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        // Recall is offered only for msgStats 1 when isFromYourself is false, the session type is
        // not SigService, and isMessageBetweenRecallAbleDuration accepts the send time.
        if (msg.msgStats == 1 && !isFromYourself) {
            if (session.sessionType != EMessageSessionType.SigService
                    && isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
        }

        String[] array = new String[menuList.size()];
        menuList.toArray(array);
        return array;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int sessionId) {
        // As in the receive row, the forwarded copy is reloaded by its local ids before it is
        // returned.
        ChatSessionMessage session = ChatModule.getInstance().createMessage(sessionType, sessionId, msg.contentType, msg.content, 0);
        session = ChatModule.getInstance().getMessageByLocaMsgIDX(session.localSessionId, session.localMsgID);
        return session;
    }


}
