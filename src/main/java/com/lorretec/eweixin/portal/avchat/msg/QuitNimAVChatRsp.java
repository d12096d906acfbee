/*
 * Response for the quit request; parseData has an empty body and reads nothing.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class QuitNimAVChatRsp extends Rsp {

    public QuitNimAVChatRsp(){
    }

    public void parseData(Object dataObj){

    }
}
