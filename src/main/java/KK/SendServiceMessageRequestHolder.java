/*
 * Wraps one SendServiceMessageRequest in the value field of Ice.Holder, so it can be passed out of
 * an operation.
 */
package KK;

public final class SendServiceMessageRequestHolder extends Ice.Holder<SendServiceMessageRequest>
{
    public
    SendServiceMessageRequestHolder()
    {
    }

    public
    SendServiceMessageRequestHolder(SendServiceMessageRequest value)
    {
        super(value);
    }
}
