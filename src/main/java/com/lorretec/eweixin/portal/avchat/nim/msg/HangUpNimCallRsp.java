/*
 * Response for the hang-up request; parseData leaves the reply unread.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class HangUpNimCallRsp extends Rsp{
    @Override
    public void parseData(Object data) {

    }
}
