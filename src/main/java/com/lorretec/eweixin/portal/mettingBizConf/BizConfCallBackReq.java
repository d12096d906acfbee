/*
 * Request for the conference/callBack endpoint under app code KK-MEETING. The constructor fixes
 * the app code, the path and the BizConfCallBackRsq response type, and setServiceId stores its
 * argument under serviceId.
 */
package com.lorretec.eweixin.portal.mettingBizConf;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * Description: 调用回调函数发送加入组件功能的请求（状态回调）
 */

public class BizConfCallBackReq extends Req{

    private static final String APP_CODE="KK-MEETING";
    private static final String GRT_INFO_URL="conference/callBack";

    public BizConfCallBackReq(){
        this.appCode = APP_CODE;
        this.url = GRT_INFO_URL;

        this.rspClass = BizConfCallBackRsq.class;
    }

    public void setServiceId(String confId) {
        setParam("serviceId", confId);
    }
}
