/*
 * Wraps one SendSmsResponse in an Ice holder, so a call can hand it back through an out-parameter.
 */
package KK;

import Ice.Holder;

/***
 * 
 * 发送短信应答报文Holder
 *
 */
public final class SendSmsResponseHolder extends Holder<SendSmsResponse>
{
    public SendSmsResponseHolder()
    {
    }

    public SendSmsResponseHolder(SendSmsResponse value)
    {
        super(value);
    }
}
