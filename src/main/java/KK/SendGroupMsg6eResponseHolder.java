/*
 * Holds a SendGroupMsg6eResponse in an Ice Holder so a callee can return it through an out
 * parameter.
 */
package KK;

import Ice.Holder;

/**
 *
 * 发送消息回应
 * 
 * 
 **/
public final class SendGroupMsg6eResponseHolder extends Holder<SendGroupMsg6eResponse>
{
    public SendGroupMsg6eResponseHolder()
    {
    }

    public SendGroupMsg6eResponseHolder(SendGroupMsg6eResponse __v)
    {
        super(__v);
    }
}
