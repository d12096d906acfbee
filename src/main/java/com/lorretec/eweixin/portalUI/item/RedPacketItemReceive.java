/*
 * Draws a received red-packet message as a card titled from the "message" field of the JSON
 * content, and sends taps on it to the chat handler. getContentView keeps the child views in
 * fields; drawContentView lets the parent draw name and head icon, then binds the title and
 * listeners. getSupportMenu builds the long-press menu entries.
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
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.utils.NoDoubleClickListener;
import com.se.kkplus.R;

import java.util.Map;

/**
 * 红包 Item
 */
public class RedPacketItemReceive extends ItemWithNameAndHeadIcon {

	ImageView file_logo;

	TextView title;

	TextView bottomTip;

	LinearLayout msgcontent_linearlayout;

	public RedPacketItemReceive(Context context) {
		super(context);
	}

	@Override
	View getContentView() {
		View view = View.inflate(context, R.layout.item_redpacket_receive,
				null);
		file_logo = (ImageView) view.findViewById(R.id.iv_pic);
		title = (TextView) view.findViewById(R.id.tv_title);
		bottomTip = (TextView) view.findViewById(R.id.tv_bottom_tip);
		msgcontent_linearlayout = (LinearLayout) view
				.findViewById(R.id.msgcontent_linearlayout);

		return view;
	}

	@Override
	void drawContentView(final ChatSessionMessage message) {
		super.drawContentView(message);

		try {
			// Any failure while parsing or casting, such as non-JSON content or a non-string
			// field, jumps to the catch below, so neither the title nor the listeners are set for
			// that message.
			Map<String,Object> jsonObject = (Map<String, Object>)JSONParser.parse(message.content);
			String redPacketId = (String) jsonObject.get("red_packet_id");
			final int localMsgID = message.localMsgID;
			String titleValue = (String)jsonObject.get("message");
			Log.debug("RedPacket",titleValue);
			// A missing or empty title leaves the text view as it was; a present one is capped at
			// 150 dp on a single line ending in an ellipsis.
			if (titleValue != null && !"".equals(titleValue)) {
				title.setMaxWidth(AndroidUtil.dip2px(context, 150));
				title.setSingleLine();
				title.setEllipsize(TextUtils.TruncateAt.END);
				title.setText(titleValue);
			}


			// A tap reaches onNoDoubleClick and posts what = 100009 with the message's local ID in
			// arg1, captured when this message was bound.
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
				@Override
				public boolean onLongClick(View v) {
					// 消费长按事件，不弹出菜单
					return true;
				}
			});
		} catch (Exception e) {
			Log.error("MessageItem","parse UrlCard data failed", e);
		}



	}

	@Override
	String[] getSupportMenu() throws Exception {
		menuList.clear();
		// Forward is offered only when msgStats is 1, 3 or 4; any other status yields an empty
		// array.
		if (msg.msgStats == 1 || msg.msgStats == 3 || msg.msgStats == 4) {
			menuList.add(context.getResources().getString(
					R.string.m02_msg_control_forward));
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
