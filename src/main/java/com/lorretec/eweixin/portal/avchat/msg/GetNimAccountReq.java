/*
 * Builds the request for nim/getNimAccount.ajax, carrying the user id as its only parameter.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetNimAccountReq extends Req {

    public GetNimAccountReq () {
        url = "nim/getNimAccount.ajax";
        rspClass = GetNimAccountRsp.class;
    }

    public void setUserID(int userId){
        setParam("userId",userId);
    }

}
