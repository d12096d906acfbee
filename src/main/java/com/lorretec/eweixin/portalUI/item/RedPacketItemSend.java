/*
 * Draws a red-packet message sent by the user: after the base send item draws its part, the title
 * comes from the "message" field of the JSON content and taps are posted to the chat handler.
 * getSupportMenu chooses between recall and forward entries from the message status, a session
 * property and the send time.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portalUI.utils.NoDoubleClickListener;
import com.se.kkplus.R;

import java.util.Map;

/**
 *  发送 红包Item
 */
public class RedPacketItemSend extends BaseSendItem {

	ImageView file_logo;

	TextView title;

	TextView bottomTips;

	LinearLayout msgcontent_linearlayout;

	public RedPacketItemSend(Context context) {
		super(context);
	}

	@Override
	View getContentView() {
		View view = View.inflate(context, R.layout.item_redpacket_send, null);
		file_logo = (ImageView) view.findViewById(R.id.iv_pic);
		title = (TextView) view.findViewById(R.id.tv_title);
		bottomTips = (TextView) view.findViewById(R.id.tv_bottom_tip);
		msgcontent_linearlayout = (LinearLayout) view
				.findViewById(R.id.msgcontent_linearlayout);

		return view;
	}

	@Override
	void drawContentView(ChatSessionMessage message) {
		super.drawContentView(message);

		try {
			// A parse or cast failure skips to the catch, leaving the title unset and the card
			// without click or long-click listeners.
			Map<String,Object> jsonObject = (Map<String, Object>) JSONParser.parse(message.content);
			String titleValue = (String)jsonObject.get("message");
			final int localMsgID = message.localMsgID;
			if (titleValue != null && !"".equals(titleValue)) {
				title.setMaxWidth(AndroidUtil.dip2px(context, 150));
				title.setSingleLine();
				title.setEllipsize(TextUtils.TruncateAt.END);
				title.setText(titleValue);
			}
			// Posts what = 100009 with the local message ID in arg1; the ID sits in a final local
			// so the listener keeps the value from this bind.
			msgcontent_linearlayout.setOnClickListener(new NoDoubleClickListener() {
				@Override
				public void onNoDoubleClick(View v) {
					Log.debug("MessageItem", "用户点击了自己发送的红包");
					Message msg = new Message();
					msg.what = 100009;
					msg.arg1 = localMsgID;
					handler.sendMessage(msg);
				}
			});
			msgcontent_linearlayout.setOnLongClickListener(new View.OnLongClickListener() {
				// 消费长按事件，不弹出菜单
				@Override
				public boolean onLongClick(View v) {
					return true;
				}
			});
		} catch (Exception e) {
			Log.error("MessageItem","parse RedPacket data failed", e);
		}



	}

	@Override
	String[] getSupportMenu() throws Exception {
		menuList.clear();
		// Entries are built only when msgStats is 1 or 4, and forward is then always added. Recall
		// comes first, only when isFromYourself is false, localMsgType is 0, the session's
		// "kickoff" property is absent or "false", the session is not a service session and the
		// send time is within the recall window. For example, kickoff = "true" leaves forward
		// alone.
		if (msg.msgStats == 1 || msg.msgStats == 4) {
			String kickoff = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId,"kickoff");
			if (!isFromYourself&&msg.localMsgType==0&&(kickoff ==null || kickoff!=null&&kickoff.equals("false"))
					&&session.sessionType!= EMessageSessionType.Service&&isMessageBetweenRecallAbleDuration(msg.sendTime)) {
				menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));//撤回消息
			}
				menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));

		}

		String[] res = new String[menuList.size()];
		menuList.toArray(res);

		return res;
	}

	@Override
	View getMsgContentView() {
		return msgcontent_linearlayout;
	}
}
