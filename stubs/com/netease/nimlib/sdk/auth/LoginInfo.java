// Stand-in for com.netease.nimlib.sdk.auth.LoginInfo (NetEase NIM SDK 4.x/5.x API, not served).
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;
    private final String token;
    private final String appKey;

    public LoginInfo(String account, String token) {
        this(account, token, null);
    }

    /** @param appKey the NIM app key to log in with; null means the one from SDKOptions or the manifest */
    public LoginInfo(String account, String token, String appKey) {
        this.account = account;
        this.token = token;
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
