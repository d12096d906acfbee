/*
 * Builds the join request to nim/join2.ajax with the room id, acting user, device type and device
 * id. The reply, parsed by JoinAliAVChatRsp, carries the room and its connection fields.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 加入阿里视频通话
 */
public class JoinAliAVChatReq extends Req {
    public JoinAliAVChatReq(){
        url = "nim/join2.ajax";
        rspClass = JoinAliAVChatRsp.class;
    }

    //频道ID
    public void setRoomId(int roomId){
        setParam("roomId",roomId);
    }

    //操作者Id
    public void setActionUserID(int userId){
        setParam("actionUserId",userId);
    }

    //加入者所在的设备类型【1:web端  2：pc端 3：android端 4:IOS端】
    public void setActionDeviceType(int deviceType){
        setParam("actionDeviceType",deviceType);
    }

    //操作者deviceId
    public void setActionDeviceId(int deviceId){
        // Sent as actionDeviceId, separate from the device-type code above.
        setParam("actionDeviceId",deviceId);
    }

}
