/*
 * Request for the WeChat invoice query; setInvoiceListParams turns a JSON array of card entries
 * into the invoiceList parameter.
 */
package com.lorretec.easymi.was.plugin.weixin;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Req;

import java.util.HashMap;
import java.util.Map;

/**
 * @docRoot QueryWechatInvoiceReq
 * @prog 发票管理----获取微信发票------请求对象
 */
public class QueryWechatInvoiceReq extends Req{
    public QueryWechatInvoiceReq() {
        url = "invoice/queryWechatInvoice.ajax";
        rspClass = QueryWechatInvoiceRsp.class;
    }
    /**
     * 设置请求参数Id和 EncryptCode
     * @param invoiceListParams
     */
    public void setInvoiceListParams(String invoiceListParams){
        try {
            // Each element's card_id and encrypt_code are copied into a map keyed cardId and
            // encryptCode, which replaces the element in place; for example
            // [{card_id:a,encrypt_code:b}] becomes [{cardId:a,encryptCode:b}].
            Object[] array = (Object[])JSONParser.parse2(invoiceListParams);
            for(int i = 0; i < array.length; i++){
                Map map = (Map)array[i];
                String cardIdValue = (String) map.get("card_id");
                String encryptCodeValue = (String) map.get("encrypt_code");
                Map contentMap = new HashMap();
                contentMap.put("cardId", cardIdValue);
                contentMap.put("encryptCode", encryptCodeValue);
                array[i] = contentMap;
                Log.error("Plugin", "setInvoiceListParams contentMap: " + contentMap.toString());
                // The whole array is set on every pass, so the last set holds all converted
                // entries. A failed parse or cast stops the loop and the exception is dropped,
                // leaving any value set earlier.
                setParam("invoiceList", array);
            }
        } catch (Exception e) {
        }
    }
}
