/*
 * Plain holder for a single public field, oauthLoginUrl, with no behaviour.
 */
package com.lorretec.eweixin.portalUI.login.auth_config;

/**
 * OAuth 登录配置（全局配置 oauth_login_config）：登录页地址。
 */
public class OauthConfig {
    public String oauthLoginUrl;
}
