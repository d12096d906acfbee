// Stand-in for com.netease.nimlib.sdk.RequestCallback (NetEase NIM SDK 4.x/5.x API, not served).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    /** @param code the NIM error code, e.g. 415 when the server cannot be reached */
    void onFailed(int code);

    void onException(Throwable exception);
}
