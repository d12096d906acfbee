/*
 * Holds the state of one audio/video call room as built from server replies: id, type, media type,
 * creator, member accounts, the other party in a one-to-one call, and the connection fields used
 * by the ALI backend. The reply parsers fill the public fields directly and then call
 * setOtherSideUserId. update copies only the ALI connection fields from another instance.
 */
package com.lorretec.eweixin.portal.avchat;

import com.lorretec.common.json.JSONParser;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.ArrayList;
import java.util.Map;

public class AVChatRoom {

    public enum ROOM_MEDIA_TYPE{
        AUDIO(1), VIDEO(2);
        private final int __value;

        ROOM_MEDIA_TYPE(int _value)
        {
            __value = _value;
        }
        public int value()
        {
            return __value;
        }
        /**
         * Maps the wire code back to a constant; any code other than 1 or 2 yields null, so a room
         * may hold a null mediaType.
         */
        public static ROOM_MEDIA_TYPE valueOf(int _value){
            switch(_value){
                case 1: return AUDIO ;
                case 2: return VIDEO ;
            }
            return null;
        }
    }

    public enum ROOM_TYPE{
        P2P(1), MULTI(2), MEETING(3);
        private final int __value;

        ROOM_TYPE(int _value)
        {
            __value = _value;
        }
        public int value()
        {
            return __value;
        }
        /**
         * Codes 1 to 3 map to P2P, MULTI and MEETING; anything else yields null.
         */
        public static ROOM_TYPE valueOf(int _value){
            switch(_value){
                case 1: return P2P ;
                case 2: return MULTI ;
                case 3: return MEETING ;
            }
            return null;
        }
    }

    public int roomId;
    public String roomName;
    public ROOM_TYPE roomType;
    public ROOM_MEDIA_TYPE  mediaType;
    public int creater;
    public long createTime;
    public long endTime;
    public ArrayList<String> accounts;
    public Map<String,AVChatMember> roomMembers;

    public int relativeSessionId;//冗余，方便跳转

    /**
     * Set once by avchatActivityShowed and never cleared.
     */
    private boolean isActivityShowed = false;
    public int otherSideUserId;
    /**
     * Callee's user id in a P2P room, filled by the room-info parsers before setOtherSideUserId
     * runs.
     */
    public int receiver;

    //设置对方人员的信息
    public void setOtherSideUserId() {
        // Needs creater and receiver filled first. Example: with creater 7 and receiver 12, the
        // other side is 7 when the current user is 12, and 12 when it is 7. For rooms that are not
        // P2P, otherSideUserId is left unchanged.
        int myUserId = UserManager.getInstance().getCurrUserID();
        if(roomType == ROOM_TYPE.P2P)
        otherSideUserId = myUserId != creater ? creater : receiver;
    }

    //阿里聊天室信息
    public String roomUUID;
    public String roomCode;
    public String roomDomain;
    public String roomToken;
    public String roomMemberID;
    public String clientAppId;
    public String slsInfo;

    public void avchatActivityShowed(){
        isActivityShowed = true;
    }

    public boolean isActivityShowed(){
        return isActivityShowed;
    }

    public void update(AVChatRoom aliRoom) {
        // Copies only the ALI connection fields; id, type, members and the rest keep this
        // instance's values.
        this.roomUUID           = aliRoom.roomUUID;
        this.roomCode           = aliRoom.roomCode;
        this.roomDomain         = aliRoom.roomDomain;
        this.roomToken          = aliRoom.roomToken;
        this.roomMemberID       = aliRoom.roomMemberID;
        this.clientAppId        = aliRoom.clientAppId;
        this.slsInfo            = aliRoom.slsInfo;
    }

    @Override
    public String toString() {
        // Leaves out accounts, members and the connection fields; membersToString covers members.
        return "AVChatRoom{" +
                "id=" + roomId +
                ", roomName='" + roomName + '\'' +
                ", roomType=" + roomType +
                ", mediaType=" + mediaType +
                ", creater=" + creater +
                ", createTime=" + createTime +
                ", endTime=" + endTime +
                ", relativeSessionId=" + relativeSessionId +
                '}';
    }

    public String membersToString() {
        // Serializes the member map with JSONParser, keyed by account.
        return JSONParser.toJSONString(roomMembers);
    }
}
