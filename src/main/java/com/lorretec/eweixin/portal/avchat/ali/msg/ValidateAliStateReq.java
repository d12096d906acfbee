/*
 * Request to nim/validateState2.ajax that checks a user's state in a room; callers set roomId and
 * userId, and the reply is parsed as ValidateAliStateRsp.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class ValidateAliStateReq extends Req{
    public ValidateAliStateReq(){
        url = "nim/validateState2.ajax";
        this.rspClass = ValidateAliStateRsp.class;
    }

    public void setRoomId(int roomId) {
        this.setParam("roomId", roomId);
    }
    public void setUserID(int userId){
        this.setParam("userId",userId);
    }
}
