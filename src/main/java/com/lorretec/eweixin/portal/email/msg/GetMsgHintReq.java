/*
 * Asks the userMgr service for stored alert-message settings, narrowed by a type from
 * SetMsgHintReq.Type and a key.
 */
package com.lorretec.eweixin.portal.email.msg;

//获取消息栏设置
public class GetMsgHintReq  extends MailModuleReq {
    public GetMsgHintReq(){
        super.url = "/userMgr/getAlertMsgFlag";
        super.rspClass = GetMsgHintRsp.class;
    }

    public void setType(SetMsgHintReq.Type type){
        // The enum is sent by its constant name, e.g. GROUPCHAT becomes "GROUPCHAT".
        super.setParam("type",type.name());
    }

    public void setKey(String key){
        super.setParam("key",key);
    }
}
