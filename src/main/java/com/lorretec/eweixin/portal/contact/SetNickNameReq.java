/*
 * Request that sets the memo name for a target user through memo/set.ajax, sending targetId and
 * memo.
 */
package com.lorretec.eweixin.portal.contact;

import com.lorretec.eweixin.portal.messageStack.Req;

public class SetNickNameReq extends Req{
    public SetNickNameReq()
    {
        url = "memo/set.ajax";
        rspClass = SetNickNameRsp.class;
    }

    public void setParams(int targetId, String memo){
        setParam("targetId", targetId, true);
        setParam("memo", memo , true);
    }
}
