/*
 * Response for the quit request; parseData keeps nothing from the reply.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class QuitNimAVChatRsp extends Rsp{
    @Override
    public void parseData(Object data) {

    }
}
