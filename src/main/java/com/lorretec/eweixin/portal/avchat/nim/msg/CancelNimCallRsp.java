/*
 * Response for the cancel request; parseData reads nothing from the reply.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class CancelNimCallRsp extends Rsp{
    @Override
    public void parseData(Object data) {

    }
}
