/*
 * Turns the create-room reply map into an AVChatRoom that holds the room id, the member accounts
 * in reply order and a member map keyed by account; other room fields are not set here.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.avchat.AVChatMember;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateNimRoomRsp extends Rsp {

    public AVChatRoom nimRoom;

    public CreateNimRoomRsp() {

    }

    public void parseData(Object dataObj) {
        Map data = (Map) dataObj;
        // Unboxing throws NullPointerException if roomId is missing, and the next cast fails
        // unless members is an Object array.
        int roomId = (Integer) data.get("roomId");
        Object[] memberObjs = (Object[]) data.get("members");


        Map<String, AVChatMember> roomMembers = new HashMap<String, AVChatMember>();
        List<String> accounts = new ArrayList<String>();
        for (Object memberObj : memberObjs) {
            AVChatMember member = new AVChatMember();
            Map memberMap = (Map) memberObj;
            int userId = (Integer) memberMap.get("userId");
            String nimAccount = (String) memberMap.get("nimAccount");
            member.setid(roomId);
            member.setUserId(userId);
            member.setNimAccount(nimAccount);
            accounts.add(nimAccount);
            // A repeated nimAccount appears twice in accounts, but the map keeps only the last
            // member with that key.
            roomMembers.put(nimAccount,member);
        }

        nimRoom = new AVChatRoom();
        nimRoom.roomId = roomId;
        nimRoom.accounts = (ArrayList)accounts;
        nimRoom.roomMembers = roomMembers;

    }
}
