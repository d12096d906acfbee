// Stand-in for com.netease.nimlib.sdk.avchat.AVChatManager (NetEase NIM AVChat 4.x/5.x API; the
// 3.2.0 API on Central does not match). The NIM media servers are not here, so no call ever runs:
// creating or joining a room fails with code 415 (server unreachable) on the main thread, and no
// state or control event is ever sent to the observers. Local settings (RTC/video on, speaker,
// mutes, parameters, capturer) are kept, so the app reads back what it set.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {
    /** NIM error code: the server cannot be reached. */
    public static final int CODE_UNREACHABLE = 415;

    private static final AVChatManager sInstance = new AVChatManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<AVChatStateObserver> mStateObservers = new CopyOnWriteArrayList<AVChatStateObserver>();
    private final CopyOnWriteArrayList<Observer<AVChatControlEvent>> mControlObservers =
            new CopyOnWriteArrayList<Observer<AVChatControlEvent>>();
    private final Map<String, Object> mParameters = new HashMap<String, Object>();
    private boolean mRtcEnabled;
    private boolean mVideoEnabled;
    private boolean mPreviewing;
    private boolean mSpeaker;
    private boolean mLocalAudioMuted;
    private boolean mLocalVideoMuted;
    private AVChatCameraCapturer mCapturer;

    private AVChatManager() {
    }

    public static AVChatManager getInstance() {
        return sInstance;
    }

    public synchronized boolean enableRtc() {
        mRtcEnabled = true;
        return true;
    }

    public synchronized boolean disableRtc() {
        mRtcEnabled = false;
        mVideoEnabled = false;
        mPreviewing = false;
        return true;
    }

    public synchronized boolean enableVideo() {
        mVideoEnabled = true;
        return true;
    }

    public synchronized boolean disableVideo() {
        mVideoEnabled = false;
        return true;
    }

    public synchronized void setupVideoCapturer(AVChatCameraCapturer capturer) {
        mCapturer = capturer;
    }

    /** Starts the local camera preview; false when video is off or there is no capturer. */
    public synchronized boolean startVideoPreview() {
        mPreviewing = mVideoEnabled && mCapturer != null;
        return mPreviewing;
    }

    public synchronized boolean stopVideoPreview() {
        mPreviewing = false;
        return true;
    }

    /** No remote video stream exists, so there is nothing to attach the renderer to. */
    public boolean setupRemoteVideoRender(String account, AVChatTextureViewRenderer render, boolean mirror, int scalingType) {
        return false;
    }

    public synchronized <T> void setParameter(String key, T value) {
        mParameters.put(key, value);
    }

    public synchronized void setSpeaker(boolean on) {
        mSpeaker = on;
    }

    public synchronized boolean speakerEnabled() {
        return mSpeaker;
    }

    public synchronized boolean muteLocalAudio(boolean mute) {
        mLocalAudioMuted = mute;
        return true;
    }

    public synchronized boolean muteLocalVideo(boolean mute) {
        mLocalVideoMuted = mute;
        return true;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            mStateObservers.addIfAbsent(observer);
        } else {
            mStateObservers.remove(observer);
        }
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            mControlObservers.addIfAbsent(observer);
        } else {
            mControlObservers.remove(observer);
        }
    }

    public void createRoom(String roomName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback) {
        fail(callback);
    }

    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        fail(callback);
    }

    /** Not in a room, so leaving fails as well. */
    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        fail(callback);
    }

    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        fail(callback);
    }

    private void fail(final AVChatCallback<?> callback) {
        if (callback == null) {
            return;
        }
        mHandler.post(new Runnable() {
            public void run() {
                callback.onFailed(CODE_UNREACHABLE);
            }
        });
    }
}
