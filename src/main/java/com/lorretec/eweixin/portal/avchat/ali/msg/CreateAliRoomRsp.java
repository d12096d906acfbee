/*
 * Turns the create-room reply into an AVChatRoom that holds only the room id, the member account
 * list and a member map keyed by account. Type, name, creator and connection fields stay unset.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.avchat.AVChatMember;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateAliRoomRsp extends Rsp{

    public AVChatRoom aliRoom;
    @Override
    public void parseData(Object data) {
        Map<String, Object> rspBody = (Map<String, Object>) data;
        // Expects roomId as an Integer and members as an Object array in the body.
        int roomId = (Integer)rspBody.get("roomId");
        Object[] members = (Object[]) rspBody.get("members");
        List<String> accounts = new ArrayList<String>();
        Map<String, AVChatMember> roomMembers = new HashMap<>();
        for(Object obj:members){
            Map<String,Object> map = (Map<String, Object>) obj;
            AVChatMember member = new AVChatMember();
            int userId = (Integer) map.get("userId");
            String nimAccount = (String) map.get("nimAccount");
            // Each member records the id of the room it belongs to.
            member.setid(roomId);
            member.setUserId(userId);
            member.setAccount(nimAccount);
            accounts.add(nimAccount);
            // A repeated account keeps both entries in accounts but only the last member in the
            // map.
            roomMembers.put(nimAccount, member);
        }
        aliRoom = new AVChatRoom();
        aliRoom.roomId = roomId;
        aliRoom.accounts = (ArrayList<String>) accounts;
        aliRoom.roomMembers = roomMembers;
    }
}
