/*
 * Requests a read or unread flag change on one message, identified by UID and mailbox address.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.email.Email;

public class SetMailStatusReq extends MailModuleReq {
    public SetMailStatusReq(){
        super.url = "/email_getaway/flagEmail";
        super.rspClass = SetMailStatusRsp.class;
    }

    public void setMailUID(String mailUID){
        super.setParam("messageUID",mailUID);
    }

    public void setEmailAddress(String emailAddress){
        super.setParam("emailAddress",emailAddress);
    }

    public void setStatus(Email.Status status){
        // READ is sent as "1"; any other status, including null, is sent as "0".
        super.setParam("status",status==Email.Status.READ?"1":"0");
    }

}
