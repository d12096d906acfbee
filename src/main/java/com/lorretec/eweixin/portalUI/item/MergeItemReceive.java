/*
 * Chat row for a received merged chat record. getContentView inflates the layout and keeps its
 * views. drawContentView clears multiMsgLine and adds a MergeItemView laid out with the margin
 * computed in the constructor. Outside more mode, a tap on the row opens
 * ChatRecordItemDetailActivity for this message. Forwarding creates a new message from the content
 * with newlines removed, copies every resource record of the original to it, and copies the
 * record's server URL.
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

import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portalUI.chat.ChatRecordItemDetailActivity;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.se.kkplus.R;

public class MergeItemReceive extends ItemWithNameAndHeadIcon{
	LinearLayout multiMsgLine;
    ImageView gif_image_logo;
    ProgressBar loadWaiting;

    RelativeLayout image_parent;
    int margin = 0;
    long doubleClickAnchor = 0L;
	public MergeItemReceive(Context context) {
		super(context);
        // Computed once per row and reused for the left, right and bottom margins in
        // drawContentView.
        margin = PixUtil.convertDipToPx(8,context);
	}

	
	@Override
	View getContentView() {
		View view = View.inflate(context, R.layout.item_multi_pt_receive, null);
		multiMsgLine = (LinearLayout) view.findViewById(R.id.multiMsgLine);
        loadWaiting = (ProgressBar) view.findViewById(R.id.load_image);
        image_parent = (RelativeLayout) view.findViewById(R.id.image_parent);
        gif_image_logo =  (ImageView) view.findViewById(R.id.gif_image_logo);
		
		return view;
	}
	
	@Override
	void drawContentView(final ChatSessionMessage msg) {
		super.drawContentView(msg);
        // Clearing first keeps repeated draws from stacking MergeItemView children.
        multiMsgLine.removeAllViews();
        multiMsgLine.setVisibility(View.VISIBLE);
        multiMsgLine.setBackgroundResource(R.drawable.chat_msg_common_bg_selector);

        // The third argument is a layout weight of 3 for the MergeItemView inside multiMsgLine.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
        lparams.leftMargin = margin;
        lparams.rightMargin = margin;
        lparams.bottomMargin = margin;
        lparams.gravity = Gravity.LEFT;
        MergeItemView mcv = new MergeItemView(context);
        mcv.setMessageResPTMsg(msg, lparams, R.color.text_gray, this.isFormMoreMode);
        multiMsgLine.addView(mcv);

        if(!isFormMoreMode) {
            // The listener goes on the whole row, not on multiMsgLine; in more mode none is set
            // here.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChatRecordItemDetailActivity.class);
                    intent.putExtra("localSessionId", session.localSessionId);
                    intent.putExtra("localMsgID", msg.localMsgID);
                    context.startActivity(intent);
                }
            });
        }
    }


	@Override
	String[] getSupportMenu() throws Exception {
		menuList.clear();

        // Only forward is offered, and only for msgStats 1, 3 or 4; otherwise the menu is empty.
        if (msg.msgStats == 1
                || msg.msgStats == 3
                || msg.msgStats == 4) {
		    menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
		}
		
		String []array = new String[menuList.size()];
		menuList.toArray(array);
		return array;
	}
	
	

	@Override
	ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int sessionId) {
		String sourceContent = msg.content;
		// Newlines are stripped before the content becomes the new message.
		sourceContent = sourceContent.replace("\n", "");
		ChatSessionMessage session = ChatModule.getInstance().createMessage(sessionType, sessionId, msg.contentType, sourceContent, 0);
		session = ChatModule.getInstance().getMessageByLocaMsgIDX(session.localSessionId, session.localMsgID);
		//复制原消息的资源到新的消息
		for(MessageRes src : ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID)) {
			// Each resource record of the original is re-keyed to the new message's local session
			// and message ids and inserted, so the forwarded copy has its own resource rows.
			src.localSessionId = session.localSessionId;
			src.localMsgid = session.localMsgID;
			ChatDAO.insertMessageRes(src);
		}
        ChatModule.getInstance().copyChatRecordServerUrl(session);
		return session;
	}

    /**
     * Opens DoubleViewMessageActivity with the given content under the messageContent extra.
     */
    protected void performDoubleClick(String content) {
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", content);
        context.startActivity(intent);
    }

    @Override
    View getMsgContentView(){
        return multiMsgLine;
    }
}
