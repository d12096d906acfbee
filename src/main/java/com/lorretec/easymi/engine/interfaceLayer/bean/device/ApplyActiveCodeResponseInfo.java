/*
 * Carries the result of requesting an activation code: a return code, the address it was sent to,
 * how many seconds it stays valid and which channel sent it.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.device;

public class ApplyActiveCodeResponseInfo {
    public enum ActiveCodeSendType {
        SendThruSms,//短信
        SendThruEmail,//电子邮件
        SendThruSmsAndEmail,//短信和电子邮件
    }

    public int retCode;
    public String sendAddr;//如果是短信，就是手机号码；如果是邮箱，就是邮箱地址
    public int validSecond;//该验证码的有效时长
    public ActiveCodeSendType sendType;
}
