/*
 * Builds the contact search request: the constructor sets the endpoint and the reply class, and
 * the setters add the count and keyword parameters.
 */
package com.lorretec.eweixin.portal.contact.msg;

import com.lorretec.eweixin.portal.messageStack.Req;

/**搜索联系人
 * 请求类
 *
 */
public class SearchPersonReq extends Req{
    // count:5,//请求条数
    // --keyword:zhangsan //搜索关键字

    public SearchPersonReq() {
        url = "search/contact.ajax";
        rspClass = SearchPersonRsp.class;
    }

    public void setCount(int count) {
        setParam("count", count);
    }

    public void setKeyword(String keyword) {
        setParam("keyword", keyword);
    }
}
