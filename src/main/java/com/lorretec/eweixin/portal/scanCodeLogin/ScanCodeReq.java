/*
 * Describes the request for the reqUserAuthToken endpoint, marks it as sendable before login and
 * names ScanCodeRsp as its response type; the setters store form parameters.
 */
package com.lorretec.eweixin.portal.scanCodeLogin;

import com.lorretec.eweixin.portal.messageStack.Req;

public class ScanCodeReq extends Req {
    public ScanCodeReq(){
        this.url = "ekp_wrapper/reqUserAuthToken.ajax";
        this.rspClass = ScanCodeRsp.class;
        this.msgtype = MSG_TYPE.BEFORELOGIN;
    }

    public void setDeviceID(int deviceID) {
        setParam("deviceID", deviceID);
    }

    public void setDeviceName(String deviceName) {
        setParam("deviceName", deviceName);
    }

    public void setCodeinfo(String codeinfo) {
        // The scanned content is sent under the parameter name "code".
        setParam("code", codeinfo);
    }
}
