/*
 * Parses the Alipay invoice query reply. parse reads retCode, error and userId from the JSON map,
 * then passes the data value to parseData, which turns it back into a JSON string stored in
 * invoice_element_list.
 */
package com.lorretec.easymi.was.plugin.weixin;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

/**
 * @docRoot QueryAlipayInvoiceRsp
 * @prog 发票管理----获取支付宝发票------响应对象
 */
public class QueryAlipayInvoiceRsp extends Rsp{
    private static final String TAG = "QueryWechatInvoiceRsp";
    public String userId;
    public String invoice_element_list;//    返回发票列表
    @Override
    public void parseData(Object data) {
        // data must be an array; any other type throws ClassCastException out of parse.
        Object[] object = (Object[]) data;
        invoice_element_list = JSONParser.toJSONString(object);
        Log.error(TAG, "invoice_element_list  : " + invoice_element_list);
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
