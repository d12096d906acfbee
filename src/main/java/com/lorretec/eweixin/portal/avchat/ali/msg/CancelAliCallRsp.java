package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

/**
 * Reply to the cancel request; it carries no data, so parsing does nothing.
 */
public class CancelAliCallRsp extends Rsp{

    @Override
    public void parseData(Object data) {
        //无信息返回
    }
}
