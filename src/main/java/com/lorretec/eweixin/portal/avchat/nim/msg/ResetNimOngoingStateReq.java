/*
 * Request to nim/resetOngoing.ajax that resets a user's ongoing state for a room, given roomId and
 * actionUserId; its reply is parsed as ResetNimOngoingStateRsp.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class ResetNimOngoingStateReq extends Req{
    public ResetNimOngoingStateReq(){
    this.url = "nim/resetOngoing.ajax";
    this.rspClass = ResetNimOngoingStateRsp.class;
    }

    public void setRoomId(int roomId){
    this.setParam("roomId",roomId);
    }
    public void setActionUserID(int userId){
    this.setParam("actionUserId",userId);
    }
}
