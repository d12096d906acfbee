/*
 * Renders the body of an online-edit-file notice. setContent parses the message's data3 JSON,
 * fills a sender line and a shortened file name, and sets a click handler that opens the file
 * preview screen for the parsed file. The parsed id, name and sender are kept in fields that
 * setContent resets on every call, so a reused view never shows an earlier message's file.
 * ellipsizeString trims long names to about two lines of the name view's width.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.file.ShowFilePreviewActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 编辑文件消息内容
 */

public class OnlineEditFileItemView extends LinearLayout {
    private static final String TAG = "OnlineEditFileItemView";
    private LinearLayout file_edit_layout;
    private TextView file_send_name, file_name;
    /* 点击文件后 跳转到编辑页面 */
    private Context mContext = null;
    /* 临时变量 */
    private String fileName = "";
    /**
     * These are filled only from a MessageFileEdited event and are zero or empty otherwise. The
     * click handler reads them at click time, so it opens whatever the latest setContent call
     * parsed.
     */
    private int fileSenderId = 0;
    private int fileId = 0;
    private boolean isFromMoreMode;

    public OnlineEditFileItemView(Context context) {
        super(context);
        init(context);
    }

    public OnlineEditFileItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OnlineEditFileItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    View convertView;

    private void initView() {
        file_edit_layout = (LinearLayout) convertView.findViewById(R.id.file_edit_layout);
        file_send_name = (TextView) convertView.findViewById(R.id.tv_file_send_name);
        file_name = (TextView) convertView.findViewById(R.id.tv_file_edit_name);
    }

    void init(Context context) {
        mContext = context;
        this.setOrientation(LinearLayout.VERTICAL);
        convertView = View.inflate(context, R.layout.item_online_edit_file_content_view, null);
        initView();
        addView(convertView);
    }

    public void setContent(final ChatSessionMessage msg, FileItemClickListener clickListener, boolean isFromMoreMode) {
        // This variant passes false and null for the send-state arguments.
        setContent(msg,clickListener,false,null,null,null,isFromMoreMode);
    }

    public void setContent(final ChatSessionMessage msg, FileItemClickListener clickListener,
                           boolean isSending, ProgressBar sendWaiting, ImageView msg_error, TextView broadcastTip, boolean isFromMoreMode) {
        Log.error(TAG, "OnlineEditFileItemView msg.content:" + msg.content);
        Log.error(TAG, "OnlineEditFileItemView msg.contentObj:" + msg.contentObj);
        if (broadcastTip != null) {
            broadcastTip.setVisibility(GONE);
        }
        // Resetting before parsing matters because the same view is reused across messages, and
        // the parse can fail or find another event.
        fileId = 0;
        fileName = "";
        fileSenderId = 0;
        file_send_name.setText("");
        file_name.setText("");
        try {
            // Only a data3 event of "MessageFileEdited" fills the name fields. Any other event
            // leaves them cleared on this reused view.
            Map<String, Object> jsonMap = JSONParser.parse(msg.data3);
            Log.error(TAG, "OnlineEditFileItemView msg.data3:" + msg.data3);
            String event = jsonMap == null ? null : (String) jsonMap.get("event");
            // A data3 without "event" yields null here and is treated as another event.
            if ("MessageFileEdited".equals(event)) {
                Map<String, Object> data = (Map<String, Object>) jsonMap.get("data");
                // fileID and senderId are unboxed through Integer casts, so data must hold both as
                // integers. Only JSONException is caught below, so a missing value or another type
                // propagates out of setContent.
                fileId = (Integer) data.get("fileID");
                fileName = (String) data.get("name");
                fileSenderId = (Integer) data.get("senderId");
                // 根据id获取发送者姓名
                PersonInfo personInfo = ContactModule.getInstance().getPerson(fileSenderId);
                String personName = personInfo == null ? "" : personInfo.getNameN18i();
                file_send_name.setText(String.format(getContext().getString(R.string.m07_notification_hint_update_edit_file), personName));
                // 文件名,长度限度
                int maxWidth = AndroidUtil.dip2px(mContext, 133f + 50);
                String shortStr = ellipsizeString(file_name, fileName, maxWidth);
                file_name.setText(shortStr);
            }
        } catch (JSONException e) {
        }
        // 点击跳转到编辑页面
        file_edit_layout.setOnClickListener(null);
        // The handler captures msg for its session id but reads fileId and fileName when clicked.
        // Rapid repeat taps are dropped. If no MessageFileEdited event was parsed, it still opens
        // the preview with id 0 and an empty name.
        file_edit_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiUtil.getInstance().isContinuousClick()) {
                    return;
                }
                Log.error("ADC", " 编辑页面 msg.msgID:" + msg.msgID + " fileId:" + fileId);
                KKFile kkFile = new KKFile();
                kkFile.file_id = fileId;
                kkFile.name = fileName;
                kkFile.from_activity_type = KKFile.FROM_ACTIVITY_TYPE.IM;
                Log.error(TAG, "  OnlineEditFileItemView  kkFile." + kkFile.toString());
                // 跳转到编辑页面
                Intent intent = new Intent();
                intent.setClass(mContext, ShowFilePreviewActivity.class);
                intent.putExtra("kkFileObj", kkFile);
                intent.putExtra("localSessionId", msg.localSessionId);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Returns the text unchanged when it measures under two limits wide. Otherwise it splits the
     * text into chunks that each fit maxWidth. It then joins the first chunk, with its last three
     * characters replaced by ..., to a tail about one limit wide taken from the end. Example: with
     * a 100 px limit and chunks of 100, 100, 100 and 50 px, the tail is the final 50 px of the
     * third chunk plus the last 50 px chunk.
     */
    private String ellipsizeString(TextView tv, String originalText, int maxWidth) {
        /* 限度 两行宽度  中英文转折 */
        Paint mPaint = tv.getPaint();
        float textWidth = mPaint.measureText(originalText);
        if (textWidth < maxWidth * 2) {
            return originalText;
        }
        int start = 0, end = 0;
        List<String> strList = new ArrayList();
        // breakText counts how many characters from start fit in maxWidth, so end advances chunk
        // by chunk until the whole string is consumed.
        while (end < originalText.length()) {
            start = end;
            end = mPaint.breakText(originalText, start, originalText.length(), true, maxWidth, null) + start;
            strList.add(originalText.substring(start, end));
        }
        String head = strList.get(0);
        String head_noV = head.substring(0, head.length() - 3) + "...";

        String tail = strList.get(strList.size() - 1);
        float tailWidth = mPaint.measureText(tail);

        String totalTail = strList.get(strList.size() - 2);
        // Measuring tailWidth from the front of the second-to-last chunk gives the number of
        // characters to drop. The piece that remains is about maxWidth minus tailWidth wide, so it
        // plus the last chunk fills roughly one line.
        int tailBT = mPaint.breakText(totalTail, 0, totalTail.length(), true, (int) tailWidth, null);
        totalTail = totalTail.substring(tailBT, totalTail.length());
        totalTail = totalTail + tail;
        return head_noV + totalTail;
    }
}
