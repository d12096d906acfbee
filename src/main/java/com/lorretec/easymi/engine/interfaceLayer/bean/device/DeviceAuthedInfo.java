/*
 * Holds how a verification code was delivered: the channel, the phone number or email address, and
 * its validity period. Its SendType lists the same three cases as ApplyActiveCodeResponseInfo's
 * ActiveCodeSendType, but the two enums are separate types, so moving between them needs an
 * explicit mapping.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.device;

public class DeviceAuthedInfo {
    public enum SendType {
        SMS,            // 短信码
        EMAIL,          // 邮箱
        SMSANDEMAIL    // 短信和邮箱
    }

    /** 手机接受验证码方式 */
    private SendType type;

    /** 手机或者邮箱地址 */
    private String sendAddr;

    /** 验证码有效期 */
    private int availableTime;

    public SendType getType() {
        return type;
    }

    public void setType(SendType type) {
        this.type = type;
    }

    public String getSendAddr() {
        return sendAddr;
    }

    public void setSendAddr(String sendAddr) {
        this.sendAddr = sendAddr;
    }

    public int getAvailableTime() {
        return availableTime;
    }

    public void setAvailableTime(int availableTime) {
        this.availableTime = availableTime;
    }
}
