/*
 * Parses the send result; the data payload is ignored and sendUUID is read from the root map's
 * "error" entry.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.Map;

public class SendMailRsp extends Rsp {
	public String sendUUID;
    public SendMailRsp(){}

    @Override
    public void parseData(Object data) {

    }

    @Override
    public void parseOtherParam(Map<String, Object> root) {
    	sendUUID = (String) root.get("error");    
    }
}
