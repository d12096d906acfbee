/*
 * Shows a received online-editable file message inside a row with sender name and avatar, by
 * placing an OnlineEditFileItemView into the inflated file container.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.se.kkplus.R;

public class OnlineEditFileItemReceive extends ItemWithNameAndHeadIcon {
    private static final String TAG = "OnlineEditFileItemReceive";
    LinearLayout mContentLl;
    OnlineEditFileItemView mContentView;


    public OnlineEditFileItemReceive(Context paramContext) {
        super(paramContext);
    }

    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_online_edit_file_receive,null);
        mContentLl = (LinearLayout) view.findViewById(R.id.file_layout_ll);
        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        // The content view is created once and reused on later draws; only its content and
        // listener are reset each time.
        if(mContentView==null) {
            mContentView = new OnlineEditFileItemView(context);
        }
        mContentView.setContent(msg, new FileItemClickListener() {
            @Override
            public void onLongClick() {
                checkLongClickEvent();
            }
        },isFormMoreMode);

        // The container is emptied before the reused view is added again.
        mContentLl.removeAllViews();
        mContentLl.addView(mContentView);

    }

    @Override
    String[] getSupportMenu() throws Exception {
        // Returns null rather than an array of menu entries.
        return null;
    }

}
