package com.lorretec.easymi.portal.todo;

import com.lorretec.eweixin.portal.messageStack.Req;

public class ToDoNumReq extends Req {
    public ToDoNumReq(String url, String appCode){
        this.appCode = appCode;
        this.url = url;
        this.rspClass = ToDoNumRsp.class;
    }
}
