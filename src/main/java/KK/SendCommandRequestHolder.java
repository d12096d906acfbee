/*
 * Holds a SendCommandRequest in an Ice Holder so it can be passed as an out parameter.
 */
package KK;

import Ice.Holder;

/**
 *
 * 客户端透传指令请求
 * 
 * 
 **/
public final class SendCommandRequestHolder extends Holder<SendCommandRequest>
{
    public SendCommandRequestHolder()
    {
    }

    public SendCommandRequestHolder(SendCommandRequest __v)
    {
        super(__v);
    }
}
