/*
 * Request to nim/getRoom.ajax that fetches one room by roomId.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetNimRoomInfoReq extends Req{
    public GetNimRoomInfoReq(){
        url = "nim/getRoom.ajax";
        this.rspClass = GetNimRoomInfoRsp.class;
    }

    public void setRoomId(int roomId){
        this.setParam("roomId",roomId);
    }
}
