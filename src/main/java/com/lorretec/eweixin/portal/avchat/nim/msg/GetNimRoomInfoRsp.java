/*
 * Builds an AVChatRoom from the get-room reply. It copies the id, name and creator, converts the
 * type and media type through the AVChatRoom enums, then walks the members to fill the account
 * list, the account-to-member map and, for P2P rooms, the receiver.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.avchat.AVChatMember;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetNimRoomInfoRsp extends Rsp{
    public AVChatRoom nimRoom;
    @Override
    public void parseData(Object data) {
        Map value = (Map)data;
        int roomId = (int)value.get("roomId");
        int roomType = (int)value.get("roomType");
        int mediaType = (int)value.get("mediaType");
        String roomName = (String)value.get("roomName");
        int creater = (int)value.get("creater");
        Object members = value.get("members");
        // Each element must be a map with an int userId and a String nimAccount; a missing members
        // key makes the loop throw NullPointerException.
        Object[] memberArray = (Object[])members;

        nimRoom =  new AVChatRoom();
        nimRoom.roomId = roomId;
        nimRoom.roomName = roomName;
        nimRoom.roomType = AVChatRoom.ROOM_TYPE.valueOf(roomType);
        nimRoom.mediaType = AVChatRoom.ROOM_MEDIA_TYPE.valueOf(mediaType);
        nimRoom.creater = creater;
        nimRoom.createTime  = 0;
        nimRoom.endTime= 0;

        List<String> accounts = new ArrayList<>();
        Map<String,AVChatMember> memberMap = new HashMap<>();
        for(Object memberObj:memberArray){
            AVChatMember aVChatMember = new AVChatMember();
            Map map = (Map)memberObj;
            int userId = (int)map.get("userId");
            String nimAccount = (String)map.get("nimAccount");
            aVChatMember.setid(roomId);
            aVChatMember.setUserId(userId);
            aVChatMember.setAccount(nimAccount);
            accounts.add(nimAccount);
            memberMap.put(nimAccount,aVChatMember);
            if(nimRoom.roomType == AVChatRoom.ROOM_TYPE.P2P&&creater!=userId)
                nimRoom.receiver = userId;
        }
        nimRoom.accounts = (ArrayList)accounts;
        nimRoom.roomMembers = memberMap;
        // Runs last, once members and receiver are in place.
        nimRoom.setOtherSideUserId();
    }
}
