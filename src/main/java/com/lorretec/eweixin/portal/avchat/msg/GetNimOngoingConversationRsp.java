/*
 * Parses the ongoing-conversation reply: it reads onGoingType and deviceId, and when room info is
 * present it builds an AVChatRoom with its members, the P2P receiver and then the other side's
 * user id. A String payload or absent room info leaves nimRoom null.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.avchat.AVChatMember;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetNimOngoingConversationRsp extends Rsp {

    public AVChatRoom nimRoom;

    public int onGoingType;
    public int deviceId; //设备Id

    public GetNimOngoingConversationRsp(){
    }

    public void parseData(Object dataObj){
        // A String payload returns at once, so onGoingType and deviceId stay 0 and nimRoom stays
        // null.
        if (dataObj instanceof String) {
            return;
        }

        Map data = (Map) dataObj;
        // Both values are unboxed, so a missing key throws NullPointerException.
        onGoingType = (Integer)data.get("onGoingType");
        deviceId = (Integer)data.get("deviceId");
        Map roomInfo = (Map)data.get("roomInfo");
        if ( roomInfo != null) {
            int roomId = (Integer)roomInfo.get("roomId");
            int roomType = (Integer)roomInfo.get("roomType");
            int mediaType = (Integer)roomInfo.get("mediaType");
            String roomName = (String)roomInfo.get("roomName");
            int creater = (Integer)roomInfo.get("creater");
            Object[] memberObjs = (Object[]) roomInfo.get("members");

            nimRoom = new AVChatRoom();
            nimRoom.roomId = roomId;
            nimRoom.roomName = roomName;
            nimRoom.roomType = AVChatRoom.ROOM_TYPE.valueOf(roomType);
            nimRoom.mediaType= AVChatRoom.ROOM_MEDIA_TYPE.valueOf(mediaType);
            nimRoom.creater = creater;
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

                // In a P2P room every member other than the creator overwrites receiver, so the
                // last such member wins; for example creater 10 with members 10 and 20 gives
                // receiver 20.
                if (nimRoom.roomType==AVChatRoom.ROOM_TYPE.P2P && creater!=userId){
                    nimRoom.receiver=userId;
                }

            }

            nimRoom.accounts = (ArrayList<String>)accounts;
            nimRoom.roomMembers = roomMembers;

            // Called only after receiver, accounts and roomMembers are filled, so it sees the
            // completed room.
            nimRoom.setOtherSideUserId();
        }
    }
}
