/*
 * Builds the request sent to nim/cancel.ajax; each setter stores one integer parameter under a
 * fixed key, and the paired response class is CancelNimCallRsp.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class CancelNimCallReq extends Req {

    public CancelNimCallReq () {
        url = "nim/cancel.ajax";
        rspClass = CancelNimCallRsp.class;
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
