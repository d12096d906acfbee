/*
 * Response for the cancel request; parseData ignores the payload, so no fields are filled.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class CancelNimCallRsp extends Rsp {

    public CancelNimCallRsp(){
    }

    public void parseData(Object dataObj){
        //do nothing
    }
}
