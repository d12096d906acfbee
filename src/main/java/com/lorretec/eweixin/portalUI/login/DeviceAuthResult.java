/*
 * Holds public flags describing how a device authentication attempt ended; every flag starts
 * false, and callers set and read them directly.
 */
package com.lorretec.eweixin.portalUI.login;

public class DeviceAuthResult
{
    /**
     * 用户是否是YH用户
     **/
    public boolean isYH = false;
    
    /**
     * 用户认证是否成功
     **/
    public boolean isSuccess = false;
    
    /**
     * 用户是否未绑定
     **/
    public boolean isNeedBind = false;
    
    /**
     * 是否启用硬件认证
     **/
    public boolean isUseDeviceAuth = false;
    
    /**
     * 硬件认证流程是否已经结束
     */
    public boolean isDeviceAuthFinish = false;
    
}
