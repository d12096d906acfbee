/*
 * Renders a sent text message in a BaseSendItem cell, with the same inflate-then-draw order,
 * orange search highlight, link handling, double-tap and long-press delegation as the receive
 * side, plus link coloring through FaceModule.setLinkColor. For broadcast messages it hides the
 * error and waiting indicators and the left border, and shows a read-status tip. The tip's text
 * and its click target depend on the message's age, on whether the broadcast was sent, and on how
 * many unread receipts remain. The menu can add a recall entry, gated by message state, type,
 * session and send time, and forwarding builds a copy just as the receive side does.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.BroadcastReceiverActivity;
import com.lorretec.eweixin.portalUI.chat.BroadcastReportActivity;
import com.lorretec.eweixin.portalUI.chat.BroadcastReportAllReadActivity;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.se.kkplus.R;

/**
 * 发送文本消息
 * */
public class TextItemSend extends BaseSendItem {

    TextView content , viewMore ;
    LinearLayout contentLayout ;
    long doubleClickAnchor = 0 ;
    LinearLayout cellLeftBoder;
    /**
     * Tip showing the broadcast's read status; it is made visible only for broadcast sessions.
     */
    TextView broadcastTip;//广播消息阅读情况模块

    public TextItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View contentView = View.inflate(context , R.layout.item_text_send , null);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.msgcontent_linearlayout) ;
        cellLeftBoder=(LinearLayout) contentView.findViewById(R.id.cell_left_border);
        content = (TextView) contentView.findViewById(R.id.chat_item_content) ;
        viewMore = (TextView) contentView.findViewById(R.id.viewmore) ;
        broadcastTip = (TextView) contentView.findViewById(R.id.broadcast_tip) ;
        return contentView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg ) {
        super.drawContentView(msg);
        String text = (String) msg.contentObj ;
        // setLinkColor receives both the raw text and the emoji-converted span, and its result is
        // what gets displayed.
        SpannableString span = FaceModule.setLinkColor(text , FaceModule.convertStringNew(context , text , true , false)) ;
        if(msg.fromSearch) {
            span.setSpan( new ForegroundColorSpan(Color.parseColor("#FFAA00")) , 0 , span.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) ;
        }
        content.setText(span);
        content.setMovementMethod(LinkMovementMethod.getInstance());

        if(msg.messageSessionType==EMessageSessionType.Broadcast) {
            msg_error.setVisibility(View.GONE);
            sendWaiting.setVisibility(View.GONE);
            cellLeftBoder.setVisibility(View.GONE);
            broadcastTip.setVisibility(View.VISIBLE);
            // The unread count is the size of the unread report list for this message's msgID.
            int unreadCount=ChatModule.getInstance().getBroadcastUnreadReportInfo(msg.msgID).size();
            // sendTime is in seconds and is compared with the current time in seconds; 72*60*60 =
            // 259200 s, three days. Example: sent at 1,000,000 and now at 1,300,000 gives 300,000
            // > 259200, so the receiver-detail text is shown.
            if((System.currentTimeMillis()/1000)-msg.sendTime>72*60*60){
                broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_receiver_detail));
            }
            else if(ChatModule.getInstance().checkBroadcastSended(msg)){
                // Within three days of a sent broadcast, a count of 5 shows "5" followed by the
                // unread string, and 0 shows the all-read text.
                if(unreadCount>0){
                    broadcastTip.setText(unreadCount+context.getResources().getString(R.string.m02_str_broadcast_unread_count));
                }
                else{
                    broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_all_readed));
                }
            }
            else{
                // A broadcast within three days that is not yet sent also shows the
                // receiver-detail text.
                broadcastTip.setText(context.getResources().getString(R.string.m02_str_broadcast_receiver_detail));
            }
            broadcastTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click handler recomputes age and unread count at click time instead of
                    // reusing the values from drawing. Older than three days opens
                    // BroadcastReceiverActivity; sent with no unread opens
                    // BroadcastReportAllReadActivity; every other case, including not-yet-sent
                    // ones, opens BroadcastReportActivity. Each is passed msgID.
                    if((System.currentTimeMillis()/1000)-msg.sendTime>72*60*60) {
                        Intent intent = new Intent(context, BroadcastReceiverActivity.class);
                        intent.putExtra("msgID", msg.msgID);
                        context.startActivity(intent);
                    }
                    else if(ChatModule.getInstance().checkBroadcastSended(msg)&&ChatModule.getInstance().getBroadcastUnreadReportInfo(msg.msgID).size()==0) {
                        Intent intent = new Intent(context, BroadcastReportAllReadActivity.class);
                        intent.putExtra("msgID", msg.msgID);
                        context.startActivity(intent);
                    }
                    else{
                        Intent intent = new Intent(context, BroadcastReportActivity.class);
                        intent.putExtra("msgID", msg.msgID);
                        context.startActivity(intent);
                    }
                }
            });
        }
        /**
         * 实现文本侦听
         * -----父容器层需要实现内容部分的点击事件，而又需要子元素content部分的选择复制功能，
         * 因此采取在父层级统一响应选择复制事件，子元素统一实现长按事件委托到父层级的方式解决冲突，即实现：
         * 1、文本部分同学模拟双击事件，弹出查看完整文本界面（父层级实现）
         * 2、文本部分采取集成于TextView的长按、选择方式实现复制粘贴等功能（子元素的textView实现）
         * 3、由于子元素的TextView实现对长按事件的拦截，父容器没法正常获取，所有采用为子元素的TextView设置一个长按侦听，响应其后又退传到父容器进行事件处理
         *4、由于需要实现对外嵌url的点击事件，即需要设置setMov....也是动态设置的，一旦去掉又没办法复用。因此采用设置onTouch监听，拦截之后由子元素实现
         */

        //处理双击事件
        content.setOnTouchListener(null);//清空监听
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {//侦听按下事件
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN ) { //判定按下事件
                    if(doubleClickAnchor == 0 ) {//当前处于第一次按下状态
                        doubleClickAnchor = System.currentTimeMillis() ;
                    }else {
                        // Same one-second double-tap rule as the receive item: a second press
                        // under 1000 ms after the first opens the full text, and either way the
                        // anchor returns to 0.
                        boolean isDoubleClick = (System.currentTimeMillis() - doubleClickAnchor < 1000 ) ;
                        if(isDoubleClick) {
                            //双击事件处理
                            performDoubleClick();
                        }
                        doubleClickAnchor = 0 ;
                    }
                }
                // Not consuming the touch keeps text selection, link taps and the long press
                // working.
                return false;
            }
        });

        //为子View添加长按事件，并“统一”代理其至父容器的点击事件。

        //1、拦截子元素正常的长按事件。2、委托其至父容器
        content.setOnLongClickListener(null);//清空监听
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                checkLongClickEvent();//退传长按事件到父容器

                //进行事件拦截
                view.setTag("1");
                // Consumes the long click after delegating it to checkLongClickEvent, so the
                // TextView's own long-press menu does not appear.
                return true;
            }
        });
    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear() ;
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
        // Only msgStats 1 or 4 get the extra entries here, whereas the receive item also accepts
        // 3; copy is always present.
        if(msg.msgStats == 1
               || msg.msgStats == 4) {
            // The recall entry is considered only when isFromYourself is false.
            if (!isFromYourself) {
                // A null or "false" kickoff property allows recall; any other value blocks it.
                String kickoff = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");
                // Recall also needs localMsgType 0, a non-broadcast message, and a session whose
                // type is not SigService.
                if(msg.localMsgType == 0
                        && msg.messageSessionType != EMessageSessionType.Broadcast &&
                        (kickoff == null || kickoff.equals("false")) &&
                        session.sessionType != EMessageSessionType.SigService) {
                    //相隔时间校验
                    long sendTime = msg.sendTime;
                    // isMessageBetweenRecallAbleDuration decides from sendTime whether recall is
                    // still offered.
                    boolean withinTime = isMessageBetweenRecallAbleDuration(sendTime);
                    if(withinTime)
                        menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
                }
            }
            // Forward is added after recall, so the menu order is copy, recall, forward.
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        String[] result = new String[menuList.size()] ;
        menuList.toArray(result);

        return result;
    }

    //外界侦听到双击事件之后，需要进入完整聊天界面
    void performDoubleClick() {
        Intent intent = new Intent() ;
        intent.setClass(context , DoubleViewMessageActivity.class);
        intent.putExtra("messageContent" , (String) msg.contentObj);
        context.startActivity(intent);
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType messageSessionType, int sessionID) {
        String forwardContent = ChatModule.getInstance().generateTextMsgJson((String) msg.contentObj);
        // Same forwarding path as receiving: JSON-wrap the text, create the message in the target
        // session, and return the message looked up by its local ids.
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(messageSessionType , sessionID , msg.contentType , forwardContent , 0) ;
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId , forwardMsg.localMsgID) ;
    }

}
