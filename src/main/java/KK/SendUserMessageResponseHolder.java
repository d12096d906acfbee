/*
 * Wraps one SendUserMessageResponse so it can be returned through an Ice out-parameter.
 */
package KK;

import Ice.Holder;

/***
 * 
 * 发送用户消息应答报文Holder类
 *
 */
public final class SendUserMessageResponseHolder extends Holder<SendUserMessageResponse>
{
    public SendUserMessageResponseHolder()
    {
    }

    public SendUserMessageResponseHolder(SendUserMessageResponse value)
    {
        super(value);
    }
}
