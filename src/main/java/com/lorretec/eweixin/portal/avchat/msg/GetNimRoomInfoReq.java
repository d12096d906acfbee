/*
 * Builds the request for nim/getRoom.ajax, identifying the room by its integer id.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetNimRoomInfoReq extends Req {

    public GetNimRoomInfoReq() {
        url = "nim/getRoom.ajax";
        rspClass = GetNimRoomInfoRsp.class;

    }

    public void setRoomId(int roomId){
        setParam("roomId", roomId);
    }

}
