/*
 * Shows a collected voice message as a sound view with a duration label. drawContentView expects
 * the attached content object to be a MessageRes. A dataSize of zero is filled from the content
 * JSON's duration, and the label shows dataSize followed by a double-quote mark, so 12 becomes
 * 12".
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portalUI.chat.SoundMsgView;
import com.se.kkplus.R;

import java.util.Map;

/**
 * 语音消息
 */
public class CollectSoundItem extends CollectionItem
{

    public CollectSoundItem(Context context)
    {
        super(context);
    }

    SoundMsgView soundView;
    TextView duration;
    private LinearLayout whole_layout;
    @Override
    View getContentView()
    {
        View sound_layout = View.inflate(context, R.layout.item_collect_sound, null);
        this.whole_layout = (LinearLayout) sound_layout.findViewById(R.id.whole_layout);
        soundView = (SoundMsgView) sound_layout.findViewById(R.id.sound_view);
        soundView.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_sound));
        duration = (TextView) sound_layout.findViewById(R.id.sound_duration);
        return sound_layout;
    }

    @Override
    void drawContentView(CollectionMsg collectionMsg)
    {
        //语音资源
        Object c = null;
        c = collectionMsg.getContentObjList();
        soundView.setType(1);
        // Requires a non-null MessageRes, since r is read right after the cast with no check.
        MessageRes r = (MessageRes) c;
        // The parsed duration is written back into the shared MessageRes, so later draws of the
        // same resource skip the JSON. A failed parse leaves 0 and shows 0".
        if(r.dataSize == 0){
            try
            {
                Map<String, Object> ret = JSONParser.parse(collectionMsg.getContent());
                r.dataSize = (Integer)ret.get("duration");
            }
            catch (Exception e)
            {
                Log.e("CollectionItem", "语音json出错"+collectionMsg.getContent());
            }
        }
        this.duration.setText(r.dataSize + "\"");
    }
}
