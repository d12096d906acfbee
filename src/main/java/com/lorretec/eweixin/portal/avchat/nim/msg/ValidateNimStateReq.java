/*
 * Request to nim/validateState.ajax that checks a user's state in a room, given roomId and userId;
 * the reply is parsed as ValidateNimStateRsp.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class ValidateNimStateReq extends Req{
    public ValidateNimStateReq(){
    url = "nim/validateState.ajax";
        this.rspClass = ValidateNimStateRsp.class;
    }

    public void setRoomId(int roomId) {
        this.setParam("roomId", roomId);
    }
    public void setUserID(int userId){
        this.setParam("userId",userId);
    }
}
