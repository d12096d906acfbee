/*
 * Plays sound annotations in one of two modes, chosen by the constructor. The MediaPlayer
 * constructor serves file playback with pause, resume, position and duration tracking. The
 * no-argument constructor opens a streaming AudioTrack for raw 16-bit stereo PCM bytes. File
 * methods use only mediaPlayer and play(byte[]) uses only audioTrack, so play(String) and
 * getPosition need the MediaPlayer constructor.
 */
package com.almetix.iapppdf.company.annotations;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 播放录音批注
 */
public class PlaySound {
    private static final String TAG = "PlaySound";
    /**
     * Toggled by pause(); true while playback is held.
     */
    private Boolean paused;
    private int duration;
    /**
     * Last known playback position in milliseconds, saved by pause() and getPosition() and used by
     * continuePlay().
     */
    private int position;
    private MediaPlayer mediaPlayer;
    private AudioTrack audioTrack;
    private int bufferSize;

    public PlaySound(MediaPlayer mediaPlayer) {
        paused = false;
        duration = 0;
        position = 0;
        this.mediaPlayer = mediaPlayer;
    }

    public PlaySound() {
        paused = false;
        duration = 0;
        position = 0;
        // The buffer is the platform minimum reported for 16-bit stereo output. In stream mode
        // each write() blocks until its bytes are queued.
        bufferSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 22050,
                AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
    }

    /**
     * Starts the track and writes all bytes in one call, so data must not be null. Returns false
     * only when no track exists.
     */
    public boolean play(byte[] data) {
        if (audioTrack != null) {
            audioTrack.play();
            audioTrack.write(data, 0, data.length);
            return true;
        }
        return false;
    }

    /**
     * Resets the player before each file so one instance can be reused. Returns false when the
     * file is missing or the player rejects it, and duration changes only on success.
     */
    public boolean play(String source) {
        if (new File(source).exists()) {
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(source);
                mediaPlayer.prepare();
                mediaPlayer.start();
                duration = mediaPlayer.getDuration();
                return true;
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "IllegalArgumentException==" + e.toString());
                return false;
            } catch (SecurityException e) {
                Log.e(TAG, "SecurityException==" + e.toString());
                return false;
            } catch (IllegalStateException e) {
                Log.e(TAG, "IllegalStateException==" + e.toString());
                return false;
            } catch (IOException e) {
                Log.e(TAG, "IOException==" + e.toString());
                return false;
            }
        }
        return false;
    }

    /**
     * When paused it resumes and returns false; otherwise it saves the position, pauses if playing
     * and returns true. It marks itself paused even if nothing was playing, and returns false when
     * there is no player.
     */
    public Boolean pause() {
        if (mediaPlayer != null) {
            if (paused) {
                mediaPlayer.start();
                paused = false;
            } else {
                boolean isdamn = mediaPlayer.isPlaying();
                Log.d("Kevin", "mediaPlayer.isPlaying() : " + isdamn + "");
                if (isdamn) {
                    Log.d("Kevin", "pauseSound1");
                    position = mediaPlayer.getCurrentPosition();
                    mediaPlayer.pause();
                }
                paused = true;
            }
            return paused;
        }
        return false;
    }

    /**
     * Resumes from the saved position whether or not pause() was called first.
     */
    public void continuePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
            Log.d("bb", "position=" + position);
            mediaPlayer.start();
            paused = false;
        }
    }

    /**
     * The player is released here, so this instance cannot play files afterwards.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            paused = false;
        }
    }

    /**
     * Duration in whole seconds, truncated, e.g. 2500 ms gives 2; it stays 0 until a file has
     * started.
     */
    public int getTotalTime() {
        return duration / 1000;
    }

    /**
     * Refreshes the position only while playing. When paused it returns the value saved by
     * pause().
     */
    public int getPosition() {
        if (mediaPlayer.isPlaying()) {
            position = mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    /**
     * Preparation callback that starts the outer player and clears the paused flag.
     */
    public class playlistener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(final MediaPlayer mp) {
            mediaPlayer.start();
            paused = false;
        }
    }
}
