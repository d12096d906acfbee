/*
 * Shows one chat message's text as a vertical LinearLayout that wraps an inflated content view.
 * Row classes call setContent on each bind. setContent stores the message, handler and mode flags
 * in fields that the click and touch listeners read later. It renders emoji and links via
 * FaceModule and updates the broadcast receipt tip. Unless more mode is on, it installs double-tap
 * and long-press handling; a double tap opens DoubleViewMessageActivity with the raw text.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.BroadcastReceiverActivity;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.lorretec.eweixin.portalUI.chat.MessageReportActivity;
import com.se.kkplus.R;

/**
 * 单条文本消息
 */
public class TextItemView extends LinearLayout{
    private static final String TAG = "TextItemView";
    Context mContext = null;
    View convertView;
    TextView content;
    TextView viewMore;
    ImageCacher imageCacher;

    private Handler handler;
    private boolean isFormPulgin;
    private boolean isFromMoreMode;
    private ChatSessionMessage msg;

    public TextItemView(Context context) {
        super(context);
        init(context);
    }

    public TextItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initView(){
        content = (TextView) convertView.findViewById(R.id.chat_item_content);
        viewMore = (TextView) convertView.findViewById(R.id.viewmore);
    }

    void init(Context context){
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // Inflated once per instance. initView must follow, so that content and viewMore are found
        // before setContent uses them.
        convertView = View.inflate(mContext, R.layout.item_text_content_view,null);
        initView();
        addView(convertView);
    }

    /**
     * @param message 消息
     * @param handler 父类handler
     * @param listener 长按回调事件
     * @param broadcastTip 广播消息底部提示控件
     * @param error 错误提示
     * @param sendWaiting 等待提示
     * @param colorId 字体颜色
     * @param linkColored 处理链接颜色
     */
    public void setContent(ChatSessionMessage message, final Handler handler, final TextItemClickListener listener, final TextView broadcastTip, ImageView chatSpace,ImageView error, ProgressBar sendWaiting, int colorId, boolean linkColored, boolean isFormPulgin, boolean isFormMoreMode){
        this.isFormPulgin = isFormPulgin;
        this.isFromMoreMode = isFormMoreMode;

        msg = message;
        this.handler = handler;
        // A colorId of -1 leaves the current text color unchanged.
        if(colorId != -1){
            content.setTextColor(mContext.getResources().getColor(colorId));
        }
        String originContent =(String) msg.contentObj;

        // The plugin flag is set on FaceModule before convertStringNew runs, so the conversion
        // sees the flag for this message.
        FaceModule.setIsFormPulg(isFormPulgin);
        SpannableString spanContent = FaceModule.convertStringNew(mContext,originContent,true,false);
        // setLinkColor receives both the original text and the already converted span, and its
        // result replaces the span.
        if(linkColored){
            spanContent = FaceModule.setLinkColor(originContent, spanContent);
        }

        content.setText(spanContent);

        // 使超链接可点击
        if(!isFormMoreMode){
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // For broadcast messages, the error, waiting and tip views are hidden first, and the tip
        // is then shown again according to reportState. Null views are skipped, since the received
        // row passes null for error and waiting.
        if(msg.messageSessionType == EMessageSessionType.Broadcast){
            if(error != null){
                error.setVisibility(GONE);
            }
            if(sendWaiting != null){
                sendWaiting.setVisibility(GONE);
            }
            if(broadcastTip != null) {
                broadcastTip.setVisibility(GONE);
            }

            if(msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED){
                if(broadcastTip != null) {
                    broadcastTip.setVisibility(VISIBLE);
                    // With report_count 5 and readed_report_count 2, the tip shows "3" followed by
                    // the unread string. Equal counts show the all-read string.
                    if(msg.readed_report_count == msg.report_count){
                        broadcastTip.setText(mContext.getResources().getString(R.string.m02_message_report_group_all_read));
                    }else {
                        broadcastTip.setText((msg.report_count - msg.readed_report_count) + mContext.getResources().getString(R.string.m02_message_report_group_unread));
                    }
                }

                // SENDED and SENDING both post 100008 to the handler, with the server msgID in
                // arg1. EXPIRED only shows the tip.
                Message message1 = handler.obtainMessage();
                message1.what = 100008;
                message1.arg1 = msg.msgID;
                handler.sendMessage(message1);
            }else if(msg.reportState == ChatSessionMessage.REPORT_STATE.SENDING){
                Message message1 = handler.obtainMessage();
                message1.what = 100008;
                message1.arg1 = msg.msgID;
                handler.sendMessage(message1);
            }else if(msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED){
                if(broadcastTip != null) {
                    broadcastTip.setVisibility(VISIBLE);
                    broadcastTip.setText(mContext.getResources().getString(R.string.m02_str_broadcast_receiver_detail));
                }
            }
            if(broadcastTip != null) {
                broadcastTip.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the msg field at click time, so it acts on the most recently bound
                        // message. States other than SENDED and EXPIRED just hide the tip.
                        if (msg.reportState == ChatSessionMessage.REPORT_STATE.SENDED) {
                            Intent intent = new Intent(mContext, MessageReportActivity.class);
                            intent.putExtra("localSessionId", msg.localSessionId);
                            intent.putExtra("serverMsgId", msg.msgID);
                            mContext.startActivity(intent);
                        } else if (msg.reportState == ChatSessionMessage.REPORT_STATE.EXPIRED) {
                            Intent intent = new Intent(mContext, BroadcastReceiverActivity.class);
                            intent.putExtra("msgID", msg.msgID);
                            mContext.startActivity(intent);
                        } else {
                            broadcastTip.setVisibility(GONE);
                        }
                    }
                });
            }
        }

        // Cleared first, so a reused view in more mode keeps no earlier touch handler.
        content.setOnTouchListener(null);
        // 双击监听效果
        if(!isFormMoreMode){
            content.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //双击响应
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // A first press stores its time. A second press within 1000 ms calls
                        // performDoubleClick, and either way the anchor goes back to 0, so after a
                        // slow second press the third press starts a new pair. The listener always
                        // returns false, so normal click and long-press handling still runs.
                        if (doubleClickAnchor == 0) {
                            //如果是第一次按下，则记录时间，同时返回false来让控件继续执行onClick方法
                            doubleClickAnchor = System.currentTimeMillis();
                            return false;
                        } else {
                            //如果不是第一次按下，则计算与上一次按下的时间间隔
                            if (System.currentTimeMillis() - doubleClickAnchor < 1000) {
                                //双击时的执行内容
                                performDoubleClick();
                            }
                            doubleClickAnchor = 0;
                        }
                    }
                    return false;
                }
            });
        }

        // 长按转发菜单
        content.setOnLongClickListener(null);
        if(!isFormMoreMode){
            content.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick();
                    // Tag "1" is set on the text view to record that a long press fired.
                    v.setTag("1");//标记长按已触发
                    return true;
                }
            });
        }

        //配置文本消息字体大小
        TextSizeStrategy mInputStrategy = new TextSizeStrategy(17);
        // Applies the strategy built with 17 to the text view on every bind, after the text has
        // been set.
        mInputStrategy.refreshSelf(content);
    }

    /**
     * A field rather than a local, so a pending first press survives a rebind that installs a new
     * touch listener.
     */
    long doubleClickAnchor = 0;
    void performDoubleClick(){
        Intent intent = new Intent();
        intent.setClass(mContext, DoubleViewMessageActivity.class);
        // Passes the raw message string, not the emoji-converted span, as messageContent.
        intent.putExtra("messageContent",(String) msg.contentObj);
        mContext.startActivity(intent);
    }
}
