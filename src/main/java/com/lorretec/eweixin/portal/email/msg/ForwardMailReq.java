/*
 * Builds a mail-module request that forwards an existing message to new recipients and expects a
 * ForwardMailRsp back. Callers fill it through setters, each storing one named parameter on the
 * inherited request, so a field whose setter is never called, or is called with a null array, is
 * left out of the request entirely.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.email.Attachment;

import java.util.HashMap;
import java.util.Map;

public class ForwardMailReq extends MailModuleReq {

    public ForwardMailReq() {
        // Every forward request shares this endpoint and response class, so they are fixed here
        // rather than by callers.
        super.url = "/email_getaway/forewordEmail";
        super.rspClass = ForwardMailRsp.class;
    }

    public void setForwardMailUID(String mailUID){
        super.setParam("messageUID",mailUID);
    }

    public void setFromAddress(String fromAddress){
        super.setParam("fromAddress",fromAddress);
    }

    /**
     * Joins items with ';' and no trailing separator, e.g. {"a@x","b@y"} gives "a@x;b@y", and an
     * empty array gives "".
     */
    private String convert2String(String[] arrays){
        StringBuffer sb = new StringBuffer();
        boolean first = true;
        for (String item : arrays){
            if (!first){
                sb.append(';');
            }
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }

    /**
     * A null array leaves toAddress unset; an empty array still sets it to an empty string.
     */
    public void setToAddress(String[] toAddress){
        if (toAddress!=null){
            super.setParam("toAddress",convert2String(toAddress));
        }
    }

    public void setCCAddress(String[] ccAddress){
        if (ccAddress!=null){
            super.setParam("ccAddress",convert2String(ccAddress));
        }
    }

    public void setBCCAddress(String[] bccAddress){
        if (bccAddress!=null){
            super.setParam("bccAddress",convert2String(bccAddress));
        }
    }

    public void setSubject(String subject){
        // Subject and content pass true as the third setParam argument, which the address setters
        // do not.
        super.setParam("subject",subject,true);
    }

    public void setContent(String content){
        super.setParam("content",content,true);
    }

    /**
     * Only name and url of each attachment are sent, one map per attachment in array order; a null
     * element throws NullPointerException.
     */
    public void setAttachFiles(Attachment[] attachments){
        if (attachments!=null) {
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
