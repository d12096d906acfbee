/*
 * Shows a message that cannot be displayed as an error hint in an event-style row. Tapping the
 * hint opens ShowMsgContentActivity with the message's index, its content type name, its raw
 * content JSON and its sender name.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.chat.ShowMsgContentActivity;
import com.se.kkplus.R;

public class ResErrorItem extends EventItem {
    public ResErrorItem(Context context) {
        super(context);
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        content.setText(context.getResources().getString(R.string.m02_last_msg_hint_error_msg));
        // The listener captures msg, so each draw replaces it to point at the message that is now
        // shown.
        content.setOnClickListener(null);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowMsgContentActivity.class);
                intent.putExtra("msgIndex",msg.msgIndex);
                intent.putExtra("contentType",msg.contentType.toString());
                intent.putExtra("contentJson",msg.content);
                intent.putExtra("sender",msg.senderName);
                context.startActivity(intent);

            }
        });
    }
}
