// Stand-in for com.netease.nimlib.sdk.avchat.constant.AVChatType (NetEase NIM AVChat 4.x/5.x API).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    UNKNOWN(-1), AUDIO(1), VIDEO(2);

    private final int value;

    AVChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
