/*
 * Mutable holder for a business message: link, title, content, a summary array, attachment
 * descriptors and an optional MessageRes. Only the attachment name, URL and size start as empty
 * strings; the other references start null.
 */
package com.lorretec.eweixin.portal.chat;

public class MessageBizInfo
{
    public int bizType;
    public String linkUrl;
    public String title;
    public String content;
    /**
     * 描述字段 。<key1,value1> <key2,value2> <key3,value3>  表示标题为 value1 内容为 value2 key3对应的值
     * String飞key3=value3
     */
    public Object summary[];

    /**
     * 附件展示方式，0,- 图片 1-视频  2-word 3-pdf 4-ppt 5- excel 6-rar/zip 7- 音频 8-其他
     */
    public int attachmentType;
    public String attachmentName = "";
    public String attachmentUrl = "";
    //附件文件大小
    public String attachmentSize = "";

    @Override
    public String toString() {
        // The summary array is concatenated directly, so the output shows the array's identity
        // string rather than its elements.
        return "MessageBizInfo{" +
                "bizType=" + bizType +
                ", linkUrl='" + linkUrl + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", summary='" + summary + '\'' +
                ", attachmentType=" + attachmentType +
                ", attachmentName='" + attachmentName + '\'' +
                ", attachmentUrl='" + attachmentUrl + '\'' +
                ", attachmentSize='" + attachmentSize + '\'' +
                '}';
    }

    public MessageRes res;

}
