/*
 * Request to nim/cancel.ajax for cancelling a call in a room; it carries the room, the acting user
 * and the receiver, and its reply is parsed as CancelNimCallRsp.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class CancelNimCallReq extends Req {
    public CancelNimCallReq(){
        this.url = "nim/cancel.ajax";
        this.rspClass = CancelNimCallRsp.class;
    }

    public void setRoomId(int roomId){
        this.setParam("roomId",roomId);
    }
    public void setActionUserID(int userId){
        this.setParam("actionUserId",userId);
    }
    public void setReceiverID(int userId){
        this.setParam("receiverId",userId);
    }
}
