/*
 * Holds a SendGroupMsgResponse in an Ice Holder so a callee can fill it in as an out parameter.
 */
package KK;

import Ice.Holder;

/**
 *
 * 发送消息回应
 * 
 * 
 **/
public final class SendGroupMsgResponseHolder extends Holder<SendGroupMsgResponse>
{
    public SendGroupMsgResponseHolder()
    {
    }

    public SendGroupMsgResponseHolder(SendGroupMsgResponse __v)
    {
        super(__v);
    }
}
