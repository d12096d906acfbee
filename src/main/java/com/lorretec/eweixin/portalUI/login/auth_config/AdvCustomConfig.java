/*
 * Plain holder for a single public field, loginUrl, with no behaviour.
 */
package com.lorretec.eweixin.portalUI.login.auth_config;

/**
 * 自定义登录配置（全局配置 adv_custom_login_config）：登录页地址。
 */
public class AdvCustomConfig {
    public String loginUrl;
}
