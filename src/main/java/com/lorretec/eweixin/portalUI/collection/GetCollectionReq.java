/*
 * Request for the collection list: it sets the endpoint path, the normal message type and the
 * response class used to parse the reply, and the paging parameters are added through setParam.
 */
package com.lorretec.eweixin.portalUI.collection;

import com.lorretec.eweixin.portal.messageStack.Req;

/**
 *
 * 请求收藏列表Req
 *
 */
public class GetCollectionReq extends Req {
    private static final String GET_COLLECTION_URL = "collection/get.ajax";


    public GetCollectionReq() {
        url = GET_COLLECTION_URL;
        msgtype = MSG_TYPE.NORMAL;
        rspClass = GetCollectionRsp.class;
    }

    //分页查询
    public void setPageNoAndSizeParams(int pageNo,int pageSize){
        // Both paging values are sent as request parameters under the names pageNo and pageSize.
        setParam("pageNo", pageNo);
        setParam("pageSize", pageSize);
    }

    public void setPageSizeParams(int pageSize){
        setParam("pageSize", pageSize);
    }

}
