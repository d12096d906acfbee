/*
 * Wraps one SendServiceMessage6eResponse in the value field of Ice.Holder, so it can be returned
 * through an out parameter.
 */
package KK;

public final class SendServiceMessage6eResponseHolder extends Ice.Holder<SendServiceMessage6eResponse>
{
    public
    SendServiceMessage6eResponseHolder()
    {
    }

    public
    SendServiceMessage6eResponseHolder(SendServiceMessage6eResponse value)
    {
        super(value);
    }
}
