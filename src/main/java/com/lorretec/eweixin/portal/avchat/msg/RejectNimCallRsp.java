/*
 * Response for the reject request; parseData ignores the payload and keeps no state.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class RejectNimCallRsp extends Rsp {

    public RejectNimCallRsp(){
    }

    public void parseData(Object dataObj){
        //do nothing
    }
}
