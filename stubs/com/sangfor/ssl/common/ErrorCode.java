// Stand-in for com.sangfor.ssl.common.ErrorCode (Sangfor SSL VPN SDK, not served).
package com.sangfor.ssl.common;

public enum ErrorCode {
    SF_ERROR_CONNECT_VPN_FAILED(10),
    SF_ERROR_AUTH_TIMEOUT(11);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
