/*
 * Builds an AVChatRoom from the join reply, holding the room's id, name, type, media type and
 * creator plus the connection fields the ALI backend needs to enter the room. Members, receiver
 * and otherSideUserId are not set here. AVChatRoom.update can copy just the connection fields onto
 * an existing room.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class JoinAliAVChatRsp extends Rsp{
    public AVChatRoom aliRoom;
    @Override
    public void parseData(Object data) {
        Map<String, Object> rspBody = (Map<String, Object>) data;
        int roomId      = (Integer)rspBody.get("roomId");
        int roomType = (Integer)rspBody.get("roomType");//会话类型 1.一对一 2.群聊 3.直播
        int mediaType = (Integer)rspBody.get("mediaType");//媒施类型 1.音频 2.视频
        String roomName = (String) rspBody.get("roomName");//会话名称
        int creater = (Integer)rspBody.get("creater");//创建者id

        aliRoom = new AVChatRoom();
        aliRoom.roomId = roomId;
        aliRoom.roomName = roomName;
        // Unknown type or media codes become null.
        aliRoom.roomType = AVChatRoom.ROOM_TYPE.valueOf(roomType);
        aliRoom.mediaType = AVChatRoom.ROOM_MEDIA_TYPE.valueOf(mediaType);
        aliRoom.creater = creater;


        //阿里聊天室信息
        aliRoom.roomUUID          = (String) rspBody.get("roomUUID");
        aliRoom.roomCode          = (String) rspBody.get("roomCode");
        aliRoom.roomDomain        = (String) rspBody.get("roomDomain");
        aliRoom.roomToken         = (String) rspBody.get("roomToken");
        aliRoom.roomMemberID      = (String) rspBody.get("roomMemberID");
        aliRoom.clientAppId       = (String) rspBody.get("clientAppId");
        Object slsInfo            =  rspBody.get("slsInfo");
        // slsInfo is stored as its JSON text, whatever shape it has in the body.
        aliRoom.slsInfo           = JSONParser.toJSONString(slsInfo);
    }
}
