/*
 * Request to nim/join.ajax for a user joining a room's call. Besides the room and the acting user,
 * it carries the acting device's type and id, and the reply is parsed as JoinNimAVChatRsp.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class JoinNimAVChatReq extends Req{
    public JoinNimAVChatReq(){
        this.url = "nim/join.ajax";
        this.rspClass = JoinNimAVChatRsp.class;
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
    public void setActionDeviceId(int deviceId){
        this.setParam("actionDeviceId",deviceId);
    }
}
