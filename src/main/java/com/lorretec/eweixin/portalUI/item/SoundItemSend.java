/*
 * Renders a right-side voice message row. getContentView inflates the layout and caches the sound
 * view and duration label, and drawContentView then binds each message to them. A bound row shows
 * the playing animation when the message's savePath equals SoundPlayer's current play path, and
 * sizes the bubble from dataSize through getSoundViewWidth. Outside more mode it also wires a tap
 * to playSound and a long press to checkLongClickEvent. getSupportMenu offers only the recall
 * item, under status, kickoff and time checks.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portalUI.chat.SoundMsgView;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.se.kkplus.R;

/**
 * 语音消息：右侧
 */
public class SoundItemSend extends BaseSendItem {
    SoundMsgView soundView;
    TextView duration;

    public SoundItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        // Sets soundView and duration, which drawContentView and getMsgContentView rely on, so
        // this must run before them.
        View convertView = View.inflate(context, R.layout.item_sound_send, null);
        soundView = (SoundMsgView) convertView.findViewById(R.id.sound_view);
        duration = (TextView) convertView.findViewById(R.id.sound_duration);
        return convertView;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
    	super.drawContentView(msg);
        final MessageRes resSound = (MessageRes)msg.contentObj;

        // Rows are reused, so the else branch stops the animation; without it a recycled row could
        // keep animating for a message that is not the one playing.
        if(resSound.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath())){
            soundView.beginSoundingMovie();
        }else{
            soundView.endSoundingMovie();
        }

        // dataSize is treated as the length in seconds, both for the width here and for the label
        // below, which reads e.g. 5".
        int width = this.getSoundViewWidth(Integer.valueOf(""+resSound.dataSize));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) soundView.getLayoutParams();
        layoutParams.width = width;
        soundView.setLayoutParams(layoutParams);

        soundView.setType(0);

        // Listeners are cleared first, so a reused row bound in more mode keeps none from an
        // earlier bind; they are set again only outside more mode.
        soundView.setOnClickListener(null);
        if(!isFormMoreMode){
            soundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playSound(msg.msgID,resSound.savePath, msg.localMsgID);
                }
            });
        }

        soundView.setOnLongClickListener(null);
        if(!isFormMoreMode){
            soundView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    checkLongClickEvent();
                    // Returning true consumes the long press, so no tap is delivered after it.
                    return true;
                }
            });
        }

        duration.setText(resSound.dataSize+"\"");
    }

    /**
     * 获取泡泡显示大小
     */
    private int getSoundViewWidth(int time){
        // Each dip term is converted to pixels separately. For 5 seconds the width is 7.2dp×5 +
        // 49.6dp, about 85.6dp. A time of 10 passes both checks, so the second formula sets the
        // width. Below 1 or above 60 the default 49.6dp stays.
        int width = AndroidUtil.dip2px(context, 49.6f); //默认大小
        if(time >= 1 && time <= 10){ //1-10秒时
            width = AndroidUtil.dip2px(context,7.2f)*time+AndroidUtil.dip2px(context, 49.6f);
        }
        if(time >= 10 && time <= 60){ //10-60秒时
            width = (time-AndroidUtil.dip2px(context,4.0f))*AndroidUtil.dip2px(context,0.8f)+AndroidUtil.dip2px(context, 121.6f);
        }
        return width;
    }


    @Override
    String[] getSupportMenu() throws Exception {
        // Returns null rather than an empty array when isFromYourself is set, so callers must
        // accept null.
        if (isFromYourself) {
            return null;
        }

        menuList.clear();

        // Recall requires status 1 or 4, localMsgType 0, a kickoff session property that is absent
        // or "false", and a send time inside the recall window.
        if(msg.msgStats == 1 || msg.msgStats == 4){//只有特定状态的消息支持撤回操作
            String kickoff = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId,"kickoff");

            if(msg.localMsgType == 0 && (kickoff == null || kickoff.equals("false")) && isMessageBetweenRecallAbleDuration(msg.sendTime)){//非本地消息，且在可撤回时间内
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
        }

        String[] menuItems = new String[menuList.size()];
        menuList.toArray(menuItems);
        return menuItems;
    }

    /**
     * 播放语音
     */
    private void playSound(int msgId,final String fileUrl, int localMsgID){
        // Marks the read status with 0 and posts 100001 to the shared handler before playback. The
        // same code is posted again on error and on completion, so the handler hears of the start
        // and of each outcome.
        ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId,msgId, 0);
        handler.sendEmptyMessage(100001);

        SoundPlayer.getInstance().setDataSource(fileUrl);
        SoundPlayer.getInstance().play(fileUrl, new SoundPlayer.OnSoundPlayStateCallBack() {
            @Override
            public void onError() {
                handler.sendEmptyMessage(100001);
            }
            @Override
            public void onComplete(String path) {
                handler.sendEmptyMessage(100001);
            }
        });
    }

    @Override
    View getMsgContentView() {
        return soundView;
    }

}
