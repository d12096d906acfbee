/*
 * Parses the reply to the QR registration request. retCode and error fill errorCode and errMsg,
 * and on code 0 the string data field becomes userID.
 */
package com.lorretec.easymi.was.plugin.barcode.register;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class RegisterDeviceRsp extends Rsp {
	static final String TAG = "RegisterDeviceRsp";
	public int userID = 0;
	/**
	 * data字段为用户id，以字符串形式返回
	 */
	@Override
	public void parse(String json) throws Exception {
		Log.error(TAG, "待办数据返回的json串 = " + json);
		Map<String, Object> map = JSONParser.parse(json);
		errorCode = (Integer) map.get("retCode");
		errMsg = (String) map.get("error");
		if (errorCode == 0) {
			// A missing or non-numeric data value makes parse throw. For any non-zero code, userID
			// stays 0.
			userID = Integer.valueOf((String) map.get("data"));
		}
	}

	@Override
	public void parseData(Object json) {
	}

}
