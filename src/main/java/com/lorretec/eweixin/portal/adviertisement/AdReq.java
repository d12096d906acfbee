/*
 * Builds the request for the ad/slide.ajax endpoint, whose reply is parsed into AdRsp; AdModule
 * fills in the timestamp and device type parameters.
 */
package com.lorretec.eweixin.portal.adviertisement;

import com.lorretec.eweixin.portal.messageStack.Req;

public class AdReq extends Req {
    public AdReq(){
        url = "ad/slide.ajax";
        rspClass = AdRsp.class;
    }
    public void setTimestamp(String timestamp){
        setParam("timestamp",timestamp);
    }

    /**
     * 设备类型
     */
    public void setDeviceType(int deviceType){
        // AdModule passes 3 for pad devices and 2 otherwise.
        setParam("deviceType",deviceType);
    }
}
