/*
 * Builds the keyword search request for chat messages, sending it to the search endpoint and
 * naming SearchChatMsgRsp as the reply parser.
 */
package com.lorretec.eweixin.portal.chat.messageStack;

import com.lorretec.eweixin.portal.messageStack.Req;

public class SearchChatMsgReq extends Req {

    public SearchChatMsgReq(){
        super();
        url = "search/message.ajax";
        rspClass = SearchChatMsgRsp.class;
    }

    public void setCount(int count){
        setParam("count",count);
    }

    public void setKeyword(String word){
        setParam("keyword",word);
    }

}
