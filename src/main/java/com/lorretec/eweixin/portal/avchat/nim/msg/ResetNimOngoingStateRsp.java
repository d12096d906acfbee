/*
 * Response for the reset request; parseData reads nothing and sets no fields.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class ResetNimOngoingStateRsp extends Rsp{
    @Override
    public void parseData(Object data) {
        //返回值这里无用
    }
}
