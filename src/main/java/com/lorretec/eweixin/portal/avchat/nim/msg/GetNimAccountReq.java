/*
 * Request to nim/getNimAccount.ajax for a user's account and token, keyed by userId.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetNimAccountReq extends Req{
    public GetNimAccountReq(){
        url = "nim/getNimAccount.ajax";
        this.rspClass = GetNimAccountRsp.class;
    }

    public void setUserID(int userId){
        this.setParam("userId",userId);
    }
}
