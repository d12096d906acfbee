/*
 * Request that fetches the memo name set for a target user from memo/get.ajax, passing the given
 * ID as targetId.
 */
package com.lorretec.eweixin.portal.contact;

import com.lorretec.eweixin.portal.messageStack.Req;

public class GetNickNameReq extends Req{
    public GetNickNameReq()
    {
        url = "memo/get.ajax";
        rspClass = GetNickNameRsp.class;
    }
    public void setTargetId(int longin_name){
        setParam("targetId",longin_name);
    }
}
