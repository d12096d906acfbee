// Stand-in for com.nim.avchat.teamavchat.module.SimpleAVChatStateObserver (NIM UIKit team-call
// module, vendor demo code not in the tree): an AVChatStateObserver that ignores every event, so a
// subclass overrides only those it needs.
package com.nim.avchat.teamavchat.module;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;

import java.util.Map;

public class SimpleAVChatStateObserver implements AVChatStateObserver {
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    public void onUserJoined(String account) {
    }

    public void onUserLeave(String account, int event) {
    }

    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
    }

    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
    }

    public void onRemotePublishVideo(String account, int[] videoStreams) {
    }

    public void onRemoteUnpublishVideo(String account) {
    }
}
