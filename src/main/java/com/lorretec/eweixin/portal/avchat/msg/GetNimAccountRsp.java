/*
 * Reads nimAccount and nimToken from the reply map into public fields; a missing key leaves its
 * field null.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class GetNimAccountRsp extends Rsp {
    public String nimAccount;
    public String nimToken;

    public GetNimAccountRsp(){
    }

    public void parseData(Object dataObj){
        Map data = (Map) dataObj;
        nimAccount = (String)data.get("nimAccount");
        nimToken = (String)data.get("nimToken");
    }
}
