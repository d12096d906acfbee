/*
 * Holds a SendGroupMsgRequest in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

/**
 *
 * 发送消息请求
 * 
 * 
 **/
public final class SendGroupMsgRequestHolder extends Holder<SendGroupMsgRequest>
{
    public SendGroupMsgRequestHolder()
    {
    }

    public SendGroupMsgRequestHolder(SendGroupMsgRequest __v)
    {
        super(__v);
    }
}
