/*
 * Builds the hang-up request for nim/hangUp.ajax; like the cancel request, it carries the room id,
 * the acting user id and the receiver id as integer parameters.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class HangUpNimCallReq extends Req {

    public HangUpNimCallReq () {
        url = "nim/hangUp.ajax";
        rspClass = HangUpNimCallRsp.class;
    }

    public void setRoomId(int roomId){
        setParam("roomId",roomId);
    }

    /**设置动作执行人*/
    public void setActionUserID(int actionUserId){
        setParam("actionUserId",actionUserId);
    }

    public void setReceiverID(int receiverId){
        setParam("receiverId",receiverId);
    }

}
