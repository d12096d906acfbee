/*
 * Holds a SendGroupMsg6eRequest in an Ice Holder so it can be filled in as an out parameter.
 */
package KK;

import Ice.Holder;

/**
 *
 * 发送消息请求
 * 
 * 
 **/
public final class SendGroupMsg6eRequestHolder extends Holder<SendGroupMsg6eRequest>
{
    public SendGroupMsg6eRequestHolder()
    {
    }

    public SendGroupMsg6eRequestHolder(SendGroupMsg6eRequest __v)
    {
        super(__v);
    }
}
