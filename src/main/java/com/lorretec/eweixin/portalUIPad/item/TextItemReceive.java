/*
 * Renders a received text chat message inside the inherited name-and-avatar cell. getContentView
 * inflates the layout and caches its views, and drawContentView then fills them for one message,
 * so getContentView must run first. The text becomes a spannable string through FaceModule, turns
 * orange when the message came from a search, and has clickable links. A touch listener treats two
 * presses within one second as a double-tap that opens the full-text screen, while a long-click
 * listener hands long presses up to the parent cell. getSupportMenu and getForwardMsg supply the
 * copy and forward options and the forwarded copy.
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
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.se.kkplus.R;

/**
 * 接收文本消息
 * */
public class TextItemReceive extends ItemWithNameAndHeadIcon{

    TextView content , viewMore ;
    LinearLayout contentLayout ;
    /**
     * Time in milliseconds of the first press of a possible double-tap, where 0 means no first
     * press is pending; being a field, it carries over between touches and redraws of this item.
     */
    long doubleClickAnchor = 0 ;

    public TextItemReceive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View contentView = View.inflate(context , R.layout.item_text_receive , null);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.msgcontent_linearlayout) ;
        content = (TextView) contentView.findViewById(R.id.chat_item_content) ;
        viewMore = (TextView) contentView.findViewById(R.id.viewmore) ;
        return contentView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // A text message's contentObj must hold a String, otherwise this cast throws
        // ClassCastException.
        String text = (String) msg.contentObj ;

        SpannableString span = FaceModule.convertStringNew(context , text , true , false) ;
        if(msg.fromSearch ) {
            // The span runs from 0 to span.length(), so the whole message is colored; for a
            // 12-character text it covers 0..12.
            span.setSpan( new ForegroundColorSpan(Color.parseColor("#FFAA00")) , 0 , span.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) ;
        }
        content.setText(span);
        // LinkMovementMethod makes the clickable spans in the text react to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        /** 实现文本侦听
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
                // Only ACTION_DOWN drives the timer, so moves and lifts never start or reset it.
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN ) { //判定按下事件
                    if(doubleClickAnchor == 0 ) {//当前处于第一次按下状态
                        doubleClickAnchor = System.currentTimeMillis() ;
                    }else {
                        // Example: a first press at t=5000 stores 5000; a second press at 5600
                        // gives 600 < 1000 and opens the full text, while one at 6200 gives 1200
                        // and only resets, so the next press starts a new pair.
                        boolean isDoubleClick = (System.currentTimeMillis() - doubleClickAnchor < 1000 ) ;
                        if(isDoubleClick) {
                            //双击事件处理
                            performDoubleClick();
                        }
                        doubleClickAnchor = 0 ;
                    }
                }
                // Returning false leaves the event unconsumed, so the TextView still handles
                // selection, links and its long press.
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
                // Returning true consumes the long click after it has been passed to
                // checkLongClickEvent, so the TextView's default long-press handling does not also
                // run.
                return true;
            }
        });
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is a reused field, so it is cleared on each call to stop entries from piling
        // up.
        menuList.clear();


        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
        // Copy is always offered; forward is offered only for msgStats 1, 3 or 4.
        if(msg.msgStats == 1
                || msg.msgStats == 3 || msg.msgStats==4) { //接收到消息，转发按钮显示如常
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
        // The raw message text goes to the full-text screen under the key "messageContent".
        intent.putExtra("messageContent" , (String) msg.contentObj);
        context.startActivity(intent);
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType messageSessionType, int sessionID) {
        // Forwarding wraps the text as JSON, creates a new message of the same contentType in the
        // target session, then looks it up again by local session id and local message id and
        // returns that lookup.
        String forwardContent = ChatModule.getInstance().generateTextMsgJson((String) msg.contentObj);
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(messageSessionType , sessionID , msg.contentType , forwardContent , 0) ;
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId , forwardMsg.localMsgID) ;
    }

}
