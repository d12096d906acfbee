// Stand-in for com.zenletra.sdk.auth.message.AuthenticatorResponse (fingerprint authenticator SDK,
// renamed vendor code, not served). The app reads only the result code (100 = success).
package com.zenletra.sdk.auth.message;

public class AuthenticatorResponse {
    private int result;

    public AuthenticatorResponse() {
    }

    public AuthenticatorResponse(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
