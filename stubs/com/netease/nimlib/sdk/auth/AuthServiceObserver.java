// Stand-in for com.netease.nimlib.sdk.auth.AuthServiceObserver (NetEase NIM SDK 4.x/5.x API).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
