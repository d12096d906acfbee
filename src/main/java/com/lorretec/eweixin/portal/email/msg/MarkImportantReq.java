/*
 * Requests that a message be flagged important, answered by MarkImportantRsp.
 */
package com.lorretec.eweixin.portal.email.msg;

public class MarkImportantReq extends MailModuleReq {

    public MarkImportantReq() {
        super.url = "/email_getaway/flagImportant";
        super.rspClass = MarkImportantRsp.class;
    }

}
