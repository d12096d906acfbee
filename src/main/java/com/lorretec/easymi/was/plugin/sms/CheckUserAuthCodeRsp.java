/*
 * Parses the reply to the code-check request: parse turns the JSON text into a map, stores retCode
 * as the error code and, only when that code is 0, converts the userIDList array into ints;
 * parseData does nothing.
 */
package com.lorretec.easymi.was.plugin.sms;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

/**
 * 验证码校验应答结构
 */
public class CheckUserAuthCodeRsp extends Rsp {
	final static  String TAG = "GetSmsCheckNumRsp";

	public  int[] userIDList ;

	@SuppressWarnings("unchecked")
	@Override
	public void parse(String jsonStr) throws Exception {
		Log.error(TAG,"待办数据返回的json串 = "+jsonStr);
		
		Map<String,Object> map = JSONParser.parse(jsonStr);

		errorCode = (Integer)map.get("retCode");
		if(errorCode == 0){
			Object[] userIDListStr = (Object[])map.get("userIDList");
			this.userIDList = new int[userIDListStr.length];
			for(int i = 0; i < userIDListStr.length; i++){
				// Each element goes through String.valueOf before parseInt, so ["12", 34] and [12,
				// 34] both give {12, 34}; a non-zero retCode leaves userIDList untouched, null on
				// a fresh object.
				this.userIDList[i] = Integer.parseInt(String.valueOf(userIDListStr[i]));
			}
		}
	}

	@Override
	public void parseData(Object data) {
		
	}
}
