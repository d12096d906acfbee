/*
 * Wraps one SetApnsTokenResponse so an Ice operation can hand it back through an out parameter.
 */
package KK;

public final class SetApnsTokenResponseHolder extends Ice.Holder<SetApnsTokenResponse>
{
    public SetApnsTokenResponseHolder()
    {
    }

    public SetApnsTokenResponseHolder(SetApnsTokenResponse value)
    {
        super(value);
    }
}
