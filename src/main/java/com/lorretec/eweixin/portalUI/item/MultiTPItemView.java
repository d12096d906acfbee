/*
 * Lays out the parts of a multi-part message in a vertical list, building an image item for each
 * picture part and a styled, link-clickable TextView for each text part. setMessageResPTMsg builds
 * the children once from the list it is given and wires long-press and double-tap back to the
 * caller's MultiTPItemClickListener. In "more" mode the text parts get no touch handlers, and the
 * image long-press does nothing but still consumes the event. A single doubleClickAnchor field is
 * shared by every text part in one view.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;

import java.util.List;

public class MultiTPItemView extends LinearLayout{

    Context mContext = null;
    List<MessageResPTMsg> mPublicServiceMessage;
    /**
     * Holds the time of the first pending tap, or 0 if none. Because there is one field per view,
     * a tap on one text part followed quickly by a tap on another counts as a double tap.
     */
    long doubleClickAnchor = 0l;
    private boolean isFromMoreMode;

    public MultiTPItemView(Context context) {
        super(context);
        this.mContext = context;
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public MultiTPItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.setOrientation(VERTICAL);
    }

    public MultiTPItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.setOrientation(VERTICAL);
    }


    public void setMessageResPTMsg(List<MessageResPTMsg> mPublicServiceMessage , final ChatSessionMessage msg , final MultiTPItemClickListener listener , ChatSession session , ImageCacher imageCacher, Handler handler, LinearLayout.LayoutParams margins,int textColor,final boolean isFormMoreMode){
        // A null or empty list returns before any field is set or any child is added, so the view
        // stays empty.
        if(mPublicServiceMessage==null||mPublicServiceMessage.size()==0){
            return;
        }
        this.isFromMoreMode = isFormMoreMode;
        this.mPublicServiceMessage = mPublicServiceMessage;

        for(int i = 0; i<this.mPublicServiceMessage.size();i++){
            MessageResPTMsg message = this.mPublicServiceMessage.get(i);
            // Types 0 and 2 are drawn as text; every other type is drawn as an image from
            // message.res.
            if(message.type != 0 && message.type != 2){
                MessageRes res = message.res;
                View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if(!isFormMoreMode) {
                            listener.onLongClick();
                        }
                        // Returning true consumes the long press, even in more mode where the
                        // listener is not called.
                        return true;
                    }
                };
                // With no session, an empty session id is passed to the image item.
                GifMsgItem pic = new GifMsgItem(mContext,res,session!=null?session.localSessionId:"",GifMsgItem.ImageItemType.SEND,imageCacher,longClickListener,isFormMoreMode);
                pic.setHandler(handler);
                pic.setMessage(msg);
                addView(pic,margins);
            }else{
                String content = message.content.replace("\\s", "");
                // Parts whose content is empty after the replace are skipped entirely, so they
                // take up no space.
                if(!"".equals(content)){
                    TextView contentTV = new TextView(mContext);
                    contentTV.setLayoutParams(margins);
                    // Passing -1 as textColor keeps the TextView's default color; any other value
                    // is treated as a color resource id.
                    if(textColor != -1){
                        contentTV.setTextColor(mContext.getResources().getColor(textColor));
                    }
                    contentTV.append(FaceModule.convertStringNew(mContext,content,true,false));
                    contentTV.setMovementMethod(LinkMovementMethod.getInstance());
                   // In more mode the text gets neither double-tap nor long-press handling, and
                   // only the link movement method stays active.
                   if(!isFormMoreMode) {
                       onDoubleClick(contentTV, listener);
                       contentTV.setOnLongClickListener(new View.OnLongClickListener() {
                           @Override
                           public boolean onLongClick(View v) {
                               if(!isFormMoreMode) {
                                   listener.onLongClick();
                               }
                               // Returning false here, unlike the image's true, lets the touch
                               // system carry on with the event after the callback.
                               return false;
                           }
                       });
                   }
                    // Sets the text size through TextSizeStrategy with base 17 before the view is
                    // added.
                    new TextSizeStrategy(17).refreshSelf(contentTV);
                    addView(contentTV,margins);
                }
            }
        }
    }


    void onDoubleClick(final TextView contentTV,final MultiTPItemClickListener listener) {

        contentTV.setOnTouchListener(null);
        contentTV.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_DOWN is counted. The first press records the time; a second press
                // within 1000 ms passes the full TextView text to onTextDoubleClick. The anchor
                // then resets to 0 whether or not it fired. Returning false keeps links and
                // long-press working.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(doubleClickAnchor == 0){
                        doubleClickAnchor = System.currentTimeMillis();
                        return false;
                    }
                    if (System.currentTimeMillis() - doubleClickAnchor < 1000) {
                        String messageContent = ((TextView)v).getText().toString();
                        if(listener != null){
                            listener.onTextDoubleClick(messageContent);
                        }
                    }
                    doubleClickAnchor = 0;

                }
                return false;
            }
        });
    }
}
