/*
 * Requests a room's details from nim/getRoom2.ajax by room id; the reply is parsed as
 * GetAliRoomInfoRsp.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 获取聊天室信息
 */
public class GetAliRoomInfoReq extends Req {
    public GetAliRoomInfoReq(){
        url = "nim/getRoom2.ajax";
        rspClass = GetAliRoomInfoRsp.class;
    }

    //房间ID
    public void setRoomId(int roomId){
        setParam("roomId",roomId);
    }
}
