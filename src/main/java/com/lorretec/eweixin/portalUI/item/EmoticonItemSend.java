/*
 * Chat-list row for a sent emoticon, built on BaseSendItem. It inflates its own layout, keeps the
 * emoticon container and the send-error icon, and passes that icon to a single reused
 * EmoticonItemView, which shows or hides it according to the message status. The long-press menu
 * can offer recall within a time window, forward, and add-emoticon. Forwarding copies the emoticon
 * into a new message that points at the same local file.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResEmoticon;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.se.kkplus.R;

/**
 * description 发送的表情消息item
 */
public class EmoticonItemSend extends BaseSendItem {

    /**
     * Created on the first draw and reused for every later message bound to this row.
     */
    private EmoticonItemView mContentView;

    private RelativeLayout mContentLl;

    public EmoticonItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {//返回普通消息的布局
        //整个item视图布局的inflate
        View view = View.inflate(context, R.layout.item_emoticon_send, null);
        // Stored in the inherited msg_error field; drawContentView hands it to EmoticonItemView,
        // which toggles its visibility.
        msg_error = view.findViewById(R.id.send_error_pic);
        mContentLl = view.findViewById(R.id.emoticon_parent);
        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        if (mContentView == null) {
            mContentView = new EmoticonItemView(context);
        }
        mContentView.setContent(msg, new EmoticonItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        }, msg_error, imageCacher, handler, isFormMoreMode);
        // The reused view is detached before it is re-added, because addView throws if the child
        // already has a parent.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);
    }

    //长按菜单项
    @Override
    String[] getSupportMenu() throws Exception {
        //清空长按的菜单列表
        menuList.clear();
        // Only msgStats 1 yields items, in the order recall, forward, add-emoticon. Recall needs
        // isFromYourself to be false, a session type other than SigService, and
        // isMessageBetweenRecallAbleDuration to accept sendTime; otherwise the list starts with
        // forward.
        if (msg.msgStats == 1) {
            if (!isFromYourself && session.sessionType != EMessageSessionType.SigService && isMessageBetweenRecallAbleDuration(msg.sendTime))
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));//撤回
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));//转发
            if (!EmoticonModule.getInstance().isDisableCustomEmoji())
                menuList.add(context.getResources().getString(R.string.m02_msg_control_add_emoticon));
        }
        String[] menuArray = new String[menuList.size()];
        menuList.toArray(menuArray);
        return menuArray;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int sessionID) {
        // Same steps as the received row: rebuild the emoticon JSON from the resource, create the
        // message, mark its index-0 resource SUCCESS at the existing savePath, and re-read the
        // message by its local ids.
        MessageResEmoticon message = (MessageResEmoticon) msg.contentObj;
        String filename = FileUtil.getFilenameFromUrl(message.savePath);
        String content = ChatModule.getInstance().generateEmoticonJson(
                message.emoticonType,
                message.serverURL, filename,
                message.identify, message.timestamp,
                (int) message.dataSize, message.width, message.height);
        ChatSessionMessage tempMsg = ChatModule.getInstance().createMessage(sessionType, sessionID, msg.contentType, content, 0);
        MessageRes res = ChatDAO.getMessageRes(tempMsg.localSessionId, tempMsg.localMsgID, 0);
        res.resState = ResState.SUCCESS;
        res.savePath = message.savePath;
        ChatDAO.updateMessageRes(res);
        return ChatModule.getInstance().getMessageByLocaMsgIDX(tempMsg.localSessionId, tempMsg.localMsgID);
    }

    //返回消息内容的View
    @Override
    View getMsgContentView() {
        // Null until drawContentView has run once.
        return mContentView;
    }
}
