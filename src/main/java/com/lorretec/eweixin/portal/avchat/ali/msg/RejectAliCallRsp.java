/*
 * Reply to the reject request; parsing reads nothing from the body.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

/**
 * 拒绝阿里呼叫
 */
public class RejectAliCallRsp extends Rsp {

    @Override
    public void parseData(Object data) {
        //无信息返回
    }
}
