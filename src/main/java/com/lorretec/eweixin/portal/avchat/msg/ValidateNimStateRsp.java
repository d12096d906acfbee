/*
 * Reads the integer state from the reply map; if the state key is missing, unboxing throws
 * NullPointerException.
 */
package com.lorretec.eweixin.portal.avchat.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class ValidateNimStateRsp extends Rsp {

    public int state;

    public ValidateNimStateRsp() {

    }

    public void parseData(Object dataObj) {
        Map data = (Map) dataObj;
        state = (Integer) data.get("state");
    }
}
