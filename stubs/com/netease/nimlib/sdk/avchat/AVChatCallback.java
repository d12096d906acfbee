// Stand-in for com.netease.nimlib.sdk.avchat.AVChatCallback (NetEase NIM AVChat 4.x/5.x API).
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
