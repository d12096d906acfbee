/*
 * Rsp without a payload; send() falls back to it.
 */
package com.lorretec.eweixin.portal.messageStack;

public class BaseRsp extends Rsp {

    @Override
    public void parseData(Object data) {
        //用于没有返回数据的请求响应
    }
}
