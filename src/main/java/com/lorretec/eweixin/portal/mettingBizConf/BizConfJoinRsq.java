/*
 * Parses the invite reply: logs the raw JSON and keeps only the code from retCode and the message
 * from error. It stores no data, and parseData, which the base parse would call, does nothing.
 */
package com.lorretec.eweixin.portal.mettingBizConf;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class BizConfJoinRsq extends Rsp {
    static final String TAG = "BizConfJoinRsq";
    @Override
    public void parse(String result) throws Exception {
        com.lorretec.common.log.Log.error(TAG, "待办数据返回的json串 = " + result);
        Map<String, Object> retMap = JSONParser.parse(result);
        this.errorCode = ((Integer) retMap.get("retCode")).intValue();
        this.errMsg = ((String) retMap.get("error"));
        retMap.get("data");
    }

    @Override
    public void parseData(Object dataObject) {

    }
}
