/*
 * Builds the join request for nim/join.ajax, carrying the room id plus the acting user, device
 * type and device id; each setter stores one integer parameter, and none of them is checked or
 * required here.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class JoinNimAVChatReq extends Req {

    public JoinNimAVChatReq () {
        url = "nim/join.ajax";
        rspClass = JoinNimAVChatRsp.class;
    }

    public void setRoomId(int roomId){
        setParam("roomId",roomId);
    }

    /**设置动作执行人*/
    public void setActionUserID(int actionUserId){
        setParam("actionUserId",actionUserId);
    }


    /**设置动作执行设备类型 */
    public void setActionDeviceType(int actionDeviceType){
        setParam("actionDeviceType",actionDeviceType);
    }

    /**设置动作执行设备id*/
    public void setActionDeviceId(int actionDeviceId){
        setParam("actionDeviceId", actionDeviceId);
    }

}
