/*
 * Reads the nimAccount and nimToken strings from the reply map.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class GetNimAccountRsp extends Rsp{
    public String nimAccount;
    public String nimToken;
    @Override
    public void parseData(Object data) {
        // Any missing key leaves the matching field null.
        Map<String,String> value = (Map)data;
        nimAccount = value.get("nimAccount");
        nimToken = value.get("nimToken");
    }
}
