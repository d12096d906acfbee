/*
 * Parses the conference/get reply: logs the raw JSON, reads the code from retCode and the message
 * from error only, and passes the data value to parseData whatever the code. parseData stores it
 * as a map, and a missing data key leaves the map null.
 */
package com.lorretec.eweixin.portal.mettingBizConf;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class BizConfGetInfoRsq extends Rsp {
    static final String TAG = "BizConfGetInfoRsq";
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
