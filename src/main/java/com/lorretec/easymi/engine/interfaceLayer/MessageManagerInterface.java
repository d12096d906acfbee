package com.lorretec.easymi.engine.interfaceLayer;

import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.eweixin.portal.messageStack.Req;

import java.util.Map;

/**
 * The two overloads differ only in how the message type is given: an enum or a free business-type
 * string.
 */
public interface MessageManagerInterface {
    /**
     * 发送消息给指定的用户
     *
     * @param receiverO2OId 接收者O2OID
     * @param message       消息内容
     * @param title         标题
     * @param type          消息类型
     * @return
     */
    SendMessageResp sendMessage(String receiverO2OId, byte[] message,
                                String title, Req.MSG_TYPE type, Map<String, String> extParams);

    /**
     * 发送消息给指定的用户
     *
     * @param receiverO2OId 接收者O2OID
     * @param message       消息内容
     * @param title         标题
     * @param busiType      消息类型
     * @return
     */
    SendMessageResp sendMessage(String receiverO2OId, byte[] message,
                                String title, String busiType, Map<String, String> extParams);
}
