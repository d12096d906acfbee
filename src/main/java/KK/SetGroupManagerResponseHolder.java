/*
 * Wraps one SetGroupManagerResponse so an Ice operation can return it through an out parameter.
 */
package KK;

public final class SetGroupManagerResponseHolder extends Ice.Holder<SetGroupManagerResponse>
{
    public SetGroupManagerResponseHolder()
    {
    }

    public SetGroupManagerResponseHolder(SetGroupManagerResponse value)
    {
        super(value);
    }
}
