/*
 * Parses the WeChat invoice query reply: parse reads retCode, error and userId from the JSON map,
 * and parseData turns the data array back into a JSON string in item_listResult.
 */
package com.lorretec.easymi.was.plugin.weixin;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

/**
 * @docRoot QueryWechatInvoiceRsp
 * @prog 发票管理----获取微信发票------响应对象
 */
public class QueryWechatInvoiceRsp extends Rsp{
    private static final String TAG = "QueryWechatInvoiceRsp";
    public String userId;
    public String item_listResult;
    @Override
    public void parseData(Object data) {
        // A data value that is not an array throws ClassCastException out of parse.
        Object[] object = (Object[]) data;
        item_listResult = JSONParser.toJSONString(object);
    }
    @Override
    public void parse(String jsonText) throws Exception {
        Log.error(TAG, "QueryWechatInvoiceRsp 数据返回的json串 = " + jsonText);
        Map eMap = JSONParser.parse(jsonText);
        errorCode = (Integer)eMap.get("retCode");
        errMsg = (String)eMap.get("error");
        userId = (String)eMap.get("userId");
        Object data = eMap.get("data");
        parseData(data);
    }
}
