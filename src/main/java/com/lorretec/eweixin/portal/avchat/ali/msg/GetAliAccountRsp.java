/*
 * Reads the account and token from the reply body under the keys nimAccount and nimToken. A
 * missing key leaves the matching field null.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class GetAliAccountRsp extends Rsp{
    //用户账号
    public String aliAccount;
	//用户token
	public String aliToken;

    @Override
    public void parseData(Object data) {
        Map<String, Object> rspBody = (Map<String, Object>) data;
        aliAccount =(String) rspBody.get("nimAccount");
        aliToken =(String) rspBody.get("nimToken");
    }
}
