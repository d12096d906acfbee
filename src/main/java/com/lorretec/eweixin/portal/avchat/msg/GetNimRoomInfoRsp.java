/*
 * Builds an AVChatRoom from the room-info reply: room fields are copied, each member entry becomes
 * an AVChatMember keyed by account, and for P2P rooms the non-creator member is stored as receiver
 * before setOtherSideUserId runs.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.avchat.AVChatMember;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetNimRoomInfoRsp extends Rsp {

    public AVChatRoom nimRoom;

    public GetNimRoomInfoRsp() {

    }

    public void parseData(Object dataObj) {
        // Unlike the ongoing-conversation reply there is no String check, so a payload that is not
        // a Map fails this cast with ClassCastException.
        Map data = (Map) dataObj;
        int roomId = (Integer)data.get("roomId");
        int roomType = (Integer)data.get("roomType");
        int mediaType = (Integer)data.get("mediaType");
        String roomName = (String)data.get("roomName");
        int creater = (Integer)data.get("creater");
        Object[] memberObjs = (Object[]) data.get("members");

        nimRoom = new AVChatRoom();
        nimRoom.roomId = roomId;
        nimRoom.roomName = roomName;
        nimRoom.roomType = AVChatRoom.ROOM_TYPE.valueOf(roomType);
        nimRoom.mediaType= AVChatRoom.ROOM_MEDIA_TYPE.valueOf(mediaType);
        nimRoom.creater = creater;
        // Both timestamps are set to 0 here rather than read from the reply.
        nimRoom.createTime = 0;
        nimRoom.endTime = 0;

        List<String> accounts = new ArrayList<String>();
        Map<String,AVChatMember> roomMembers = new HashMap<String, AVChatMember>();
        for (Object member : memberObjs) {
            AVChatMember nimMember = new AVChatMember();

            Map userMap = (Map)member;
            int userId = (Integer)userMap.get("userId");
            String nimAccount = (String)userMap.get("nimAccount");
            nimMember.setid(roomId);
            nimMember.setUserId(userId);
            nimMember.setNimAccount(nimAccount);
            accounts.add(nimAccount);
            roomMembers.put(nimAccount,nimMember);

            // When several members differ from the creator, the last one listed becomes receiver;
            // rooms that are not P2P never set it here.
            if (nimRoom.roomType==AVChatRoom.ROOM_TYPE.P2P && creater!=userId){
                nimRoom.receiver=userId;
            }

        }

        nimRoom.accounts = (ArrayList<String>)accounts;
        nimRoom.roomMembers = roomMembers;

        // Runs last, after receiver and both member collections are in place.
        nimRoom.setOtherSideUserId();
    }
}
