/*
 * Holds one collection entry. GetCollectionRsp fills the server fields through the setters, while
 * the parsed resource object and the item view are set elsewhere and start out null. The setters
 * do no checking, so any value, including null, is stored as given.
 */
package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.eweixin.portal.chat.EContentType;

/**
 * 一条收藏：服务器字段（id、msgId、类型、内容、发送者、来源、更新时间、资源）
 * 以及本地解析出的资源对象和显示它的列表项。
 */
public class CollectionMsg {
    private int id;//服务器收藏 id
    private String msgId;//收藏的消息 id（链接收藏为链接的 MD5）
    private EContentType contentType;//内容类型
    private String content;//消息内容 json
    private int sender;//发送者 id
    private String senderName;//发送者名称
    private String source;//来源 json
    private long lastUpdate;//最后更新时间（秒）
    /**
     * Set only when the server sends an array; otherwise it stays null.
     */
    private Object[] resources;//上传到服务器的资源列表
    /**
     * LocationCollectionItem shows its map picture only when this holds a MessageRes in SUCCESS
     * state; any other value makes it request a download.
     */
    private Object contentObjList;//解析后的资源：MessageRes 或 ArrayList<MessageResPTMsg>
    private CollectionItem itemView;//当前显示该收藏的列表项

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public EContentType getContentType() {
        return contentType;
    }

    public void setContentType(EContentType contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSender() {
        return sender;
    }

    public void setSender(int sender) {
        this.sender = sender;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public Object[] getResources() {
        return resources;
    }

    public void setResources(Object[] resources) {
        this.resources = resources;
    }

    public Object getContentObjList() {
        return contentObjList;
    }

    public void setContentObjList(Object contentObjList) {
        this.contentObjList = contentObjList;
    }

    public CollectionItem getItemView() {
        return itemView;
    }

    public void setItemView(CollectionItem itemView) {
        this.itemView = itemView;
    }

    @Override
    public String toString() {
        // Leaves out resources, the parsed object and the item view, so only the server's scalar
        // and string fields are printed.
        return "CollectionMsg{" +
                "id=" + id +
                ", msgId='" + msgId + '\'' +
                ", contentType=" + contentType +
                ", content='" + content + '\'' +
                ", sender=" + sender +
                ", senderName='" + senderName + '\'' +
                ", source='" + source + '\'' +
                ", lastUpdate=" + lastUpdate +
                '}';
    }
}
