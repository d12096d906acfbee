// Stand-in for com.netease.nimlib.sdk.auth.AuthService (NetEase NIM SDK 4.x/5.x API, not served).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
