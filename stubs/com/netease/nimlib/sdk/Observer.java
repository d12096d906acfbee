// Stand-in for com.netease.nimlib.sdk.Observer (NetEase NIM SDK 4.x/5.x API, not served).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
