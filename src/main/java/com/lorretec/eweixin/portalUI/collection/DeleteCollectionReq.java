/*
 * Builds the request that deletes collection entries by server id. The constructor fixes the
 * endpoint, message type and response class, and setIdsParams adds the ids.
 */
package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 *
 * 删除收藏请求Req
 *
 */
public class DeleteCollectionReq extends Req {

    private static final String DELETE_COLLECTION_URL = "collection/delete.ajax";

    /**
     * The reply is parsed as DeleteCollectionRsp.
     */
    public DeleteCollectionReq() {
        url = DELETE_COLLECTION_URL;
        msgtype = MSG_TYPE.NORMAL;
        rspClass = DeleteCollectionRsp.class;
    }

    /**
     * 要删除的收藏 id 列表
     */
    public void setIdsParams(int[] ids) {
        // Req writes arrays only as Object[]: an int[] would go out as nothing
        Object[] values = new Object[ids.length];
        for (int i = 0; i < ids.length; i++) {
            values[i] = ids[i];
        }
        setParam("ids", values);
    }
}
