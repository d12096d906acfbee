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
     * Fields are sent as given (Req escapes the text fields when the body is written), and
     * contentType is sent as its enum ordinal, so reordering that enum changes what the server
     * receives.
     */
    public void setCollectionParams(CollectionMsg collectionMsg)
    {
        this.setParam("msgId", collectionMsg.getMsgId());
        this.setParam("contentType", collectionMsg.getContentType().ordinal());
        this.setParam("content", collectionMsg.getContent());
        this.setParam("sender", collectionMsg.getSender());
        this.setParam("senderName", collectionMsg.getSenderName());
        this.setParam("resources", collectionMsg.getResources());
        this.setParam("source", collectionMsg.getSource());
    }
}
