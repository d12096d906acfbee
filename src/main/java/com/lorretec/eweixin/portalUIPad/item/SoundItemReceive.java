/*
 * Shows a received voice message as a bubble whose width follows its length in seconds, with a
 * read-status icon, an animation while its file is playing, and playback on tap. playSound sets
 * the read status, notifies the handler and starts SoundPlayer. When a clip finishes, it looks up
 * the next unread message in the session and plays that one a second later. Unread clips therefore
 * play one after another until none are left.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portalUI.chat.SoundMsgView;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.se.kkplus.R;

public class SoundItemReceive extends ItemWithNameAndHeadIcon {

    SoundMsgView soundView;
    TextView duration;
    ImageView readStatus;

    public SoundItemReceive(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_sound_receive, null);
        
        soundView = (SoundMsgView) view.findViewById(R.id.sound_view);
        duration = (TextView) view.findViewById(R.id.sound_duration);
        readStatus = (ImageView) view.findViewById(R.id.read_status);
        return view;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);

        final MessageRes resSound = (MessageRes) msg.contentObj;
        
        // The status icon shows only when both localMsgType and localReadState are 1.
        if(msg.localMsgType == 1
                && msg.localReadState == 1){
            readStatus.setVisibility(View.VISIBLE);
        }else{
            readStatus.setVisibility(View.GONE);
        }

        // Each redraw compares savePath with the player's current path, so only the bubble of the
        // clip in progress animates; savePath must not be null.
        if (resSound.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath())) {
            soundView.beginSoundingMovie();
        } else {
            soundView.endSoundingMovie();
        }

        // dataSize is converted to an int through its text form, so text that is not a whole
        // number throws here.
        int width = getSoundViewWidth(Integer.valueOf(resSound.dataSize + ""));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) soundView.getLayoutParams();
        lp.width = width;
        soundView.setLayoutParams(lp);

        soundView.setType(1);

        soundView.setOnClickListener(null);
        soundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(msg.msgID, resSound.savePath,msg.localMsgID);
            }
        });

        soundView.setOnLongClickListener(null);
        soundView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                return true;
            }
        });
        duration.setText(resSound.dataSize + "\"");
    }

    /**
     * 计算声音消息长度
     * @param time 消息长度，秒
     * @return
     */
    private int getSoundViewWidth(int time) {
        // The base width is 49.6 dp. From 1 to 10 s it grows by 7.2 dp per second; from 10 to 60 s
        // the second formula replaces the result, so at exactly 10 the second wins. Times below 1
        // or above 60 keep the base width. For example, time 5 gives dip2px(49.6) + 5 ×
        // dip2px(7.2).
        int width = AndroidUtil.dip2px(context, 49.6f);
        if (1 <= time && time <= 10) {//<10秒
            width += time * AndroidUtil.dip2px(context, 7.2f);
        }
        if (time >= 10 && time <= 60) {//>10秒
            width = AndroidUtil.dip2px(context, 121.6f) + ( time - AndroidUtil.dip2px(context, 4f)) * AndroidUtil.dip2px(context, 0.8f);
        }
        return width;
    }

    /**
     * 播放声音
     * @param path
     */
    private void playSound(int msgId, String path,final int localMsgID) {
        // Here msg is still the item's field, because the local msg is declared below it; the read
        // status is set to 0 before playback.
        ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId,msgId,0);

        // The handler receives code 100007 with the local id of the clip being started.
        Message msg = handler.obtainMessage();
        msg.arg1 = localMsgID;
        msg.what = 100007;
        handler.sendMessage(msg);
        
        SoundPlayer.getInstance().setDataSource(path);
        SoundPlayer.getInstance().play(path, new SoundPlayer.OnSoundPlayStateCallBack() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete(String path) {
                // SoundItemReceive.this.msg is needed because the local Message named msg shadows
                // the field here.
                ChatSessionMessage nextVoiceMessage = ChatModule.getInstance().getNextUnReadMessage(SoundItemReceive.this.msg.localSessionId,localMsgID);
                if (nextVoiceMessage != null) {
                    final String messagepath = ((MessageRes) nextVoiceMessage.contentObj).savePath;
                    // The next clip starts 1000 ms later through playSound, which marks it and may
                    // chain again; when no unread message follows, 100001 is sent instead.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playSound(nextVoiceMessage.msgID, messagepath, nextVoiceMessage.localMsgID);
                        }
                    }, 1000);
                } else {
                    handler.sendEmptyMessage(100001);
                }
            }
        });

        


    }

    @Override
    String[] getSupportMenu() throws Exception {
        // Returns null, not an empty array.
        return null;
    }
}
