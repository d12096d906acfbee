/*
 * Draws a received multi-part chat message, made of text and picture parts, inside a row that also
 * shows the sender's name and avatar, and supplies its copy, forward and double-tap actions. Each
 * call to drawContentView builds a new MultiTPItemView from the message's part list. That view's
 * double-tap and long-press callbacks are routed back to performDoubleClick and
 * checkLongClickEvent. getForwardMsg creates a new message in the target session and pairs old and
 * new resource records by index to carry over server URLs and local files. doCopy flattens the
 * parts into one plain-text clip.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;
import com.se.kkplus.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiTPItemReceive extends ItemWithNameAndHeadIcon{
    LinearLayout multiMsgLine;
    ProgressBar loadWaiting;
    RelativeLayout image_parent;
    ImageView gif_image_logo;
    /**
     * Holds 8dp converted to pixels, computed once in the constructor from the current context's
     * density, and used for the left, right and bottom margins of the part view.
     */
    int margin = 0;
    /**
     * Holds the time of the first tap for the private onDoubleClick helper; 0 means no tap is
     * waiting for a partner.
     */
    long doubleClickAnchor = 0;

    public MultiTPItemReceive(Context paramContext) {
        super(paramContext);
        margin = PixUtil.convertDipToPx(8.0f,context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_multi_pt_receive,null);
        multiMsgLine = (LinearLayout)view.findViewById(R.id.multiMsgLine);
        loadWaiting = (ProgressBar)view.findViewById(R.id.load_image);
        image_parent = (RelativeLayout)view.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView)view.findViewById(R.id.gif_image_logo);
        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);

        // Unchecked cast: contentObjList must hold MessageResPTMsg entries for this item type, and
        // a null list would throw at size().
        final List<MessageResPTMsg> ptMessageList = (List<MessageResPTMsg>) msg.contentObjList;
        // Old children are removed first, so drawing the same row again replaces the part view
        // instead of stacking a second one under it.
        multiMsgLine.removeAllViews();
        if(ptMessageList.size() == 0){
            multiMsgLine.setVisibility(GONE);
        }else{
            multiMsgLine.setVisibility(VISIBLE);
            // The same params object, with weight 3 and margins of 8dp on three sides, is handed
            // to MultiTPItemView and reused for every part it adds.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,3);
            params.leftMargin = margin;
            params.rightMargin = margin;
            params.bottomMargin = margin;
            params.gravity = Gravity.LEFT;
            MultiTPItemView multiTPItemView = new MultiTPItemView(context);
            multiTPItemView.setMessageResPTMsg(ptMessageList, msg, new MultiTPItemClickListener() {
                @Override
                public void onTextDoubleClick(String data) {
                    performDoubleClick(data);
                }

                @Override
                public void onLongClick() {
                    checkLongClickEvent();
                }
            },session,imageCacher,handler,params,R.color.text_black,isFormMoreMode);
            multiMsgLine.addView(multiTPItemView);
        }



    }


    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is cleared on each call, so asking for the menu several times does not pile up
        // duplicate entries.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));


        // Forward is offered only for msgStats 1, 3 or 4; for any other value, such as 2, the menu
        // holds copy alone.
        if (msg.msgStats == 1 || msg.msgStats == 3 || msg.msgStats == 4){
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward)); //转发
        }

        String[]  menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }


    @Override
    public void doCopy() {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Inside the loop the name msg refers to each part, which shadows the field msg used to
        // get the list.
        List<MessageResPTMsg> msgs = (List<MessageResPTMsg>)msg.contentObjList;
        String content = "";
        for(MessageResPTMsg msg:msgs){
            // A picture part (type 1) contributes the picture hint string followed by its own
            // content; for example, a text part "Hi" followed by a picture with empty content
            // yields "Hi" plus the hint.
            if(msg.type == 1){
                content += getResources().getString(R.string.m02_last_msg_hint_pic);
            }
            content += msg.content;
        }
        // Newlines are stripped, so the clipboard gets the parts joined on a single line.
        content = content.replace("\\s", "").replaceAll("\n","");
        cmb.setPrimaryClip(ClipData.newPlainText("label", content));
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int sessionID) {
        String forwardContent = msg.content.replace("\n", "");
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(sessionType , sessionID, msg.contentType, forwardContent, 0);
        // The stored message is read back by its local session and message ids, and this copy, not
        // forwardMsg, is used for the resources and the return value.
        ChatSessionMessage createdMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);

        ArrayList<MessageRes> sourceRes = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
        ArrayList<MessageRes> targetRes = ChatModule.getInstance().getMessageRes(createdMsg.localSessionId, createdMsg.localMsgID);

        // Source and target resources are paired by position, so targetRes must have at least as
        // many entries as sourceRes, in the same order, or get(i) throws.
        for(int i = 0; i< sourceRes.size();i++){
            MessageRes source = sourceRes.get(i);
            MessageRes target = targetRes.get(i);
            forwardPicList(source, target);
        }
        List<MessageResPTMsg> messageList = (List<MessageResPTMsg>)createdMsg.contentObjList;

        // Only picture parts (type 1) that have a resource are touched; their state is set on the
        // in-memory objects of createdMsg and is not saved through ChatDAO here.
        if(messageList!=null){
            for(MessageResPTMsg tempMessage : messageList){
                if(tempMessage.type==1){
                    MessageRes tempRes = tempMessage.res;
                    if(tempRes != null){
                        tempRes.resState = ResState.SUCCESS;
                    }
                }
            }
        }

        return createdMsg;
    }

    /**
     * The target record takes the source's server URL and the SUCCESS state and is saved before
     * the file copy runs; an IOException from the copy is caught and not reported, so the method
     * returns normally either way.
     */
    protected void forwardPicList(MessageRes source, MessageRes target) {
        target.serverURL = source.serverURL;
        target.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(target);
        String sourcePath = source.savePath;
        String targetPath = target.savePath;
        try {
            FileUtil.copyFile(sourcePath, targetPath);
        } catch (IOException e) {
        }
    }

    /**
     * The listener is cleared before a new one is set, so only one touch listener is attached to
     * the view. Example: presses at t and t+400 ms open the viewer; presses at t and t+1500 ms do
     * not. In both cases the anchor resets to 0, so a third press starts a new pair. Returning
     * false leaves the event to the view's other handlers.
     */
    private void onDoubleClick(final TextView textView) {
        textView.setOnTouchListener(null);
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(doubleClickAnchor == 0){
                        doubleClickAnchor = System.currentTimeMillis();
                        return false;
                    }
                    if (System.currentTimeMillis() - doubleClickAnchor < 1000) {
                            String messageContent = ((TextView)v).getText().toString();
                            performDoubleClick(messageContent);
                    }
                    doubleClickAnchor = 0;
                }
                return false;
            }
        });
    }

    /**
     * Opens DoubleViewMessageActivity with the tapped text under the extra key "messageContent".
     */
    protected void performDoubleClick(String messageContent){
        Intent intent = new Intent();
        intent.setClass(context,
                DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", messageContent);
        context.startActivity(intent);
    }


    @Override
    View getMsgContentView() {
        return multiMsgLine;
    }

    /**
     * Opens a web app at a URL when clicked. If the given app id is empty, the default app id
     * replaces it in the field, so later clicks reuse that default without looking it up again.
     * The single extra entry passes change_title as "true".
     */
    class OnItemOnclickListener implements View.OnClickListener {

        String appId;
        String url;

        public OnItemOnclickListener(String appId,String url){
            this.appId = appId;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            if(TextUtils.isEmpty(appId)){
                appId = AppModule.getInstance().getDefaultAppID();
            }
            Map<String,String> info = new HashMap<String, String>(1);
            info.put("change_title","true");

            Was.getInstance().loadApp(appId, url, info);
        }
    }
}
