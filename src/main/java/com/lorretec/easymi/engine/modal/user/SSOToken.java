package com.lorretec.easymi.engine.modal.user;

import KK.ETokenType;

/**
 * Single sign-on token; which of domain or redirectUrl is filled depends on tokenStyle.
 */
public class SSOToken {
    // cookie模式：告诉应用层对应的domain和token值，并登陆指定cookie
    // url模式：告诉应用层生成的url地址，应用层直接load对应的url地址
    public enum TokenStyle {
        Cookie,
        Url,
    };
    public TokenStyle tokenStyle;

    // token信息
    public String token; // token值
    public ETokenType tokenType; // token版本
    /**
     * The token expires at genTime plus validSeconds, both in seconds; for example 1000 plus 600
     * gives 1600.
     */
    public long genTime; // 产生时间(秒)
    public int validSeconds; // 有效时间(秒)

    // 模式为cookie时有效
    public String domain; // 登陆的域

    // 模式为url时有效
    public String redirectUrl; // 跳转地址
}
