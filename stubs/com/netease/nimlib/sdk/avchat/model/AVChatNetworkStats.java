// Stand-in for com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats (NetEase NIM AVChat API):
// network figures of a call, passed to onNetworkQuality. No call ever runs here.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
