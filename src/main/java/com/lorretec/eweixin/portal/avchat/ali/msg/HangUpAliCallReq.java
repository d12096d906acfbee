/*
 * Builds the hang-up request to nim/hangUp2.ajax with the room id, acting user and receiver. The
 * reply is parsed as HangUpAliCallRsp, which carries no data.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class HangUpAliCallReq extends Req {
    public HangUpAliCallReq() {
        url = "nim/hangUp2.ajax";
        rspClass = HangUpAliCallRsp.class;
    }

    public void setRoomId(int roomId) {
        setParam("roomId", roomId);
    }

    public void setActionUserID(int actionUserID) {
        setParam("actionUserId", actionUserID);
    }

    public void setReceiverID(int receiverID) {
        setParam("receiverId", receiverID);
    }
}
