/*
 * Handles the set-configuration reply, which carries no data to parse.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

public class SetEmailConfigRsp extends Rsp {
    public SetEmailConfigRsp(){}

    @Override
    public void parseData(Object _data) {

    }
}
