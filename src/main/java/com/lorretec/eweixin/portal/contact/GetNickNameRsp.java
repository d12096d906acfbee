/*
 * Reads the memo reply from the raw JSON text instead of through parseData; retCode stays -9999
 * until parsing succeeds, and a missing retCode fails when unboxed.
 */
package com.lorretec.eweixin.portal.contact;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class GetNickNameRsp extends Rsp {
    public int retCode = -9999;
    public String nickName;
    @Override
    public void parseData(Object data) {

    }

    @Override
    public void parse(String rspText) throws Exception {
        Map<String,Object> map = (Map<String, Object>) JSONParser.parse(rspText);
        retCode=(Integer) map.get("retCode");
        nickName = (String) map.get("memo");

    }
}
