/*
 * Request to nim/quit.ajax for a user leaving a room's call; it carries the room, the acting user
 * and the device type, and the reply is parsed as QuitNimAVChatRsp.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class QuitNimAVChatReq extends Req{
    public QuitNimAVChatReq(){
        this.url = "nim/quit.ajax";
        this.rspClass = QuitNimAVChatRsp.class;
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
