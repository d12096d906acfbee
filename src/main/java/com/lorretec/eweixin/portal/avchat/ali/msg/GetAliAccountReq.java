/*
 * Builds the request to nim/getNimAccount2.ajax that fetches a user's call account and token,
 * sending the user id and name; the reply is parsed as GetAliAccountRsp.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 获取用户帐号信息
 */
public class GetAliAccountReq extends Req {
	public GetAliAccountReq(){
		url = "nim/getNimAccount2.ajax";
		rspClass = GetAliAccountRsp.class;
	}
	//用户Id
	public void setUserID(int userId){
		setParam("userId",userId);
	}
	//用户姓名
    public void setUserName(String userName){
        setParam("userName",userName);
    }



}
