/*
 * Reads the integer state from the validate reply's data map.
 */
package com.lorretec.eweixin.portal.avchat.ali.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class ValidateAliStateRsp extends Rsp{
    public int state;
    @Override
    public void parseData(Object data) {
        Map<String,Object> value = (Map<String, Object>) data;
        // The cast unboxes, so a missing state key throws NullPointerException and a non-Integer
        // value throws ClassCastException.
        this.state = (int) value.get("state");
    }
}
