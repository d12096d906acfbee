/*
 * Request to nim/reject.ajax that declines a call in a room; it carries the room, the acting user
 * and the device type, and the reply is parsed as RejectNimCallRsp.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class RejectNimCallReq extends Req{
    public RejectNimCallReq(){
        this.url = "nim/reject.ajax";
        this.rspClass = RejectNimCallRsp.class;
    }

    public void setRoomId(int roomId){
        this.setParam("roomId",roomId);
    }
    public void setActionUserID(int userId){
        this.setParam("actionUserId",userId);
    }
    public void setActionDeviceType(int type){
        this.setParam("actionDeviceType",type);
    }
}
