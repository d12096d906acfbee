/*
 * Draws a received voice message: a sound view whose width follows the clip's duration, the
 * duration text, and a read marker. drawContentView keeps the playing animation in step with
 * SoundPlayer's current path. Outside more mode it also wires tap-to-play and the long-press menu.
 * playSound marks the message, notifies the handler and plays the file. When the file finishes, it
 * moves on to the next unread voice message in the session after one second.
 */
package com.lorretec.eweixin.portalUI.item;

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

public class SoundItemReceive extends ItemWithNameAndHeadIcon{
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
        // contentObj holds the audio resource. Its savePath is used both for playback and for
        // matching the player's current file, and its dataSize is used as the duration.
        final MessageRes resSound = (MessageRes) msg.contentObj;
        // The marker shows only when localMsgType is 1 and localReadState is 1.
        if(msg.localMsgType == 1&&msg.localReadState == 1){
            readStatus.setVisibility(View.VISIBLE);
        }else{
            readStatus.setVisibility(View.GONE);
        }
        // Every redraw starts or stops the animation, so only the row whose file SoundPlayer is
        // playing animates.
        if(resSound.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath())){
            soundView.beginSoundingMovie();
        }else{
            soundView.endSoundingMovie();
        }
        int width = getSoundViewWidth(Integer.valueOf(""+resSound.dataSize));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) soundView.getLayoutParams();
        lp.width = width;
        soundView.setLayoutParams(lp);

        soundView.setType(1);

        // Both listeners are cleared first and set again only outside more mode, so a row drawn in
        // more mode responds to neither tap nor long press.
        soundView.setOnClickListener(null);
        if(!isFormMoreMode) {
            soundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playSound(msg.msgID, resSound.savePath, msg.localMsgID);
                }
            });
        }

        soundView.setOnLongClickListener(null);
        if(!isFormMoreMode) {
            soundView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    checkLongClickEvent();
                    return true;
                }
            });
        }
        duration.setText(resSound.dataSize+"\"");
    }

    @Override
    String[] getSupportMenu() throws Exception {
        menuList.clear();
        // For msgStats 1, 3 or 4 an empty array is returned, since nothing is added. Any other
        // state returns null.
        if(msg.msgStats == 1|| msg.msgStats == 3 || msg.msgStats == 4) {
            String[] menus = new String[menuList.size()];
            menuList.toArray(menus);
            return menus;
        }
        return null;
    }


    /**
     * Durations 1 to 9 grow linearly from the 49.6 dp minimum by 7.2 dp per unit, with each dp
     * value rounded to pixels separately. For example, 5 gives about 49.6 + 36 = 85.6 dp.
     * Durations 10 to 60 start from the 121.6 dp maximum. Anything else, including 0, gets the
     * minimum.
     */
    private int getSoundViewWidth(int time) {
        int minWidth = AndroidUtil.dip2px(context,49.6f);
        int maxWidth = AndroidUtil.dip2px(context,121.6f);
        int width;
        int w1 = AndroidUtil.dip2px(context, 7.2f);
        int w2 = AndroidUtil.dip2px(context, 0.8f);
        if(time>=1&&time<10) {
            width = minWidth + w1* time;
        }else if(time>=10 && time<=60){
            int temp = AndroidUtil.dip2px(context, 4);
            width = maxWidth + (time-temp) * w2;
        }else {
            width = minWidth;
        }
        return width;
    }

    private void playSound(int msgId,String path,int localMsgID) {
        // The read status is set to 0 in ChatModule before playback. The handler then gets a
        // message with what 100007 and arg1 set to the local message id.
        ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId,msgId,0);
        Message newMessge = handler.obtainMessage();
        newMessge.arg1 = localMsgID;
        newMessge.what = 100007;
        handler.sendMessage(newMessge);
        SoundPlayer.getInstance().setDataSource(path);
        SoundPlayer.getInstance().play(path, new SoundPlayer.OnSoundPlayStateCallBack() {
            @Override
            public void onComplete(String path) {
                // continue with the next unread voice message, if any
                final ChatSessionMessage messageByLocaMsgID = ChatModule.getInstance().getNextUnReadMessage(msg.localSessionId,localMsgID);
                // Each next clip goes through playSound again 1000 ms later, so it is also marked
                // and announced. When no unread message is left, the handler gets 100001 instead.
                if (messageByLocaMsgID != null) {
                    final String messagepath = ((MessageRes) messageByLocaMsgID.contentObj).savePath;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playSound(messageByLocaMsgID.msgID,messagepath,messageByLocaMsgID.localMsgID);
                        }
                    },1000);
                }else{
                    handler.sendEmptyMessage(100001);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    View getMsgContentView() {
        return soundView;
    }
}
