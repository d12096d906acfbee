/*
 * Request to nim/hangUp.ajax that ends a call in a room; it names the room, the acting user and
 * the receiver, and the reply is parsed as HangUpNimCallRsp.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class HangUpNimCallReq extends Req{
    public HangUpNimCallReq(){
        this.url = "nim/hangUp.ajax";
        this.rspClass = HangUpNimCallRsp.class;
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
