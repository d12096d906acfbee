/*
 * Builds the inner body of a reply bubble as a vertical stack: a name line for the quoted sender,
 * a MultiTPItemView of the quoted message's parts, a one-pixel divider, and a second
 * MultiTPItemView of the reply's own parts. setMessageResPTMsg builds all of this in one pass. In
 * the same pass it joins the name line and every part's text into one string. Unless more mode is
 * on, a double tap on the view opens that string in DoubleViewMessageActivity.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.se.kkplus.R;

import java.util.List;

public class ReplyItemView extends LinearLayout {
    Context mContext = null;
    private boolean isFromMoreMode;
    /**
     * Only this constructor sets wrap_content layout params. The two attribute-based constructors
     * leave the layout params to whatever inflates them.
     */
    public ReplyItemView(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ReplyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
    }

    public ReplyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);
    }

    /**
     * Each call appends children to this view, so the caller passes a newly created view.
     * messageResPTMsg.contentObj must be a non-null ChatSessionMessage.
     */
    public void setMessageResPTMsg(ChatSessionMessage messageResPTMsg, MultiTPItemClickListener listener, ChatSession session,
                               ImageCacher imageCacher, Handler handler, LinearLayout.LayoutParams lp1, LinearLayout.LayoutParams lp2, int childColor,int nameColor,boolean isFormMoreMode) {
        this.isFromMoreMode = isFormMoreMode;
        ChatSessionMessage contentObjChild = (ChatSessionMessage) messageResPTMsg.contentObj;
        List<MessageResPTMsg> parMr = (List<MessageResPTMsg>) messageResPTMsg.contentObjList;
        List<MessageResPTMsg> msr = null;
        // For quoted types other than Reply and PicText, msr stays null, and nothing from the
        // quote beyond the name line goes into the double-tap text.
        if(contentObjChild.contentType == EContentType.Reply|| contentObjChild.contentType == EContentType.PicText){
            msr = (List<MessageResPTMsg>)contentObjChild.contentObjList;
        }

        // The contact's localized name is used when ContactModule knows the sender. Otherwise the
        // sender name stored on the quoted message is used.
        PersonInfo person = ContactModule.getInstance().getPerson(contentObjChild.senderId);
        String nick;
        if(person != null){
            nick = person.getNameN18i();
        }else{
            nick = contentObjChild.senderName;
        }

        TextView nickText = new TextView(mContext);
        nickText.setLayoutParams(lp1);
        nickText.setTextColor(mContext.getResources().getColor(childColor));
        // The visible name line shows an opening quote mark, the name and a colon, all in
        // nameColor. Its copy in the double-tap text ends with a newline.
        SpannableString nickName = new SpannableString("“"+nick+":");
        String nickDoubleRfString = "“"+nick+":\n";
        nickName.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(nameColor)), 0, nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickText.append(nickName);
        TextSizeStrategy strategy = new TextSizeStrategy(15);
        strategy.refreshSelf(nickText);
        addView(nickText);

        MultiTPItemView childReplyList = new MultiTPItemView(mContext);
        childReplyList.setMessageResPTMsg(msr,contentObjChild,listener,session,imageCacher,handler,lp2,childColor,isFormMoreMode);
        addView(childReplyList);
        if(msr != null) {
            // Each quoted part adds one line to the double-tap text: its content for types 0 and
            // 2, and the picture hint string for any other type.
            for (int i = 0; i < msr.size(); i++) {
                MessageResPTMsg childMessageRes = msr.get(i);
                String textString;
                // types 0 and 2 carry text, everything else is shown as a picture hint
                if (childMessageRes.type == 0 || childMessageRes.type == 2) {
                    textString = childMessageRes.content + "\n";
                    nickDoubleRfString += textString;
                } else {
                    textString = getResources().getString(R.string.m02_last_msg_hint_pic) + "\n";
                    nickDoubleRfString += textString;
                }
            }
        }

        /*分割线*/
        LinearLayout.LayoutParams line_lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
        // The divider is full width, one pixel high and drawn in nameColor. It has 5 dp margins at
        // the top, right and bottom, and none on the left.
        ImageView line = new ImageView(mContext);
        line.setBackgroundColor(getResources().getColor(nameColor));
        int margin = PixUtil.convertDipToPx(5, mContext);
        line_lp3.setMargins(0,margin,margin ,margin);
        addView(line,line_lp3);


        // The reply's own parts use the same lp2 and colors as the quoted parts.
        MultiTPItemView msgContentList = new MultiTPItemView(mContext);
        msgContentList.setMessageResPTMsg(parMr,messageResPTMsg,listener,session,imageCacher,handler,lp2,childColor,isFormMoreMode);
        addView(msgContentList);
        // The reply's own parts follow the quoted ones in the text. For example, a quoted sender N
        // with parts "hi" and a picture, replied to with "ok", gives "“N:\nhi\n<picture
        // hint>\nok\n".
        if(parMr != null) {
            for (int i = 0; i < parMr.size(); i++) {
                MessageResPTMsg childMessageRes = parMr.get(i);
                String textString;
                if (childMessageRes.type == 0 || childMessageRes.type == 2) {
                    textString = childMessageRes.content + "\n";
                    nickDoubleRfString += textString;
                } else {
                    textString = getResources().getString(R.string.m02_last_msg_hint_pic) + "\n";
                    nickDoubleRfString += textString;
                }
            }
        }


        // In more mode no double-tap listener is attached to this view.
        if(!isFromMoreMode) {
            /*支持双击*/
            onDoubleClick(this,nickDoubleRfString);

        }
    }


     /*拿到子元素后的双击*/

    long doubleClickAnchor = 0;

    /**
     * The first ACTION_DOWN, seen while doubleClickAnchor is 0, records the time. The next
     * ACTION_DOWN opens msg if it is under 1000 ms later, and then resets the anchor to 0.
     * Returning false leaves the touch to the view's normal handling.
     */
    void onDoubleClick(LinearLayout ll,final String msg) {
        ll.setOnTouchListener(null);
        ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (doubleClickAnchor == 0) {
                        doubleClickAnchor = System.currentTimeMillis();
                        return false;
                    }

                    if (System.currentTimeMillis() - doubleClickAnchor < 1000) {
                        performDoubleClickLl(msg);
                    }

                    doubleClickAnchor = 0;
                }
                return false;
            }
        });
    }

    /**
     * The joined text travels to the activity in the "messageContent" extra, started from
     * mContext.
     */
    protected void performDoubleClickLl(String returnValue) {
        Intent intent = new Intent();
        intent.setClass(mContext, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", returnValue);
        mContext.startActivity(intent);
    }

    List<MessageResPTMsg> mPublicServiceMessage;
}
