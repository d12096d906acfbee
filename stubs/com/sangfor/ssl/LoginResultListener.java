// Stand-in for com.sangfor.ssl.LoginResultListener (Sangfor SSL VPN SDK, not served).
package com.sangfor.ssl;

import com.sangfor.ssl.common.ErrorCode;

public interface LoginResultListener {
    void onLoginSuccess();

    void onLoginProcess(int nextAuthType, BaseMessage message);

    void onLoginFailed(ErrorCode errorCode, String errorStr);
}
