/*
 * Wraps one SetApnsTokenRequest so an Ice operation can return it through an out parameter.
 */
package KK;

public final class SetApnsTokenRequestHolder extends Ice.Holder<SetApnsTokenRequest>
{
    public SetApnsTokenRequestHolder()
    {
    }

    public SetApnsTokenRequestHolder(SetApnsTokenRequest value)
    {
        super(value);
    }
}
