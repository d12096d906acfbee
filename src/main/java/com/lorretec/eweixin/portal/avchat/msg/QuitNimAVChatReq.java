/*
 * Builds the quit request for nim/quit.ajax with the room id, the acting user and the acting
 * device type; unlike the join request, it sends no device id.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class QuitNimAVChatReq extends Req {

    public QuitNimAVChatReq () {
        url = "nim/quit.ajax";
        rspClass = QuitNimAVChatRsp.class;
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
