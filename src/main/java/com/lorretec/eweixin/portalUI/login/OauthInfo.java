/*
 * Holds OAuth access token, refresh token and expiry as strings, each defaulting to empty.
 */
package com.lorretec.eweixin.portalUI.login;

public class OauthInfo {
    public String accessToken = "";
    public String refreshToken = "";
    public String expireTime = "";
}
