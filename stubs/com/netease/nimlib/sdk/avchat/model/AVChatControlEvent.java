// Stand-in for com.netease.nimlib.sdk.avchat.model.AVChatControlEvent (NetEase NIM AVChat API): a
// control command (e.g. video on/off) sent by another member of the call.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent {
    private final String account;
    private final byte controlCommand;

    public AVChatControlEvent(String account, byte controlCommand) {
        this.account = account;
        this.controlCommand = controlCommand;
    }

    public String getAccount() {
        return account;
    }

    public byte getControlCommand() {
        return controlCommand;
    }
}
