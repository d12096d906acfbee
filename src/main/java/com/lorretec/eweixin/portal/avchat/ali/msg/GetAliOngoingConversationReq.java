/*
 * Asks nim/getOngoingConversation2.ajax for the call the given user currently has in progress; the
 * reply is parsed as GetAliOngoingConversationRsp.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 获取正在进行的会话
 */
public class GetAliOngoingConversationReq extends Req {
    public GetAliOngoingConversationReq(){
        url = "nim/getOngoingConversation2.ajax";
        rspClass = GetAliOngoingConversationRsp.class;
    }

    //用户Id
    public void setUserID(int userId){
        setParam("userId",userId);
    }

}
