/*
 * Builds the request that searches saved collection items, sending a keyword and a count as
 * parameters to the search/collection.ajax endpoint.
 */
package com.lorretec.eweixin.portal.collect.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

public class SearchCollectionReq extends Req{
    public SearchCollectionReq()
    {
        url="search/collection.ajax";
        rspClass = SearchCollectionRsp.class;
    }

    public void setCount(int count)
    {
        setParam("count", count);
    }

    public void setKeyword(String keyword)
    {
        setParam("keyword", keyword);
    }
}
