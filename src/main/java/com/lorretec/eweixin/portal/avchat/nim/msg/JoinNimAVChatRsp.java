/*
 * Response for the join request; parseData keeps nothing from the reply.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class JoinNimAVChatRsp extends Rsp{
    @Override
    public void parseData(Object data) {

    }
}
