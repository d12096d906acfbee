/*
 * Builds the pre-login request to sms/checkUserAuthCode.ajax, which carries a phone number and a
 * verification code and names CheckUserAuthCodeRsp as the class that parses the reply.
 */
package com.lorretec.easymi.was.plugin.sms;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 验证码校验请求结构
 */
public class CheckUserAuthCodeReq extends Req {
	private static final String URL = "sms/checkUserAuthCode.ajax";
	
	public CheckUserAuthCodeReq(){
		url = URL;
		msgtype = MSG_TYPE.BEFORELOGIN;
		rspClass = CheckUserAuthCodeRsp.class;
	}
	
	public void setPhoneNumStr(String phoneNum){
		setParam("phone", phoneNum);
	}
	
	public void setAuthCodeStr(String authCode){
		setParam("authCode", authCode);
	}
}
