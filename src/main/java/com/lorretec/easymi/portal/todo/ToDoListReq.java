package com.lorretec.easymi.portal.todo;

import com.lorretec.eweixin.portal.messageStack.Req;

public class ToDoListReq extends Req{

    public ToDoListReq(String url, String appCode){
        this.appCode = appCode;
        this.url = url;
        this.rspClass = ToDoListRsp.class;
    }

    public void setType(int type) {
        setParam("type", type);
    }

    public void setPageNo(int pageNo){
        setParam("pageNo", pageNo);
    }

    public void setPageSize(int pageSize){
        setParam("pageSize", pageSize);
    }


}
