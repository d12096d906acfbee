/*
 * Response for the reset request; parseData ignores the payload and fills no fields.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class ResetAliOngoingStateRsp extends Rsp{
    @Override
    public void parseData(Object data) {
        //返回值这里无用
    }
}
