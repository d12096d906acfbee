/*
 * Parses the ongoing-conversation reply. It reads onGoingType and deviceId, and when roomInfo is
 * present it builds nimRoom with the same steps as GetNimRoomInfoRsp, reading the room data from
 * under roomInfo instead.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.avchat.AVChatMember;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetNimOngoingConversationRsp extends Rsp{
    public int onGoingType;
    public int deviceId;
    public AVChatRoom nimRoom;
    @Override
    public void parseData(Object data) {
        // A String payload returns early, so onGoingType and deviceId stay 0 and nimRoom stays
        // null.
        if(data instanceof  String)
            return;
        Map value = (Map)data;
        this.onGoingType = (int)value.get("onGoingType");
        this.deviceId = (int)value.get("deviceId");
        Map roomInfo = (Map)value.get("roomInfo");
        // Without roomInfo only the two ints are set and nimRoom stays null.
        if(null == roomInfo)
            return;
        int roomId = (int)roomInfo.get("roomId");
        int roomType = (int)roomInfo.get("roomType");
        int mediaType = (int)roomInfo.get("mediaType");
        String roomName = (String)roomInfo.get("roomName");
        int creater = (int)roomInfo.get("creater");
        Object members = roomInfo.get("members");
        Object[] memberArray = (Object[])members;

        nimRoom =  new AVChatRoom();
        nimRoom.roomId = roomId;
        nimRoom.roomName = roomName;
        nimRoom.roomType = AVChatRoom.ROOM_TYPE.valueOf(roomType);
        nimRoom.mediaType = AVChatRoom.ROOM_MEDIA_TYPE.valueOf(mediaType);
        nimRoom.creater = creater;
        // No times are read from the reply, so both are zeroed.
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
            // In a P2P room the receiver is the member whose userId differs from the creator's;
            // for example, creator 5 with members 5 and 9 sets receiver to 9.
            if(nimRoom.roomType == AVChatRoom.ROOM_TYPE.P2P&&creater!=userId)
                nimRoom.receiver = userId;
        }
        nimRoom.accounts = (ArrayList)accounts;
        nimRoom.roomMembers = memberMap;
        // Called only after accounts, roomMembers and receiver are set.
        nimRoom.setOtherSideUserId();
    }
}
