// Stand-in for com.netease.nimlib.sdk.avchat.model.AVChatData (NetEase NIM AVChat API): the call
// joined. No room is ever joined here, so none is made.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
    private final long chatId;

    public AVChatData(long chatId) {
        this.chatId = chatId;
    }

    public long getChatId() {
        return chatId;
    }
}
