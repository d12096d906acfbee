/*
 * Builds a request that saves alert-message settings on the userMgr service for a category type
 * and key.
 */
package com.lorretec.eweixin.portal.email.msg;

public class SetMsgHintReq extends MailModuleReq {

    public enum Type{
        ALL,PLUGIN,GROUPCHAT,PUBSRV
    }

    public SetMsgHintReq(){
        super.url = "/userMgr/setAlertMsgFlag";
        super.rspClass = SetMsgHintRsp.class;
    }

    public void setType(Type type){
        super.setParam("type",type.name());
    }

    public void setKey(String key){
        super.setParam("key",key);
    }

    public void setIsOn(boolean isOn){
        // setIsOn and setHintNumber both write "alert", so whichever is called last decides the
        // value.
        super.setParam("alert",isOn?1:0);
    }

    /**
     * Sends three separate integer parameters: alert, alert_sound and alert_shake.
     */
    public void setHintNumber(int alert,int alertSound,int alertShake){
        super.setParam("alert",alert);
        super.setParam("alert_sound",alertSound);
        super.setParam("alert_shake",alertShake);
    }

}
