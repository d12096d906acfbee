/*
 * Shows a sent business message in the send-side row, with the same title, body, summary and
 * attachment filling as the receive item, and reuses BizMsgItemReceive.summaryLine for the summary
 * text. getContentView inflates the send layout and caches its child views. drawContentView fills
 * those views after the base drawing and wires the tap and long-press handling. The long-press
 * menu can only ever hold the recall entry, and only under the conditions checked in
 * getSupportMenu.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.EMessageSessionType;
import com.lorretec.eweixin.portal.chat.MessageBizInfo;
import com.lorretec.eweixin.portal.chat.bizMsg.BizMsgModule;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.se.kkplus.R;

/**
 * 会话--发送——业务消息项，显示规则同 {@link BizMsgItemReceive}，附带发送状态。
 */
public class BizMsgItemSend extends BaseSendItem {
    /**
     * These fields are set in getContentView and must be set before drawContentView uses them.
     */
    View mContentLayout;
    TextView mTitle;
    TextView mContent;
    LinearLayout mSummary;
    TextView mAttachment;

    public BizMsgItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View v = View.inflate(context, R.layout.item_bizmsg_send, null);
        mContentLayout = v.findViewById(R.id.msgcontent_linearlayout);
        mTitle = (TextView) v.findViewById(R.id.biz_title);
        mContent = (TextView) v.findViewById(R.id.biz_content);
        mSummary = (LinearLayout) v.findViewById(R.id.biz_summary);
        mAttachment = (TextView) v.findViewById(R.id.biz_attachment);
        return v;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // Reused rows would otherwise keep the previous message's summary lines.
        mSummary.removeAllViews();
        // A null or non-MessageBizInfo content blanks the texts and returns before any listener is
        // changed.
        if (!(msg.contentObjList instanceof MessageBizInfo)) {
            mTitle.setText("");
            mContent.setText("");
            mAttachment.setVisibility(View.GONE);
            return;
        }
        final MessageBizInfo info = (MessageBizInfo) msg.contentObjList;
        mTitle.setText(info.title);
        mContent.setText(info.content);
        mContent.setVisibility(TextUtils.isEmpty(info.content) ? View.GONE : View.VISIBLE);
        if (info.summary != null) {
            for (Object line : info.summary) {
                TextView tv = new TextView(context);
                // Shares its formatting with the receive item, so a Map entry such as {a=1} shows
                // as "a: 1".
                tv.setText(BizMsgItemReceive.summaryLine(line));
                mSummary.addView(tv);
            }
        }
        if (TextUtils.isEmpty(info.attachmentName)) {
            mAttachment.setVisibility(View.GONE);
        } else {
            mAttachment.setVisibility(View.VISIBLE);
            mAttachment.setText(info.attachmentName);
        }
        // Listeners are reset before the isFormMoreMode check, so a reused row in that mode keeps
        // no old handlers.
        mContentLayout.setOnClickListener(null);
        mContentLayout.setOnLongClickListener(null);
        if (isFormMoreMode) {
            return;
        }
        mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing when isFormPulgin is set at tap time or the message has no
                // link.
                if (isFormPulgin || TextUtils.isEmpty(info.linkUrl)) {
                    return;
                }
                Was.getInstance().loadApp(BizMsgModule.getInstance().getBizAppID(info.bizType), FaceModule.fitWWW(info.linkUrl));
            }
        });
        mContentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                // Consumes the long press so no click follows it.
                return true;
            }
        });
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is reused across calls, so it is cleared before each build.
        menuList.clear();
        // The recall entry appears only when msgStats is 1 or 4, isFromYourself is false,
        // localMsgType is 0 and sendTime is still within isMessageBetweenRecallAbleDuration; no
        // forward entry is ever offered.
        if ((msg.msgStats == 1 || msg.msgStats == 4) && !isFromYourself && msg.localMsgType == 0
                && isMessageBetweenRecallAbleDuration(msg.sendTime)) {
            menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
        }
        // Copies into an array of exact size; an empty list gives a zero-length array.
        String[] menu = new String[menuList.size()];
        menuList.toArray(menu);
        return menu;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int targetId) {
        // Sent business messages never produce a forward message.
        return null;
    }

    @Override
    View getMsgContentView() {
        return mContentLayout;
    }
}
