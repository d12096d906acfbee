/*
 * Shows a received red-packet message as a bubble whose text comes from the "message" field of the
 * JSON content. A tap on the bubble is reported to the item's handler together with the message's
 * local id. drawContentView lets the parent draw the name and head icon first, then fills the
 * bubble and sets its listeners. getSupportMenu builds the long-press options from the message
 * status.
 */
package com.lorretec.eweixin.portalUIPad.item;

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

public class RedPacketItemReceive extends ItemWithNameAndHeadIcon {
	ImageView file_logo;
	TextView title, bottomTip;
	LinearLayout msgcontent_linearlayout;

    public RedPacketItemReceive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_redpacket_receive, null);

        file_logo = (ImageView) view.findViewById(R.id.iv_pic);
        title = (TextView) view.findViewById(R.id.tv_title);
        bottomTip = (TextView) view.findViewById(R.id.tv_bottom_tip);
        msgcontent_linearlayout = (LinearLayout) view.findViewById(R.id.msgcontent_linearlayout);
        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage message) {
        super.drawContentView(message);
        
        try {
            // Content that fails to parse, or a field of an unexpected type, jumps to the catch
            // below, which logs the error and skips setting the listeners.
            Map<String, Object> obj = JSONParser.parse(message.content);
            final String redPacketId = (String) obj.get("red_packet_id");
            final int localMsgID = message.localMsgID;
            String text = (String) obj.get("message");
            Log.debug("RedPacket",text);
            // When the text is missing or empty, the title keeps whatever it already showed;
            // otherwise the text is shown on one line, at most 150 dp wide, ending in an ellipsis.
            if (text != null && !"".equals(text)) {
                title.setMaxWidth(AndroidUtil.dip2px(context, 150));
                title.setSingleLine();
                title.setEllipsize(TextUtils.TruncateAt.END);
                title.setText(text);
            }
            msgcontent_linearlayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                	Log.debug("MessageItem", "用户点击了自己发送的红包");
                    // The handler receives code 100009 with the local message id in arg1.
                    Message msg = new Message();
                    msg.what = 100009;
                    msg.arg1 = localMsgID;
                    handler.sendMessage(msg);
                }
            });

            // Returning true consumes the long press, so no other long-click handling runs on the
            // bubble.
            msgcontent_linearlayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //  长按不用弹popMenu
                    return true;
                }
            });
        } catch (Exception e) {
            Log.error("MessageItem","parse UrlCard data failed",e);
        }
    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();
        // Forward is offered only for status 1, 3 or 4; any other status returns an empty array.
        if (msg.msgStats == 1 || msg.msgStats == 3 || msg.msgStats == 4) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        String[] result = new String[menuList.size()];
        menuList.toArray(result);
        return result;
    }

	/**
	 * The base class gets the bubble, the same view that carries the listeners set above.
	 */
	@Override
    View getMsgContentView() {
        return msgcontent_linearlayout;
    }
}
