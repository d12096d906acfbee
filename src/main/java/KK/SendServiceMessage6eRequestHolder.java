/*
 * Wraps one SendServiceMessage6eRequest in the value field of Ice.Holder, so it can be returned
 * through an out parameter.
 */
package KK;

public final class SendServiceMessage6eRequestHolder extends Ice.Holder<SendServiceMessage6eRequest>
{
    public
    SendServiceMessage6eRequestHolder()
    {
    }

    public
    SendServiceMessage6eRequestHolder(SendServiceMessage6eRequest value)
    {
        super(value);
    }
}
