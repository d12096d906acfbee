/*
 * Chat row for a received location message. getContentView inflates the receive layout and keeps
 * its container and spinner. drawContentView creates a LocationItemView once, binds the message
 * with the inherited cacher, handler and more-mode flag, and places it in the container. The menu
 * always offers collect and offers forward for some message states; forwarding makes a new message
 * with the same content.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.se.kkplus.R;

public class LocationMsgItemReceive extends ItemWithNameAndHeadIcon {
    LocationItemView mContentView;
    LinearLayout mContentLl;
    ProgressBar loadWaiting;

    public LocationMsgItemReceive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {

        View view = View.inflate(context, R.layout.item_location_receive, null);
        mContentLl = view.findViewById(R.id.location_content_linearlayout);


        loadWaiting = view.findViewById(R.id.load_image);

        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // Created once and rebound on each draw.
        if (mContentView == null) {
            mContentView = new LocationItemView(context);
        }
        mContentView.setContent(msg, new LocationItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        }, this.imageCacher, loadWaiting, this.handler, isFormMoreMode);


        // The reused view is detached first, because addView rejects a child that still has a
        // parent.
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

        // Forward is added only when msgStats is 1, 3 or 4.
        if (msg.msgStats == 1
                || msg.msgStats == 3
                || msg.msgStats == 4) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        String[] array = new String[menuList.size()];
        menuList.toArray(array);
        return array;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int sessionId) {
        // The new message is reloaded by its local ids, so the caller gets the stored record
        // rather than the object createMessage returned.
        ChatSessionMessage session = ChatModule.getInstance().createMessage(sessionType, sessionId, msg.contentType, msg.content, 0);
        session = ChatModule.getInstance().getMessageByLocaMsgIDX(session.localSessionId, session.localMsgID);
        return session;
    }


}
