/*
 * Parses only retCode from the raw JSON reply of the memo set call; it stays -9999 if parse never
 * runs, and a missing retCode throws on unboxing.
 */
package com.lorretec.eweixin.portal.contact;

import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class SetNickNameRsp extends Rsp {

    public int retCode=-9999;
    @Override
    public void parseData(Object data) {

    }

    @Override
    public void parse(String rspText) throws Exception {
        Map<String,Object> map = (Map<String, Object>) JSONParser.parse(rspText);
        retCode=(Integer) map.get("retCode");

    }
}
