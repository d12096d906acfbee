/*
 * Renders an outgoing reply message, which quotes an earlier message and adds its own text and
 * picture parts. getContentView inflates the bubble once. Each drawContentView then rebuilds the
 * multiMsgLine container, either filling it with one ReplyItemView or hiding it. The menu offers
 * copy, a time-limited recall and forward. Copy flattens the reply's JSON content to one line of
 * plain text. Forward re-creates the reply as a PicText message and copies the original's picture
 * files and server URLs into it.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EContentType;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.lorretec.eweixin.util.ReplyJsonUtils;
import com.se.kkplus.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReplyItemSend extends BaseSendItem{
    LinearLayout msgcontent_linearlayout;
    TextView title;
    TextView summary;
    ImageView file_logo;

    LinearLayout multiMsgLine;

    private ProgressBar loadWaiting;
    private RelativeLayout image_parent ;
    private ImageView gif_image_logo;

    /**
     * Side margin for each part row, converted once from 8 dp to pixels in the constructor and
     * used as lp2's left and right margins.
     */
    int margin = 0;

    public ReplyItemSend(Context context) {
        super(context);
        margin = PixUtil.convertDipToPx(8, context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_reply_send, null);
        // multiMsgLine is the container that drawContentView empties and refills, and that
        // getMsgContentView returns.
        multiMsgLine = view.findViewById(R.id.multiMsgLine);

        loadWaiting = view.findViewById(R.id.load_image) ;
        image_parent = view.findViewById(R.id.image_parent) ;
        gif_image_logo = view.findViewById(R.id.gif_image_logo) ;
        return view;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {

        super.drawContentView(msg);
        // ReplyItemView casts contentObj and reads its fields, so a reply with no decoded quoted
        // message must stop here with only the base content drawn.
        if(msg.contentObj == null){
            return;
        }
        ChatSessionMessage contentObjChild = (ChatSessionMessage) msg.contentObj;
        List<MessageResPTMsg> parentMessageList = (List<MessageResPTMsg>) msg.contentObjList;
        List<MessageResPTMsg> childMessageList = null;
        // Only Reply and PicText quotes keep a part list. For any other quoted type the list stays
        // null.
        if(contentObjChild.contentType == EContentType.Reply|| contentObjChild.contentType == EContentType.PicText){
            childMessageList = (List<MessageResPTMsg>)contentObjChild.contentObjList;
        }

        // Views from an earlier draw are removed first, so a redraw never stacks a second
        // ReplyItemView in the container.
        multiMsgLine.removeAllViews();
        // The container is hidden only when both lists are null or empty. For example, a quoted
        // plain-text message (child list null) with no parts of its own hides it, while one part
        // of its own is enough to show it.
        if((parentMessageList == null || parentMessageList.size() == 0) && (childMessageList == null || childMessageList.size() == 0)){
            multiMsgLine.setVisibility(View.GONE);
        }else{
            multiMsgLine.setVisibility(View.VISIBLE);

            // lp1 places the quoted sender's name line flush left with no margins, and lp2 gives
            // every part row the 8 dp side margin.
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp1.gravity = Gravity.LEFT;
            lp1.setMargins(0, 0, 0, 0);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp2.leftMargin = margin;
            lp2.rightMargin = margin;
            lp2.gravity = Gravity.LEFT;

            // Taps on single part rows come back through this listener: a double tap passes that
            // row's text to performDoubleClick, and a long press goes to checkLongClickEvent.
            MultiTPItemClickListener listener = new MultiTPItemClickListener() {
                @Override
                public void onTextDoubleClick(String s) {
                    performDoubleClick(s);
                }

                @Override
                public void onLongClick() {
                    checkLongClickEvent();
                }
            };

            ReplyItemView rv = new ReplyItemView(context);
            rv.setMessageResPTMsg(msg,listener,session,imageCacher,handler,lp1,lp2, R.color.text_black,R.color.text_gray,isFormMoreMode);
            multiMsgLine.addView(rv);
        }
    }

    private String getReplyString(ChatSessionMessage msg){
        String text = ReplyJsonUtils.getReplyContentTextString(msg.content,context);
        return text;
    }

    protected void performDoubleClick(String returnValue) {
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", returnValue);
        context.startActivity(intent);
    }

    protected void performDoubleClickLl(String returnValue) {
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", returnValue);
        context.startActivity(intent);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is reused between calls, so it is cleared before it is rebuilt, and copy is
        // always the first entry.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
        // Recall and forward are offered only when msgStats is 1 or 4. In any other state the menu
        // holds copy alone.
        if(msg.msgStats == 1 || msg.msgStats == 4) {
            if(!isFromYourself) {
                String kickoff = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId,"kickoff");
                // Recall needs all of these: localMsgType 0, a kickoff session property that is
                // absent or "false", a session that is not a Service session, and a send time
                // inside the window checked by isMessageBetweenRecallAbleDuration.
                if(msg.localMsgType == 0 && (kickoff==null||kickoff.equals("false")) && session.sessionType != EMessageSessionType.Service &&isMessageBetweenRecallAbleDuration(msg.sendTime)){
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
                }
            }
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int localSessionId) {
        ChatSessionMessage newMsg;
        String replyContentString = ReplyJsonUtils.getReplyContentString(msg.content);
        replyContentString = replyContentString.replace("\n", "");

        // The forwarded message is created as PicText, not Reply, from the reply's content string
        // with its newlines removed. It is then re-read from ChatModule by its local ids.
        newMsg = ChatModule.getInstance().createMessage(sessionType, localSessionId, EContentType.PicText, replyContentString,0);
        newMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(newMsg.localSessionId,newMsg.localMsgID);
        ArrayList<MessageRes> oldMessageResList = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
        ArrayList<MessageRes> newMessageResList = ChatModule.getInstance().getMessageRes(newMsg.localSessionId, newMsg.localMsgID);
        // Resources are paired by position, so old entry i is copied into new entry i. This needs
        // the new message to have at least as many resources as the original. For example, two
        // pictures give the pairs (0,0) and (1,1).
        int resSize = oldMessageResList.size();
        for(int i = 0; i < resSize; i++){
            MessageRes oldMessageRes = oldMessageResList.get(i);
            MessageRes newMessageRes = newMessageResList.get(i);
            forwardPicList(oldMessageRes, newMessageRes);
        }
        // Picture parts (type 1) in the new message's in-memory list are also set to SUCCESS, so
        // that they match the state forwardPicList stored.
        List<MessageResPTMsg> messageResPTMsgList = (List<MessageResPTMsg>)newMsg.contentObjList;
        if(messageResPTMsgList != null) {
            for(MessageResPTMsg messageResPTMsg:messageResPTMsgList){
                // only picture entries carry a resource
                if(messageResPTMsg.type != 1){
                    continue;
                }
                MessageRes messageRes = messageResPTMsg.res;
                if(messageRes != null){
                    messageRes.resState = ResState.SUCCESS;
                }
            }
        }
        return newMsg;
    }

    private void forwardPicList(MessageRes oldPicRes, MessageRes newPicRes) {
        // The new resource takes the original's server URL and is stored as SUCCESS through
        // ChatDAO before the file is copied from the old save path to the new one.
        newPicRes.serverURL = oldPicRes.serverURL;
        newPicRes.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(newPicRes);
        String base = oldPicRes.savePath;
        String destPicPath =  newPicRes.savePath;
        try {
            FileUtil.copyFile(base, destPicPath);
        } catch (IOException e) {
        }
    }

    @Override
    public void doCopy() {
        // Puts the reply's text, taken from the stored JSON rather than from the views, on the
        // clipboard as a plain-text clip labelled "label", with line breaks removed.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String content = getReplyString(msg);
        content = content.replace("\\s", "");
        content = content.replaceAll("\n", "");
        ClipData textCd = ClipData.newPlainText("label", content);
        cmb.setPrimaryClip(textCd);
    }

    /*拿到子元素后处理双击事件*/
    long doubleClickAnchor = 0;

    /**
     * Detects a double tap with touches alone. doubleClickAnchor is 0 when idle. The first
     * ACTION_DOWN records the time. The next one opens tv's text if it came within 1000 ms, and
     * resets the anchor to 0 in either case. For example, downs at 0 and 600 ms open the text,
     * while downs at 0 and 1200 ms only reset it. The listener returns false, so it never consumes
     * the touch.
     */
    void onDoubleClick(final TextView tv){
        tv.setOnTouchListener(null);
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    if(doubleClickAnchor == 0) {
                        doubleClickAnchor = System.currentTimeMillis();
                        return false;
                    }

                    if(System.currentTimeMillis()-doubleClickAnchor < 1000){
                        String textString = ((TextView) v).getText().toString();
                        performDoubleClick(textString);
                    }

                    doubleClickAnchor = 0;
                }
                return false;
            }
        });
    }

    /**
     * Same detector, but it opens the fixed msg string. Both overloads share the one
     * doubleClickAnchor field, so a first tap on one view and a second tap on another within a
     * second also counts as a double tap.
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


    @Override
    View getMsgContentView() {
        return multiMsgLine;
    }

}
