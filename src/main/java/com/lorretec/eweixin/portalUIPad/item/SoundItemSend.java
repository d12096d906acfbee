/*
 * Shows a sent voice message as a bubble whose width follows its length in seconds, with an
 * animation while its file is playing, and plays it on tap. playSound updates the read status and
 * sends 100001 to the handler before playback, on error and on completion. Playback does not
 * continue to other messages. getSupportMenu offers only recall, for recent messages in a session
 * that is not kicked off.
 */
package com.lorretec.eweixin.portalUIPad.item;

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

public class SoundItemSend extends BaseSendItem {
	
    SoundMsgView soundView;
    TextView duration;

    public SoundItemSend(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(context, R.layout.item_sound_send, null);

        soundView = (SoundMsgView) view.findViewById(R.id.sound_view);
        duration = (TextView) view.findViewById(R.id.sound_duration);
        return view;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        
        final MessageRes resSound = (MessageRes) msg.contentObj;

		// Only the bubble whose savePath equals the player's current path animates; savePath must
		// not be null.
		if (resSound.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath())) {
			soundView.beginSoundingMovie();
		} else {
			soundView.endSoundingMovie();
		}

        
        // dataSize goes through its text form into an int, so text that is not a whole number
        // throws.
        int width = getSoundViewWidth(Integer.valueOf(resSound.dataSize+""));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) soundView.getLayoutParams();
        lp.width = width;
        soundView.setLayoutParams(lp);

        soundView.setType(0);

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
        // The width starts at 49.6 dp and adds 7.2 dp per second for 1–10 s. For 10–60 s the
        // second formula overrides it, so 10 uses the second. Times outside 1–60 keep the base
        // width. For example, time 3 gives dip2px(49.6) + 3 × dip2px(7.2).
        int width = AndroidUtil.dip2px(context, 49.6f);
        if (1 <= time && time <= 10) {//<10秒
            width += time * (AndroidUtil.dip2px(context, 7.2f));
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
    private void playSound(int msgID,String path,int localMsgID) {
        // msg here is the item's field; the read status is set to 0 before playback.
        ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId,msgID,0);
        // 100001 is sent before playback starts and again when it ends or fails.
        handler.sendEmptyMessage(100001);
		SoundPlayer.getInstance().setDataSource(path);
		SoundPlayer.getInstance().play(path, new SoundPlayer.OnSoundPlayStateCallBack() {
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
    String[] getSupportMenu() throws Exception {
    	// Items marked isFromYourself return null before the menu list is touched.
    	if(isFromYourself)
    		return null;
    	
    	menuList.clear();
        
        // Recall, the only option, needs status 1 or 4, localMsgType 0, a kickoff property that is
        // null or "false", and a sendTime inside the recall window; otherwise the array is empty.
        if (msg.msgStats == 1 || msg.msgStats == 4) {
            String kickedoff = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId, "kickoff");
            if(msg.localMsgType == 0 &&
            		(kickedoff == null || kickedoff.equals("false"))){
                if(isMessageBetweenRecallAbleDuration(msg.sendTime))
                    menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
        }

        String[] result = new String[menuList.size()];
        menuList.toArray(result);
        return result;
    }
}
