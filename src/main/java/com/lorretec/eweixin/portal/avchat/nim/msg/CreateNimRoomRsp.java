/*
 * Turns the create-room reply into an AVChatRoom that holds the room id, the members' accounts in
 * reply order and a map from each account to its AVChatMember.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.avchat.AVChatMember;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateNimRoomRsp extends Rsp{
    public AVChatRoom nimRoom;
    @Override
    public void parseData(Object data) {
        Map value = (Map)data;
        int roomId = (int)value.get("roomId");
        Object members = value.get("members");
        // members must arrive as an Object[] of maps, each with an int userId and a String
        // nimAccount.
        Object[] memberArray = (Object[])members;
        Map<String,AVChatMember> memberMap = new HashMap<>();
        List<String> accounts = new ArrayList<>();
        for(Object memberObj:memberArray){
            AVChatMember aVChatMember = new AVChatMember();
            Map map = (Map)memberObj;
            int userId = (int)map.get("userId");
            String nimAccount = (String)map.get("nimAccount");
            // Each member's id is set to the room id.
            aVChatMember.setid(roomId);
            aVChatMember.setUserId(userId);
            aVChatMember.setAccount(nimAccount);
            accounts.add(nimAccount);
            // If an account appears twice, the map keeps the later member but the accounts list
            // holds both entries.
            memberMap.put(nimAccount,aVChatMember);
        }
        nimRoom =  new AVChatRoom();
        nimRoom.roomId = roomId;
        nimRoom.accounts = (ArrayList) accounts;
        nimRoom.roomMembers = memberMap;
    }
}
