/*
 * Builds a full AVChatRoom from the room-info reply: id, name, type and media codes mapped to
 * enums, creator, and a member list plus a map keyed by account. In a P2P room the non-creator
 * member becomes receiver, and setOtherSideUserId then picks whichever party is not the current
 * user. The connection fields for the ALI backend are not in this reply and stay null.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.avchat.AVChatMember;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetAliRoomInfoRsp extends Rsp{
    public AVChatRoom aliRoom;

    @Override
    public void parseData(Object data) {
        // Unlike the ongoing-conversation reply, there is no empty-body check, so every key read
        // below must be present.
        Map<String, Object> rspBody = (Map<String, Object>) data;
        int roomId = (Integer) rspBody.get("roomId");
        int roomType = (Integer) rspBody.get("roomType");
        int mediaType = (Integer) rspBody.get("mediaType");
        String roomName = (String) rspBody.get("roomName");
        int creater = (Integer) rspBody.get("creater");
        Object[] members = (Object[]) rspBody.get("members");
        aliRoom = new AVChatRoom();
        aliRoom.roomId = roomId;
        aliRoom.roomName = roomName;
        // An unknown code yields null here, and a null roomType also skips the P2P receiver step
        // below.
        aliRoom.roomType = AVChatRoom.ROOM_TYPE.valueOf(roomType);
        aliRoom.mediaType = AVChatRoom.ROOM_MEDIA_TYPE.valueOf(mediaType);
        aliRoom.creater = creater;
        aliRoom.createTime = 0;
        aliRoom.endTime = 0;
        List<String> accounts = new ArrayList<String>();
        Map<String, AVChatMember> roomMembers = new HashMap<>();

        for(Object obj:members){
            Map<String,Object> map = (Map<String, Object>) obj;
            AVChatMember member = new AVChatMember();
            int userId = (Integer) map.get("userId");
            String nimAccount = (String) map.get("nimAccount");
            member.setid(roomId);
            member.setUserId(userId);
            member.setAccount(nimAccount);
            accounts.add(nimAccount);
            // Duplicate accounts keep both list entries but only the last map entry.
            roomMembers.put(nimAccount, member);

            //如果是p2p,设置对方的Id
            if(aliRoom.roomType == AVChatRoom.ROOM_TYPE.P2P
                    && creater != userId){
                //说明该成员为接收方。
                aliRoom.receiver = userId;
            }
        }
        aliRoom.accounts = (ArrayList<String>) accounts;
        aliRoom.roomMembers = roomMembers;
        // Example: creater 3 with members 3 and 9 gives receiver 9; for current user 9 the other
        // side is 3.
        aliRoom.setOtherSideUserId();


    }
}
