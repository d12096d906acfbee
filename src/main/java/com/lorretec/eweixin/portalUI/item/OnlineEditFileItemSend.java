/*
 * Shows a sent online-edit-file message by placing one reused OnlineEditFileItemView inside the
 * send layout's file container. The view's long press is routed back to the item's long-click
 * check. getContentView must run before drawContentView, because it sets the container that
 * drawing fills.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.se.kkplus.R;

/**
 * 编辑文件的发送消息Item
 */

public class OnlineEditFileItemSend extends BaseSendItem{
    private static final String TAG = "OnlineEditFileItemSend";
    OnlineEditFileItemView mContentView;
    LinearLayout mContentLl;

    public OnlineEditFileItemSend(Context context) {
        super(context);
    }

    @Override
    String[] getSupportMenu() throws Exception {
        return null;
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(context,R.layout.item_online_edit_file_send,null);
        mContentLl = (LinearLayout) convertView.findViewById(R.id.file_layout_ll);
        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg){
        super.drawContentView(msg);
        if(mContentView == null){
            mContentView = new OnlineEditFileItemView(context);
        }
        mContentView.setContent(msg, new FileItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        },true,sendWaiting,msg_error,broadcastTip,isFormMoreMode);
        // Emptying the container first keeps exactly one child in it. It also detaches the reused
        // view, so adding it again does not fail because it already has a parent.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);
    }
}
