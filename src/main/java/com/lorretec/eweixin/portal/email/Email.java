/*
 * Holds one email, with its receiver, copy and attachment lists loaded lazily from EmailDAO. Each
 * list getter fills a null list by querying on this email's uid, so uid must be set first. A list
 * given through a setter is returned as is, without a query.
 */
package com.lorretec.eweixin.portal.email;

import java.util.List;

public class Email {
    public String uid;
    public String from;
    private List<String> recList;//收件人
    private List<String> ccList;//抄送人
    public String sendTime;
    public String summary;
    public Status status;
    public String contentUrl;
    public int priority;
    public String subject;
    public String contentPath;
    public int importantFlag = 0;
    public int attachmentCount; //附件数
    private List<Attachment> attachmentList;//附件列表

    /**
     * Stored in the database as ordinal plus one, so READ is 1 and UNREAD is 2; reordering the
     * constants changes what stored rows mean.
     */
    public enum Status{
        READ, // 已读
        UNREAD, // 未读

    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setRecList(List<String> recList) {
        this.recList = recList;
    }

    public void setCCList(List<String> ccList) {
        this.ccList = ccList;
    }

    public List<Attachment> getAttachmentList() {
        if(attachmentList==null)
            attachmentList = EmailDAO.getEmailAttachmentList(this.uid);
        return attachmentList;
    }

    public List<String> getRecList() {
        if(recList==null){
            // One query fills both lists, so a later getCCList call finds ccList set and skips the
            // database.
            List<List<String>> receiveList = EmailDAO.getEmailReceiverList(this.uid);
            recList = receiveList.get(0);
            ccList = receiveList.get(1);
        }
        return recList;
    }

    public List<String> getCCList() {
        if(ccList==null){
            List<List<String>> receiveList = EmailDAO.getEmailReceiverList(this.uid);
            recList = receiveList.get(0);
            ccList = receiveList.get(1);
        }
        return ccList;
    }
}
