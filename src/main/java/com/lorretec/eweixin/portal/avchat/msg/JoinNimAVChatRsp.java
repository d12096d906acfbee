/*
 * Response for the join request; parseData ignores the payload and fills no fields.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class JoinNimAVChatRsp extends Rsp {

    public JoinNimAVChatRsp(){
    }

    public void parseData(Object dataObj){
        //do nothing
    }
}
