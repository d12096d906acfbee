/*
 * Shows a sent red-packet message as a bubble whose text comes from the "message" field of the
 * JSON content. A tap on the bubble is reported to the item's handler with the message's local id.
 * drawContentView lets the parent draw the sent-message frame first, then fills the bubble and
 * sets its listeners. getSupportMenu decides whether recall and forward are offered, from the
 * status, the session's kickoff property and the send time.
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
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portalUI.utils.NoDoubleClickListener;
import com.se.kkplus.R;

import java.util.Map;

public class RedPacketItemSend extends BaseSendItem {
	ImageView file_logo;
	TextView title, bottomTips;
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
        msgcontent_linearlayout = (LinearLayout) view.findViewById(R.id.msgcontent_linearlayout);
        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage message) {
        super.drawContentView(message);
        
        try {
            // Content that fails to parse, or a field of an unexpected type, jumps to the catch
            // below, which logs and skips setting the listeners.
            Map<String, Object> obj = JSONParser.parse(message.content);
            String text = (String) obj.get("message");
            final int localMsgID = message.localMsgID;
            // A missing or empty text leaves the title unchanged; otherwise it is shown on one
            // line, at most 150 dp wide, with an ellipsis at the end.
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
                    Message msg = new Message();
                    // The handler receives code 100009 with the local message id in arg1.
                    msg.what = 100009;
                    msg.arg1 = localMsgID;
                    handler.sendMessage(msg);
                }
            });

            // Returning true consumes the long press so no further long-click handling runs.
            msgcontent_linearlayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //  长按不用弹popMenu
                    return true;
                }
            });
        } catch (Exception e) {
            Log.error("MessageItem","parse RedPacket data failed",e);
        }
    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();
        
        // For status 1 or 4, forward is always added. Recall is added before it only when all of
        // these hold: isFromYourself is false, localMsgType is 0, the session is not kicked off,
        // the session type is not Service, and sendTime is still inside the recall window. Any
        // other status yields an empty array.
        if (msg.msgStats == 1 || msg.msgStats == 4) {
        	// Any kickoff value other than null or "false" hides recall.
        	String kickedoff = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");
            if(!isFromYourself && msg.localMsgType == 0 &&
            		(kickedoff == null || kickedoff.equals("false")) && session.sessionType != EMessageSessionType.Service){
                if(isMessageBetweenRecallAbleDuration(msg.sendTime))
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        String[] result = new String[menuList.size()];
        menuList.toArray(result);
        return result;
    }

    @Override
    View getMsgContentView() {
        return msgcontent_linearlayout;
    }

}
