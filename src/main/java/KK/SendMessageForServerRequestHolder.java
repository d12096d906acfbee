/*
 * Wraps one SendMessageForServerRequest in the value field of Ice.Holder, so it can be returned
 * through an out parameter.
 */
package KK;

public final class SendMessageForServerRequestHolder extends Ice.Holder<SendMessageForServerRequest>
{
    public
    SendMessageForServerRequestHolder()
    {
    }

    public
    SendMessageForServerRequestHolder(SendMessageForServerRequest value)
    {
        super(value);
    }
}
