/*
 * Builds the request that cancels a call, posting to nim/cancel.ajax with the room id, acting user
 * and receiver. Each setter adds one named parameter, and the reply is parsed as CancelAliCallRsp.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class CancelAliCallReq extends Req {
    public CancelAliCallReq(){
        url = "nim/cancel.ajax";
        rspClass = CancelAliCallRsp.class;
    }

    public void setRoomId(int roomId){
        setParam("roomId",roomId);
    }
    public void setActionUserID(int actionUserID){
        setParam("actionUserId",actionUserID);
    }
    public void setReceiverID(int receiverID){
        setParam("receiverId",receiverID);
    }

}
