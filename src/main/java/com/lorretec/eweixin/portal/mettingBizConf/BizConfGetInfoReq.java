/*
 * Request for conference/get under app code KK-MEETING, paired with BizConfGetInfoRsq; setConfId
 * puts the conference number under the confId parameter.
 */
package com.lorretec.eweixin.portal.mettingBizConf;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * Description: 调用查询跟会议相关的信息的请求
 */

public class BizConfGetInfoReq extends Req {

    private static final String APP_CODE="KK-MEETING";
    private static final String GRT_INFO_URL="conference/get";

    public BizConfGetInfoReq(){
        this.appCode = APP_CODE;
        this.url = GRT_INFO_URL;

        this.rspClass = BizConfGetInfoRsq.class;
    }

    public void setConfId(String confId) {
        setParam("confId", confId);      //会议号
    }
}
