/*
 * Replaces the event text with a fixed error hint. A tap opens ShowMsgContentActivity, passing the
 * message's index, content type, raw content and sender name so the message can be viewed there.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.chat.ShowMsgContentActivity;
import com.se.kkplus.R;

public class ResErrorItem extends EventItem{
    
    public ResErrorItem(Context context) {
        super(context);
    }
    
    @Override
    void drawContentView(final ChatSessionMessage msg){
        super.drawContentView(msg);
        
        content.setText(context.getResources().getString(R.string.m02_last_msg_hint_error_msg));
        content.setOnClickListener(null);
        // The new listener captures the msg of this draw.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowMsgContentActivity.class);
                intent.putExtra("msgIndex", msg.msgIndex);
                // The content type is passed as its toString() text.
                intent.putExtra("contentType", msg.contentType.toString());
                intent.putExtra("contentJson", msg.content);
                intent.putExtra("sender", msg.senderName);
                context.startActivity(intent);
            }
        });
    }

}
