/*
 * Parses the reply to the SMS code request: retCode becomes the error code, and a value of 0 sets
 * isSendCheckNum and copies checkCode into checkNum.
 */
package com.lorretec.easymi.was.plugin.sms;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

/**
 * 获取短信验证码应答结构
 */
public class GetSmsCheckNumRsp extends Rsp {
	
	final static  String TAG = "GetSmsCheckNumRsp";

	public boolean isSendCheckNum = false;
	public String checkNum = "";

	@Override
	public void parse(String jsonStr) throws Exception {
		Log.error(TAG, "待办数据返回的json串 = "+jsonStr);
		Map<String,Object> map=JSONParser.parse(jsonStr);
		errorCode = (Integer)map.get("retCode");
		if(errorCode == 0){
			isSendCheckNum = true;
			checkNum = (String)map.get("checkCode");
		}else{
			// checkNum is not reset here, so after a failure it keeps its earlier value, which is
			// the empty string on a fresh object.
			isSendCheckNum = false;
		}
	}
	
	@Override
	public void parseData(Object data) {
		
	}

}
