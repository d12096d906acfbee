// Stand-in for com.netease.nimlib.sdk.InvocationFuture (NetEase NIM SDK 4.x/5.x API, not served):
// the pending result of a request; the callback set on it hears how the request ended.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
