/*
 * Requests the mail module's configuration, answered by GetEmailConfigRsp.
 */
package com.lorretec.eweixin.portal.email.msg;

public class GetEmailConfigReq extends MailModuleReq {
    public GetEmailConfigReq(){
        super.url = "/email_getaway/getConfig";
        super.rspClass = GetEmailConfigRsp.class;
    }
}
