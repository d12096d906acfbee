/*
 * Wraps one SendMessageForServerResponse in the value field of Ice.Holder, so it can be returned
 * through an out parameter.
 */
package KK;

public final class SendMessageForServerResponseHolder extends Ice.Holder<SendMessageForServerResponse>
{
    public
    SendMessageForServerResponseHolder()
    {
    }

    public
    SendMessageForServerResponseHolder(SendMessageForServerResponse value)
    {
        super(value);
    }
}
