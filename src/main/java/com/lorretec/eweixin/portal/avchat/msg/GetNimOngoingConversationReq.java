/*
 * Builds the request for nim/getOngoingConversation.ajax, which takes only the user id; the paired
 * response class is GetNimOngoingConversationRsp.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetNimOngoingConversationReq extends Req {

    public GetNimOngoingConversationReq(){
        url = "nim/getOngoingConversation.ajax";
        rspClass = GetNimOngoingConversationRsp.class;
    }

    public void setUserID(int userId){
        setParam("userId",userId);
    }

}
