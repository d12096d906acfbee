/*
 * Builds a request that sends a new message, expecting a SendMailRsp. Callers set sender,
 * recipients, subject, content and attachments; each setter stores one named parameter on the
 * inherited request.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.email.Attachment;

import java.util.HashMap;
import java.util.Map;

public class SendMailReq extends MailModuleReq {

    public SendMailReq() {
        super.url = "/email_getaway/sendEmail";
        super.rspClass = SendMailRsp.class;
    }

    public void setFromAddress(String fromAddress) {
        super.setParam("fromAddress", fromAddress);
    }

    /**
     * Joins items with ';' between them, e.g. {"a@x","b@y"} gives "a@x;b@y".
     */
    private String convert2String(String[] arrays) {
        StringBuffer sb = new StringBuffer();
        boolean first = true;
        for (String item : arrays) {
            if (!first) {
                sb.append(';');
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }

    public void  setToAddress(String[] toAddress) {
        // Both null and empty arrays leave the field unset, so an empty list never produces an
        // empty-string parameter.
        if (toAddress != null && toAddress.length > 0) {

            super.setParam("toAddress", convert2String(toAddress));
        }
    }

    public void setCCAddress(String[] ccAddress) {

        if (ccAddress != null && ccAddress.length > 0) {
            super.setParam("ccAddress", convert2String(ccAddress));
        }
    }

    public void setBCCAddress(String[] bccAddress) {

        if (bccAddress != null && bccAddress.length > 0) {
            super.setParam("bccAddress", convert2String(bccAddress));
        }
    }

    public void setSubject(String subject) {

        // Subject and content pass true as the third setParam argument, which the address setters
        // do not.
        super.setParam("subject", subject, true);
    }

    public void setContent(String content) {

        super.setParam("content", content, true);
    }

    public void setAttachFiles(Attachment[] attachments) {

        // Null or empty input sends no attachFiles; otherwise each attachment becomes a name/url
        // map in the same order.
        if (attachments != null && attachments.length > 0) {
            Object[] array = new Object[attachments.length];
            for (int i = 0; i < attachments.length; i++) {
                Map<String, String> item = new HashMap<String, String>();
                item.put("name", attachments[i].name);
                item.put("url", attachments[i].url);
                array[i] = item;
            }

            super.setParam("attachFiles", array);
        }
    }

}
