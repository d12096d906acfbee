package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 *
 * 删除收藏请求Req
 *
 */
public class DeleteCollectionReq extends Req {

    private static final String DELETE_COLLECTION_URL = "collection/delete.ajax";

    public DeleteCollectionReq() {
        url = DELETE_COLLECTION_URL;
        msgtype = MSG_TYPE.NORMAL;
        rspClass = DeleteCollectionRsp.class;
    }

    /**
     * 要删除的收藏 id 列表
     */
    public void setIdsParams(int[] ids) {
        setParam("ids", ids);
    }
}
