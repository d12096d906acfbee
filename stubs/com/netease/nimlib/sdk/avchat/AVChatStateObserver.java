// Stand-in for com.netease.nimlib.sdk.avchat.AVChatStateObserver (NetEase NIM AVChat 4.x/5.x API).
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;

import java.util.Map;

public interface AVChatStateObserver {
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);

    void onRemotePublishVideo(String account, int[] videoStreams);

    void onRemoteUnpublishVideo(String account);
}
