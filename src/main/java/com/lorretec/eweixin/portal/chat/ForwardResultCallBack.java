package com.lorretec.eweixin.portal.chat;

/**
 * Receives the outcome of a forward; fallType tells single forwarding from merged forwarding.
 */
public interface ForwardResultCallBack {
    /**
     * 转发结果回调
     * @param fallType 0为单条消息转发，1为多条消息合并转发
     * @param targetsVStr 本次转发对象的不完整名称，多个用英文逗号分隔开
     */
    public void onForwardResult(int fallType,String targetsVStr);
}
