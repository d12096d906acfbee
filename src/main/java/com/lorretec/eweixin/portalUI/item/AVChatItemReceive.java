/*
 * Renders a received audio or video call message row. getContentView inflates the row layout and
 * keeps references to its views. drawContentView then runs the parent's drawing, shows the message
 * text with any leading bracket tag removed, and sets an audio or video icon chosen from the
 * mediaType in msg.data3.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.se.kkplus.R;

public class AVChatItemReceive extends ItemWithNameAndHeadIcon {

    public AVChatItemReceive(Context context) {
        super(context);
    }

    /**
     * These views are looked up once in getContentView. Only content and item_icon are changed in
     * drawContentView; the others are just kept.
     */
    TextView content;
    TextView broadcastTip;
    private ImageView mTv_chat_space;
    LinearLayout mContentLl;
    private ImageView item_icon;
    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_avchat_receive, null);
        mContentLl = (LinearLayout) view.findViewById(R.id.msgcontent_linearlayout);
        content = (TextView) view.findViewById(R.id.avchat_item_content);
        broadcastTip=(TextView)view.findViewById(R.id.broadcast_tip);
        mTv_chat_space =(ImageView)view.findViewById(R.id.chat_space);
        item_icon = (ImageView)view.findViewById(R.id.avchat_item_receive_icon);
        return view;
    }

    @Override
    void drawContentView(ChatSessionMessage data) {
        super.drawContentView(data);

        String text = data.content;
        // Keeps the text after the first ']', so "[a]bc" becomes "bc". With no ']', indexOf gives
        // -1, so the start is 0 and the whole text stays.
        text = text.substring( text.indexOf("]")+1 );

        content.setText( text );
        // getMediaTypeIcon returns 0 when parsing fails, and a resource id of 0 clears the
        // background instead of showing an icon.
        item_icon.setBackgroundResource(getMediaTypeIcon());
        new TextSizeStrategy(17).refreshSelf(content);
    }

    private int getMediaTypeIcon(){
        try {
            // mediaType comes from the JSON in msg.data3 and is cast to Integer. A missing key, a
            // value of another type or unparsable JSON all end in the catch below.
            int mediaType = (Integer)JSONParser.parse(msg.data3).get("mediaType");
            int video = AVChatRoom.ROOM_MEDIA_TYPE.AUDIO.value();
            // Only the AUDIO room media type picks the audio icon; every other value falls through
            // to the video icon.
            if(mediaType==video) return R.drawable.item_avchat_audio_receive_icon;
            return R.drawable.item_avchat_video_receive_icon;
        } catch (Exception e) {
            Log.error("MessageItem", "", e);
        }
        return 0;
    }

    @Override
    String[] getSupportMenu() throws Exception {
        return null;
    }
}
