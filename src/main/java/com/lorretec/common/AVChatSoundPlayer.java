package com.lorretec.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;

/**
 * 音视频通话的提示音：来电铃声循环播放，其他提示音播放一次。
 */
public class AVChatSoundPlayer {
    private static final String TAG = "AVChatSoundPlayer";

    public enum RingerTypeEnum {
        /** 来电/呼叫中，循环 */
        RING,
        /** 正在连接 */
        CONNECTING,
        /** 对方无应答 */
        NO_RESPONSE,
        /** 对方忙 */
        PEER_BUSY,
        /** 对方拒绝 */
        PEER_REJECT
    }

    private static AVChatSoundPlayer instance;
    private MediaPlayer player;

    public static synchronized AVChatSoundPlayer instance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    private AVChatSoundPlayer() {
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        Context context = EasyMIApplication.getInstance();
        if (context == null) {
            return;
        }
        boolean loop = type == RingerTypeEnum.RING || type == RingerTypeEnum.CONNECTING;
        Uri uri = RingtoneManager.getDefaultUri(loop ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION);
        if (uri == null) {
            return;
        }
        try {
            MediaPlayer mp = new MediaPlayer();
            mp.setAudioStreamType(AudioManager.STREAM_RING);
            mp.setDataSource(context, uri);
            mp.setLooping(loop);
            mp.prepare();
            mp.start();
            player = mp;
        } catch (Exception e) {
            Log.error(TAG, "play " + type + " failed", e);
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
            }
            player.release();
            player = null;
        }
    }
}
