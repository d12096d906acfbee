/*
 * Builds a group search request to "search/group.ajax" whose reply is parsed as SearchGroupRsp.
 * The setters add the count, keyword and type parameters.
 */
package com.lorretec.eweixin.portal.chatGroup.msg;

import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.messageStack.Req;

public class SearchGroupReq extends Req {

	public SearchGroupReq() {
		url = "search/group.ajax";
		rspClass = SearchGroupRsp.class;
	}
	
	public void setCount(int count){
		setParam("count", count);
	}
	
	public void setKeyword(String kw){
		setParam("keyword", kw);
	}
	
	public void setGroupType(ChatGroup.ChatGroupType type){
		// GROUP is sent as "G". Any other type, including null, is sent as "D".
		setParam("type", type==ChatGroup.ChatGroupType.GROUP?"G":"D");
	}

}
