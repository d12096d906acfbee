/*
 * Builds the reject request for nim/reject.ajax, carrying the room id, the acting user and the
 * acting device type; unlike the cancel and hang-up requests, it has no receiver id.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class RejectNimCallReq extends Req {

    public RejectNimCallReq () {
        url = "nim/reject.ajax";
        rspClass = RejectNimCallRsp.class;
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

}
