// Stand-in for com.netease.nimlib.sdk.AbortableFuture (NetEase NIM SDK 4.x/5.x API, not served).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
