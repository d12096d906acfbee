/*
 * Plain holder of five boolean flags describing a pad device authentication outcome, all false by
 * default.
 */
package com.lorretec.eweixin.portalUIPad.login;

public class PadDeviceAuthResult {

    public boolean isYH=false;//标记企业是否为YH企业
    public boolean isSuccess=false;//是否认证成功
    public boolean isNeedBind=false;//是否需要绑定
    public boolean isUseDeviceAuth=false;//是否使用设备认证
    public boolean isDeviceAuthFinish=false;//是否已经完成设备认证
}
