/*
 * Parses the reply describing a user's ongoing call into onGoingType, deviceId and, when roomInfo
 * is present, a full AVChatRoom with members. A string body or an empty map means no ongoing call
 * and leaves every field at its default, with zero codes and a null aliRoom. The room is built the
 * same way as in GetAliRoomInfoRsp: members are collected, the P2P receiver is found, and then the
 * other side is chosen.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.avchat.AVChatMember;
import com.lorretec.eweixin.portal.avchat.AVChatRoom;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetAliOngoingConversationRsp extends Rsp{

    public int deviceId;
    public int onGoingType;
    public AVChatRoom aliRoom;

    @Override
    public void parseData(Object data) {
        // A string body is taken as no ongoing call, leaving all fields at their defaults.
        if(data instanceof String) return;
        Map<String, Object> rspBody = (Map<String, Object>) data;
        if(rspBody.size() == 0)return;
        // With a non-empty body, both onGoingType and deviceId must be present as Integers.
        onGoingType =(Integer) rspBody.get("onGoingType");
        deviceId =(Integer) rspBody.get("deviceId");
        Map<String, Object> roomInfo = (Map<String, Object>) rspBody.get("roomInfo");
        // Without roomInfo, only the two codes are set and aliRoom stays null.
        if(roomInfo!= null){
            int roomId = (Integer) roomInfo.get("roomId");
            int roomType = (Integer) roomInfo.get("roomType");
            int mediaType = (Integer) roomInfo.get("mediaType");
            String roomName = (String) roomInfo.get("roomName");
            int creater = (Integer) roomInfo.get("creater");
            Object[] members = (Object[]) roomInfo.get("members");
            aliRoom = new AVChatRoom();
            aliRoom.roomId = roomId;
            aliRoom.roomName = roomName;
            aliRoom.roomType = AVChatRoom.ROOM_TYPE.valueOf(roomType);
            aliRoom.mediaType = AVChatRoom.ROOM_MEDIA_TYPE.valueOf(mediaType);
            aliRoom.creater = creater;
            // Times are not in this reply, so they are zeroed.
            aliRoom.createTime = 0;
            aliRoom.endTime = 0;
            List<String> accounts = new ArrayList<String>();
            Map<String, AVChatMember> roomMembers = new HashMap<>();
            // In a P2P room, every member other than the creator is written to receiver, so with
            // several such members the last one wins.
            for(Object obj:members){
                Map<String,Object> map = (Map<String, Object>) obj;
                AVChatMember member = new AVChatMember();
                int userId = (Integer) map.get("userId");
                String nimAccount = (String) map.get("nimAccount");
                member.setid(roomId);
                member.setUserId(userId);
                member.setAccount(nimAccount);
                accounts.add(nimAccount);
                // A repeated account keeps both list entries but only the last map entry.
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
            // Runs after the loop because it reads receiver. Example: creater 7 with members 7 and
            // 12 gives receiver 12; the other side is then 7 for user 12, or 12 for user 7.
            aliRoom.setOtherSideUserId();
        }
    }
}
