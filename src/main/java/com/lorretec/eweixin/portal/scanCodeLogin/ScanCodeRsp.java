/*
 * Parses the server's answer to a scan-code login request. A retCode of 0 fills loginName,
 * authToken and expireTime; any other code stores the "error" text in errMsg. parseData is empty,
 * so only parse populates the fields.
 */
package com.lorretec.eweixin.portal.scanCodeLogin;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class ScanCodeRsp  extends Rsp {

    public String loginName;
    public String authToken;
    public String expireTime;
    private String TAG = "ScanCodeRsp";

    @Override
    public void parseData(Object obj) {

    }

    @Override
    public void parse(String rspData) throws Exception {
        // 响应中带有authToken，不记录原始数据
        Log.error(TAG,"扫码登录响应数据已接收");
        Map<String,Object> map = JSONParser.parse(rspData);
        // retCode must be present as a JSON integer for this cast; otherwise parse throws and the
        // exception reaches the caller.
        errorCode = (int) map.get("retCode");
        Log.error(TAG,"errorCode : "+errorCode);
        if(errorCode == 0 ) {
            loginName = (String) map.get("loginName");
            authToken = (String) map.get("authToken");
            expireTime = (String) map.get("expireTime");
        }else{
            errMsg = (String)map.get("error");
        }
    }
}
