/*
 * Shows a received business message inside the chat row that carries the sender's name and head
 * icon. getContentView inflates the bubble layout and bindViews caches its child views.
 * drawContentView runs the base row drawing and then fillBizContent, which fills the title, body,
 * summary lines and attachment name from the message's MessageBizInfo. A tap opens the message
 * link in the business app found from bizType, and a long press goes to checkLongClickEvent. The
 * item offers no menu entries and no forward message.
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

import java.util.Map;

/**
 * 会话--接收——业务消息项（任务、日程等）：标题、正文、摘要各行（“键：值”）和附件名，点击在业务应用中打开。
 */
public class BizMsgItemReceive extends ItemWithNameAndHeadIcon {
    /**
     * Bubble root: it carries the click and long-press listeners and is also what
     * getMsgContentView returns.
     */
    View mContentLayout;
    TextView mTitle;
    TextView mContent;
    LinearLayout mSummary;
    TextView mAttachment;

    public BizMsgItemReceive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View v = View.inflate(context, R.layout.item_bizmsg_receive, null);
        bindViews(v);
        return v;
    }

    /**
     * Must run before drawContentView, because fillBizContent uses these fields without null
     * checks; getContentView calls it right after inflating.
     */
    void bindViews(View v) {
        mContentLayout = v.findViewById(R.id.msgcontent_linearlayout);
        mTitle = (TextView) v.findViewById(R.id.biz_title);
        mContent = (TextView) v.findViewById(R.id.biz_content);
        mSummary = (LinearLayout) v.findViewById(R.id.biz_summary);
        mAttachment = (TextView) v.findViewById(R.id.biz_attachment);
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        fillBizContent(msg);
    }

    /**
     * 按 MessageBizInfo 填充内容并设置点击、长按
     */
    void fillBizContent(ChatSessionMessage msg) {
        // Rows are reused, so summary lines left from an earlier message are cleared before any
        // early return.
        mSummary.removeAllViews();
        // A contentObjList that is not a MessageBizInfo, including null because instanceof is
        // false for null, blanks the texts so the previous message's content does not show.
        if (!(msg.contentObjList instanceof MessageBizInfo)) {
            mTitle.setText("");
            mContent.setText("");
            mAttachment.setVisibility(View.GONE);
            return;
        }
        final MessageBizInfo info = (MessageBizInfo) msg.contentObjList;
        mTitle.setText(info.title);
        mContent.setText(info.content);
        // A null or empty body hides the content line, so no blank gap remains under the title.
        mContent.setVisibility(TextUtils.isEmpty(info.content) ? View.GONE : View.VISIBLE);
        if (info.summary != null) {
            // Each summary entry becomes its own TextView, formatted by summaryLine.
            for (Object line : info.summary) {
                TextView tv = new TextView(context);
                tv.setText(summaryLine(line));
                mSummary.addView(tv);
            }
        }
        if (TextUtils.isEmpty(info.attachmentName)) {
            mAttachment.setVisibility(View.GONE);
        } else {
            mAttachment.setVisibility(View.VISIBLE);
            mAttachment.setText(info.attachmentName);
        }
        // Listeners are cleared first, so a reused row drawn in isFormMoreMode keeps no handlers
        // from an earlier message.
        mContentLayout.setOnClickListener(null);
        mContentLayout.setOnLongClickListener(null);
        if (isFormMoreMode) {
            return;
        }
        mContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFormPulgin is read at tap time, not at draw time. A missing or empty linkUrl
                // makes the tap do nothing.
                if (isFormPulgin || TextUtils.isEmpty(info.linkUrl)) {
                    return;
                }
                // The app ID comes from BizMsgModule's mapping of info.bizType, and the URL goes
                // through FaceModule.fitWWW before the app is loaded.
                Was.getInstance().loadApp(BizMsgModule.getInstance().getBizAppID(info.bizType), FaceModule.fitWWW(info.linkUrl));
            }
        });
        mContentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });
    }

    /**
     * 摘要项为 {key: value} 时显示“key: value”，否则直接显示
     */
    static String summaryLine(Object line) {
        // Map entries are joined with two spaces in the map's iteration order; for example, {a=1,
        // b=2} gives "a: 1  b: 2". An empty map gives an empty string. Any other object, including
        // null, goes through String.valueOf, so null shows as "null".
        if (line instanceof Map) {
            StringBuilder sb = new StringBuilder();
            for (Object e : ((Map<?, ?>) line).entrySet()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e;
                if (sb.length() > 0) {
                    sb.append("  ");
                }
                sb.append(entry.getKey()).append(": ").append(entry.getValue());
            }
            return sb.toString();
        }
        return String.valueOf(line);
    }

    /**
     * Returns a zero-length array rather than null.
     */
    @Override
    String[] getSupportMenu() throws Exception {
        // 业务消息不支持转发
        return new String[0];
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType sessionType, int targetId) {
        // There is never a forward message for this item type.
        return null;
    }

    @Override
    View getMsgContentView() {
        // The same bubble view that fillBizContent gives its listeners.
        return mContentLayout;
    }
}
