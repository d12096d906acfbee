/*
 * Declares the device checks: lock state, authentication requests that return int results, an
 * authentication flag with six possible values, and an activation-code request.
 */
package com.lorretec.easymi.engine.interfaceLayer;

import com.lorretec.easymi.engine.interfaceLayer.bean.device.ApplyActiveCodeResponseInfo;

public interface DeviceManagerInterface {
    /**
     * 认证标志
     *
     */
    public static enum DeviceAuthedFlag {
        DEVICE_AUTHED,
        DEVICE_NOT_AUTHED,
        DEVICE_CERT_INVALID,
        DEVICE_DATA_CLEARED,
        DEVICE_RESETED,
        BAD_DEVICE_ENV,
    }

    /**
     * This lone semicolon is an empty member declaration and has no effect on the interface.
     */
    ;

    /**
     * 设备是否被锁定
     *
     * @return
     */
    boolean isDeviceLocked();

    /**
     * 请求设备认证
     * @return
     */
    int requestDeviceAuth();

    /**
     * 请求设备例外认证
     *
     * @param appId    例外应用ID
     * @param password 例外认证密码
     * @return
     */
    int requestDeviceExpAuth(String appId, String password);

    /**
     * 判断设备认证
     *
     * @return
     */
    DeviceAuthedFlag isDeviceAuthed();

    /**
     * 申请激活码
     *
     * @return
     */
    ApplyActiveCodeResponseInfo applyActiveCode(String activeCode);
}
