/*
 * Requests one message, identified by its UID and the mailbox address, answered by GetMailRsp.
 */
package com.lorretec.eweixin.portal.email.msg;

public class GetMailReq extends MailModuleReq {
    public GetMailReq(){
        super.url = "/email_getaway/getEmail";
        super.rspClass = GetMailRsp.class;
    }

    public void setMailUID(String mailUID){
        super.setParam("messageUID",mailUID);
    }
    public void setMailAddress(String mailAddress){
        super.setParam("emailAddress",mailAddress);
    }
}
