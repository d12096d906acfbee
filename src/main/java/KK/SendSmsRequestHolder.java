/*
 * Wraps one SendSmsRequest in the value field of Ice.Holder, for use as an out parameter.
 */
package KK;

public final class SendSmsRequestHolder extends Ice.Holder<SendSmsRequest>
{
    public
    SendSmsRequestHolder()
    {
    }

    public
    SendSmsRequestHolder(SendSmsRequest value)
    {
        super(value);
    }
}
