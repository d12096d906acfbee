/*
 * Wraps one SendServiceMessageResponse in the value field of Ice.Holder, so it can be passed out
 * of an operation.
 */
package KK;

public final class SendServiceMessageResponseHolder extends Ice.Holder<SendServiceMessageResponse>
{
    public
    SendServiceMessageResponseHolder()
    {
    }

    public
    SendServiceMessageResponseHolder(SendServiceMessageResponse value)
    {
        super(value);
    }
}
