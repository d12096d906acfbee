/*
 * Response for the reset request; parseData ignores the payload and sets no fields.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class ResetNimOngoingStateRsp extends Rsp {

    public ResetNimOngoingStateRsp(){
    }

    public void parseData(Object dataObj){
        //do nothing
    }
}
