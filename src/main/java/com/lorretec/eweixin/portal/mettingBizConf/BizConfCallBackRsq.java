/*
 * Response to the callback request. Its own parse logs the raw JSON, reads the code only from
 * retCode and the message only from error, then passes data to parseData whatever the code, and
 * parseData keeps it as a map.
 */
package com.lorretec.eweixin.portal.mettingBizConf;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class BizConfCallBackRsq extends Rsp {
    static final String TAG = "BizConfCallBackRsq";
    public Map<String, Object> bizConfGetInfoDetailMsg;


    @Override
    public void parse(String result) throws Exception {
        com.lorretec.common.log.Log.error(TAG, "待办数据返回的json串 = " + result);
        Map<String,Object> retMap = JSONParser.parse(result);
        this.errorCode = ((Integer) retMap.get("retCode")).intValue();
        this.errMsg = ((String)retMap.get("error"));
        parseData(retMap.get("data"));

    }

    @Override
    public void parseData(Object dataObject) {
        Map<String,Object> dataMap = (Map<String,Object>)dataObject;
        bizConfGetInfoDetailMsg = dataMap;
    }
}
