/*
 * Builds the request for nim/validateState.ajax, sending a room id and a user id; the paired
 * response class is ValidateNimStateRsp.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class ValidateNimStateReq extends Req {

    public ValidateNimStateReq() {
        url = "nim/validateState.ajax";
        rspClass = ValidateNimStateRsp.class;

    }

    public void setRoomId(int roomId){
        setParam("roomId", roomId);
    }

    public void setUserID(int userId){
        setParam("userId", userId);
    }

}
