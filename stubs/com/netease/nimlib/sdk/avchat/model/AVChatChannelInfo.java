// Stand-in for com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo (NetEase NIM AVChat API): a
// created room. No room is ever created here, so none is made.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
}
