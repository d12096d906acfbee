/*
 * Wraps one SendUserMessageRequest in an Ice holder so it can be passed as an out-parameter.
 */
package KK;

import Ice.Holder;

/***
 * 
 * 发送用户消息请求报文Holder类
 *
 */
public final class SendUserMessageRequestHolder extends Holder<SendUserMessageRequest>
{
    public SendUserMessageRequestHolder()
    {
    }

    public SendUserMessageRequestHolder(SendUserMessageRequest value)
    {
        super(value);
    }
}
