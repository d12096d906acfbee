/*
 * Builds the pre-login request to sms/sendUserAuthSms.ajax that asks for an SMS verification code;
 * the setters add phone, deviceID, userId and oper parameters, and GetSmsCheckNumRsp parses the
 * reply.
 */
package com.lorretec.easymi.was.plugin.sms;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 * 发送获取短信验证码请求
 */
public class GetSmsCheckNumReq extends Req {
	private static final String URL = "sms/sendUserAuthSms.ajax";
	
	public GetSmsCheckNumReq(){
		url = URL;
		msgtype = MSG_TYPE.BEFORELOGIN;
		rspClass = GetSmsCheckNumRsp.class;
	}
	
	public void setPhoneNumStr(String phoneNum){
		setParam("phone", phoneNum);
	}
	
	public void setDeviceID(int deviceID){
		setParam("deviceID", deviceID);
	}
	
	public void setUserID(int userID){
		setParam("userId", userID);
	}
	
	public void setOper(int oper){
		setParam("oper", oper);
	}
}
