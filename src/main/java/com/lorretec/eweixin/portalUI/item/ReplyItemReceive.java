/*
 * Renders a received reply message and supports copying and forwarding it. drawContentView, after
 * the parent draws name and head icon, rebuilds multiMsgLine with one ReplyItemView made from the
 * message and the item's session, image cache and handler. Forwarding recreates the reply as a
 * picture-text message in the target session and copies each picture file across. doCopy puts the
 * reply's text on the clipboard, and the double-tap helpers open DoubleViewMessageActivity with a
 * string, sharing the doubleClickAnchor timestamp.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接收消息体
 */
public class ReplyItemReceive extends ItemWithNameAndHeadIcon{
    LinearLayout msgcontent_linearlayout;
    ProgressBar loadWaiting;
    ImageView gif_image_logo;
    RelativeLayout image_parent;
    LinearLayout multiMsgLine;

    public ReplyItemReceive(Context context) {
        super(context);
        margin = PixUtil.convertDipToPx(8, context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_reply_receive, null);
        multiMsgLine = (LinearLayout) view.findViewById(R.id.multiMsgLine);
        loadWaiting = (ProgressBar) view.findViewById(R.id.load_image);
        image_parent = (RelativeLayout) view.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView) view.findViewById(R.id.gif_image_logo);
        return view;
    }

    /**
     * The constructor body runs after this initializer, so the value in use is the 8 dp conversion
     * made there; it becomes the left and right margin of the content rows.
     */
    int margin = 0;

    @Override
    void drawContentView(ChatSessionMessage xmppMessage) {
        super.drawContentView(xmppMessage);
        // Without a quoted source the method returns before removeAllViews, so rows the line
        // already held stay in place.
        if(xmppMessage.contentObj == null){
            return;
        }
        // contentObj is the quoted source message, while the reply's own contentObjList holds its
        // resources.
        ChatSessionMessage srcMessage = (ChatSessionMessage) xmppMessage.contentObj;
        List<MessageRes> resList = null;
        if (xmppMessage.contentObjList != null&&null!= ((List<MessageRes>) xmppMessage.contentObjList)) {
            resList = (List<MessageRes>) xmppMessage.contentObjList;
        }
        List<MessageResPTMsg> ptList = null;
        // Only Reply and PicText sources carry a picture-text list.
        if (srcMessage.contentType == EContentType.Reply || srcMessage.contentType == EContentType.PicText) {
            ptList = (List<MessageResPTMsg>) srcMessage.contentObjList;
        }
        multiMsgLine.removeAllViews();
        // The line is hidden only when both lists are null or empty; one non-empty list is enough
        // to show it.
        if((null == resList || resList.size() == 0) && (null == ptList || ptList.size() == 0)){
            multiMsgLine.setVisibility(View.GONE);
        }else {
            multiMsgLine.setVisibility(View.VISIBLE);

            /**第一行（标题）*/
            LinearLayout.LayoutParams ll_layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_layoutParams.gravity = Gravity.LEFT;

            TextView title_tv = new TextView(multiMsgLine.getContext());
            title_tv.setLayoutParams(ll_layoutParams);


            LinearLayout.LayoutParams mllayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            mllayoutParams.leftMargin = margin;
            mllayoutParams.rightMargin = margin;
            mllayoutParams.gravity = Gravity.LEFT;

            // Routes the view's text double-click to performDoubleClick and its long-click to the
            // parent item's checkLongClickEvent.
            MultiTPItemClickListener myItemClickListener = new MultiTPItemClickListener() {
                @Override
                public void onTextDoubleClick(String s) {
                    performDoubleClick(s);
                }

                @Override
                public void onLongClick() {
                    checkLongClickEvent();
                }
            };

            // The two lists only decide visibility; ReplyItemView receives the whole message, both
            // layout params and the black and gray text colors.
            ReplyItemView replyItemView = new ReplyItemView(context);
            replyItemView.setMessageResPTMsg(
                    xmppMessage ,myItemClickListener,session, imageCacher , handler,ll_layoutParams,mllayoutParams,
                    R.color.text_black,R.color.text_gray,isFormMoreMode
            );

                multiMsgLine.addView(replyItemView);

        }


    }

    @Override
    String[] getSupportMenu() throws Exception {
        // Copy is always offered; forward is added only for msgStats 1, 3 or 4, so status 2 offers
        // copy alone.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
        if (msg.msgStats == 1 || msg.msgStats == 3 || msg.msgStats == 4) {
            menuList.add(context.getResources().getString(
                    R.string.m02_msg_control_forward));
        }
        String[] res = new String[menuList.size()];
        menuList.toArray(res);

        return res;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int sessionId) {
        // The reply content string, with newlines removed, becomes the body of a new PicText
        // message in the target session, which is then read back by its local IDs so its stored
        // resource and picture-text lists are filled.
        String content = ReplyJsonUtils.getReplyContentString(msg.content);
        ChatSessionMessage retMsg = ChatModule.getInstance().createMessage(sessionType, sessionId, EContentType.PicText, content.replace("\n",""), 0);
        retMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(retMsg.localSessionId, retMsg.localMsgID);

        //转发图片
        ArrayList<MessageRes> list = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
        ArrayList<MessageRes> listTarget = ChatModule.getInstance().getMessageRes(retMsg.localSessionId, retMsg.localMsgID);
        // Resources are paired by index, so the new message must hold at least as many as the
        // source in matching order; a shorter target list throws IndexOutOfBoundsException.
        for (int i = 0; i < list.size(); ++i) {
            MessageRes src = list.get(i);
            MessageRes dest = listTarget.get(i);
            forwardPicList(src, dest);
        }

        // 图片已复制，标记为下载成功
        List<MessageResPTMsg> dst = (List<MessageResPTMsg>) retMsg.contentObjList;
        if (null != dst) {
            // Only picture entries (type 1) that carry a resource are changed, on the objects
            // returned to the caller; entries without one are skipped.
            for (MessageResPTMsg ptMsg : dst) {
                if (ptMsg.type == 1) {
                    if (null == ptMsg.res) {
                        continue;
                    }
                    MessageRes messageRes = ptMsg.res;
                    messageRes.resState = ResState.SUCCESS;
                }
            }
        }
        return retMsg;
    }

    @Override
    public void doCopy() {
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // String.replace takes its argument literally, so only the two-character text backslash-s
        // is removed; replaceAll then strips every newline before the text goes on the clipboard.
        ClipData clip = ClipData.newPlainText("label", getReplyString(msg).replace("\\s","").replaceAll("\n",""));
        clipboard.setPrimaryClip(clip);
    }


    /**
     * 转发图文消息时：如果图文消息中包含图片，则相当于转发单图文消息，需要复制原始消息的对应图片资源
     */
    protected void forwardPicList(MessageRes src, MessageRes dest) {
        // The target record takes the source's server URL and state SUCCESS and is saved through
        // ChatDAO before the file copy; an IOException from the copy is caught, leaving the saved
        // record as written.
        dest.serverURL = src.serverURL;
        dest.resState = ResState.SUCCESS;
        ChatDAO.updateMessageRes(dest);
        String source = src.savePath;
        String newPath = dest.savePath;
        try {
            FileUtil.copyFile(source, newPath);
        } catch (IOException e) {
        }
    }

    /**
     * Time in ms of the first ACTION_DOWN of a pending double tap, or 0 when none is pending; both
     * onDoubleClick overloads share it.
     */
    long doubleClickAnchor = 0;
    private void onDoubleClick(final TextView textView) {

        textView.setOnTouchListener(null);
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A second down within 1000 ms of the first counts as a double tap. Downs at 0 and
                // 600 ms trigger; downs at 0 and 1500 ms do not, and either way the anchor resets,
                // so a third tap starts a new pair.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    if (doubleClickAnchor == 0) {
                        doubleClickAnchor = System.currentTimeMillis();
                    } else {
                        if (System.currentTimeMillis() - doubleClickAnchor < 1000) {
                            //判定鼠标双击事件
                            String value = ((TextView) v).getText().toString();
                            performDoubleClick(value);
                        }
                        doubleClickAnchor = 0;//防止出现，用户短间隔多次单击
                    }

                }
                // Returning false leaves the touch unconsumed, so the view's own click and
                // long-click handling still runs.
                return false;
            }
        });
    }

    /**
     * Opens DoubleViewMessageActivity with the string as the "messageContent" extra;
     * performDoubleClickLl below does the same.
     */
    protected void performDoubleClick(final String messageContent) {
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent",messageContent);
        context.startActivity(intent);
    }


    private String getReplyString(ChatSessionMessage message){
        String str = ReplyJsonUtils.getReplyContentTextString(message.content,context);
        return str;
    }

    /**
     * Opens the URL in the web runtime with change_title=true; an empty appId is replaced by the
     * default app ID and stored in the field, so later clicks reuse it.
     */
    class OnItemOnclickListener implements View.OnClickListener{
        String url;
        String appId;
        public OnItemOnclickListener(String appId,String url){
            this.appId = appId;
            this.url = url;
        }
        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(appId)){
                appId = AppModule.getInstance().getDefaultAppID();
            }
            Map<String,String> params = new HashMap<>(1);
            params.put("change_title","true");
            Was.getInstance().loadApp(appId,url,params);
        }
    }

    @Override
    View getMsgContentView() {
        return multiMsgLine;
    }


    /**
     * Same double-tap timing as the TextView overload, but on the whole line and with the string
     * fixed when the listener is set.
     */
    void onDoubleClick(final LinearLayout multiMsgLine, final String s) {
        multiMsgLine.setOnTouchListener(null);
        multiMsgLine.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    if (doubleClickAnchor == 0) {
                        doubleClickAnchor = System.currentTimeMillis();
                    } else {
                        if (System.currentTimeMillis() - doubleClickAnchor < 1000) {
                            //判定鼠标双击事件
                            performDoubleClickLl(s);
                        }
                        doubleClickAnchor = 0;//防止出现，用户短间隔多次单击
                    }

                }
                return false;
            }
        });
    }

    protected void performDoubleClickLl(final String messageContent) {
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent",messageContent);
        context.startActivity(intent);
    }
}
