/*
 * Records audio through a MediaRecorder whose presence marks a recording in progress: start
 * creates and starts it, stop stops and releases it. While recording, callers poll getAmplitude
 * for a smoothed loudness level.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.media.MediaRecorder;

import com.lorretec.common.log.Log;

import java.io.File;

/**
 * 语音消息录音：以 AMR-NB 格式录到指定的完整路径，录音时可读当前音量。
 */
public class SoundMeter {

    private static final String TAG = "SoundMeter";
    /**
     * Weight of the newest sample; the previous average keeps 0.4.
     */
    private static final double EMA_FILTER = 0.6;

    private MediaRecorder mRecorder = null;
    private double mEMA = 0.0;

    /**
     * 开始录音到 path（完整文件路径），成功返回 true
     */
    public boolean start(String path) {
        // A second start while recording returns true and keeps writing to the first path.
        if (mRecorder != null) {
            return true;
        }
        try {
            File file = new File(path);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(path);
            mRecorder.prepare();
            mRecorder.start();
            // Resets smoothing so a new recording's level does not carry over the old one.
            mEMA = 0.0;
            return true;
        } catch (Exception e) {
            Log.error(TAG, "start record failed: " + path, e);
            // Releasing on failure leaves mRecorder null, so a later start can retry.
            release();
            return false;
        }
    }

    /**
     * 停止录音并释放录音机
     */
    public void stop() {
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (Exception e) {
                // 录音时间过短时 stop 会抛出异常，录音文件无效
                Log.error(TAG, "stop record failed", e);
            }
            // Release happens even when stop throws, so the recorder is never leaked.
            release();
        }
    }

    private void release() {
        if (mRecorder != null) {
            try {
                mRecorder.release();
            } catch (Exception ignored) {
            }
            mRecorder = null;
        }
    }

    /**
     * 当前音量（0~约 12），经过平滑处理
     */
    public double getAmplitude() {
        if (mRecorder == null) {
            return 0;
        }
        try {
            // getMaxAmplitude gives the peak since the previous call, at most 32767, which divides
            // to about 12.1.
            double amp = mRecorder.getMaxAmplitude() / 2700.0;
            // With a previous average of 0 and a peak of 5400, amp is 2.0 and the result is 1.2.
            mEMA = EMA_FILTER * amp + (1.0 - EMA_FILTER) * mEMA;
            return mEMA;
        } catch (Exception e) {
            return 0;
        }
    }
}
