/*
 * Response for the hang-up request; parseData ignores the payload, so the object carries no data.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class HangUpNimCallRsp extends Rsp {

    public HangUpNimCallRsp(){
    }

    public void parseData(Object dataObj){
        //do nothing
    }
}
