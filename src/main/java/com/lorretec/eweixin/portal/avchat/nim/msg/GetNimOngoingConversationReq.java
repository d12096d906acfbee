/*
 * Request to nim/getOngoingConversation.ajax asking which conversation a user has under way; it
 * carries userId and its reply is parsed as GetNimOngoingConversationRsp.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetNimOngoingConversationReq extends Req{
    public GetNimOngoingConversationReq(){
        this.url = "nim/getOngoingConversation.ajax";
        this.rspClass = GetNimOngoingConversationRsp.class;
    }
    public void setUserID(int userId){
        this.setParam("userId",userId);
    }

}
