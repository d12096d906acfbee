/*
 * Reads the integer state from the validate reply map.
 */
package com.lorretec.eweixin.portal.avchat.nim.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class ValidateNimStateRsp extends Rsp{
    public int state;
    @Override
    public void parseData(Object data) {
        Map<String,Object> value = (Map<String, Object>) data;
        // The cast unboxes, so a missing state key throws NullPointerException and a non-Integer
        // value throws ClassCastException.
        this.state = (int) value.get("state");
    }
}
