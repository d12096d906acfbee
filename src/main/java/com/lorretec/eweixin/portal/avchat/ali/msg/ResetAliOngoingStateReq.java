/*
 * Builds a request that resets a user's ongoing call state for a room on the server, carrying
 * roomId and actionUserId to nim/resetOngoing2.ajax.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * Desc    : 重置服务器对用户会话状态
 */

public class ResetAliOngoingStateReq extends Req{
    public ResetAliOngoingStateReq(){
        this.url = "nim/resetOngoing2.ajax";
        this.rspClass = ResetAliOngoingStateRsp.class;
    }

    public void setRoomId(int roomId){
        this.setParam("roomId",roomId);
    }
    public void setActionUserID(int userId){
        this.setParam("actionUserId",userId);
    }
}
