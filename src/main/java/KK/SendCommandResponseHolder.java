/*
 * Ice Holder for a SendCommandResponse, letting a callee set the value of an out parameter.
 */
package KK;

import Ice.Holder;

/**
 *
 * 客户端透传指令返回
 * 
 * 
 **/
public final class SendCommandResponseHolder extends Holder<SendCommandResponse>
{
    public SendCommandResponseHolder()
    {
    }

    public SendCommandResponseHolder(SendCommandResponse __v)
    {
        super(__v);
    }
}
