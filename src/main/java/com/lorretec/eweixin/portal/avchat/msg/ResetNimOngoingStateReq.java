/*
 * Builds the request for nim/resetOngoing.ajax, sending the room id and the acting user id as
 * integer parameters.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class ResetNimOngoingStateReq extends Req {

    public ResetNimOngoingStateReq () {
        url = "nim/resetOngoing.ajax";
        rspClass = ResetNimOngoingStateRsp.class;
    }

    public void setRoomId(int roomId){
        setParam("roomId",roomId);
    }

    /**设置动作执行人*/
    public void setActionUserID(int actionUserId){
        setParam("actionUserId",actionUserId);
    }


}
