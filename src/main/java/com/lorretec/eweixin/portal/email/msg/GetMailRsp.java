/*
 * Turns the get-mail reply map into a new Email, copying header fields directly and converting the
 * address and attachment arrays into lists. Each parse replaces mail with a fresh object.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.email.Attachment;
import com.lorretec.eweixin.portal.email.Email;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetMailRsp extends Rsp {
    public Email mail;
    @Override
    public void parseData(Object _data) {
        Map<String,Object> data = (Map<String, Object>) _data;
        mail = new Email();
        mail.from = (String) data.get("fromAddress");
        mail.priority = (Integer) data.get("priority");
        mail.subject = (String) data.get("subject");
        mail.summary = (String) data.get("contentRemark");
        mail.sendTime = (String) data.get("sendDate");
        mail.contentUrl = (String) data.get("contentUrl");
        // The status is set to UNREAD on every parse, whatever the reply holds.
        mail.status = Email.Status.UNREAD;

        // A missing toAddress or ccAddress entry yields an empty list, not null.
        Object[] array = (Object[]) data.get("toAddress");
        List<String> recList = new ArrayList<String>();
        if (array!=null){
            for (Object item : array){
                recList.add((String) item);
            }
        }
        mail.setRecList(recList);

        array = (Object[]) data.get("ccAddress");
        List<String> ccList = new ArrayList<String>();
        if (array!=null){
            for (Object item : array){
                ccList.add((String) item);
            }
        }
        mail.setCCList(ccList);

        array = (Object[]) data.get("attachments");
        List<Attachment> attachmentList = new ArrayList<Attachment>();
        // attachmentCount is the reply array's length, or 0 when the entry is missing.
        mail.attachmentCount = 0;
        if (array!=null){
            mail.attachmentCount = array.length;

            for (Object item : array){
                Map<String,Object> map = (Map<String, Object>) item;
                Log.error("===","attachmentMap:" + map);
                Attachment attachment = new Attachment();
                attachment.name = (String) map.get("name");
                attachment.url = (String) map.get("url");
                attachment.size = (Integer) map.get("size");
                // The filename is the part after the last '/', e.g. ".../files/report.pdf" gives
                // "report.pdf", and its extension "pdf" selects mimeType; a url without '/' is
                // used whole as the filename and mimeType stays unset, as it does for a filename
                // without '.'. A null url throws NullPointerException.
                int index = attachment.url.lastIndexOf("/");
                if(index > -1){
                	attachment.filename = attachment.url.substring(index + 1);
                	Log.error("===","filename:" + attachment.filename);
                	int indexTmp = attachment.filename.lastIndexOf(".");
                	if(indexTmp > -1){
                		String extName = attachment.filename.substring(indexTmp + 1);
                		Log.error("===","ext:" + extName);
                		attachment.mimeType = FileUtil.getMimeTypeByFileExt(extName);
                		Log.error("mimeType","mimeType:" + attachment.mimeType);
                	}
                }else{
                	attachment.filename = attachment.url;
                }
                attachmentList.add(attachment);
            }
        }
        mail.setAttachmentList(attachmentList);
    }
}
