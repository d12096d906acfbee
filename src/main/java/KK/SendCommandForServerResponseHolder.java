/*
 * Wraps a SendCommandForServerResponse in an Ice Holder so an operation can hand it back through
 * an out parameter.
 */
package KK;

import Ice.Holder;

/**
 *
 * 服务器间透传的返回消息
 * 
 * 
 **/
public final class SendCommandForServerResponseHolder extends Holder<SendCommandForServerResponse>
{
    public SendCommandForServerResponseHolder()
    {
    }

    public SendCommandForServerResponseHolder(SendCommandForServerResponse __v)
    {
        super(__v);
    }
}
