/*
 * Request for the Alipay invoice query: it fixes the endpoint and response class, and
 * setInvoiceTokenParams adds the token as the invoiceToken parameter.
 */
package com.lorretec.easymi.was.plugin.weixin;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * @docRoot QueryAlipayInvoiceReq
 * @prog 发票管理----获取支付宝发票------请求对象
 */
public class QueryAlipayInvoiceReq extends Req{
    public QueryAlipayInvoiceReq() {
        url = "invoice/queryAlipayInvoice.ajax";
        rspClass = QueryAlipayInvoiceRsp.class;
    }

    /**
     * 设置请求参数---发票加密串
     * @param invoiceToken
     */
    public void setInvoiceTokenParams(String invoiceToken){
        setParam("invoiceToken",invoiceToken);
    }
}
