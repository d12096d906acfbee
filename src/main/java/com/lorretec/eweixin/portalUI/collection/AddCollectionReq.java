package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 *
 *添加收藏请求
 */
public class AddCollectionReq extends Req
{
    private static final String ADD_COLLECTION_URL = 
            "collection/save2.ajax";

    public AddCollectionReq()
    {
        this.url = ADD_COLLECTION_URL;
        this.msgtype = Req.MSG_TYPE.NORMAL;
        this.rspClass = AddCollectionRsp.class;
    }

    public void setParams(String key, String value)
    {
        setParam(key, value);
    }

    public void setArrParams(String key, String[] value)
    {
        setParam(key, value);
    }

    /**
     * Only text fields pass through fitJson; sender and resources are sent as given, and
     * contentType is sent as its enum ordinal, so reordering that enum changes what the server
     * receives.
     */
    public void setCollectionParams(CollectionMsg collectionMsg)
    {
        this.setParam("msgId", fitJson(collectionMsg.getMsgId()));
        this.setParam("contentType", collectionMsg.getContentType().ordinal());
        this.setParam("content", fitJson(collectionMsg.getContent()));
        this.setParam("sender", collectionMsg.getSender());
        this.setParam("senderName", fitJson(collectionMsg.getSenderName()));
        this.setParam("resources", collectionMsg.getResources());
        this.setParam("source", fitJson(collectionMsg.getSource()));
    }
    
    /**
     * Escapes a string for embedding inside a quoted JSON or JS literal; backslash goes first so
     * the backslashes added by the later replacements are not doubled again. A null argument
     * throws NullPointerException.
     */
    private String fitJson(String src)
    {
        src = src.replace("\\","\\\\");
        src = src.replace("\"","\\\"");
        src = src.replace("'","\\'");
        src = src.replace("\r","\\r");
        src = src.replace("\n","\\n");
        return src;
    }
}
