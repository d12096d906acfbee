/*
 * Requests a change to the mail module's configuration, answered by SetEmailConfigRsp.
 */
package com.lorretec.eweixin.portal.email.msg;

public class SetEmailConfigReq extends MailModuleReq {
    public SetEmailConfigReq(){
        super.url = "/email_getaway/setConfig";
        super.rspClass = SetEmailConfigRsp.class;
    }
}
