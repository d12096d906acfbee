/*
 * Wraps one ReadGroupMessageResponse so an Ice operation can hand it back through a parameter.
 */
package KK;

public final class ReadGroupMessageResponseHolder extends Ice.Holder<ReadGroupMessageResponse>
{
    public ReadGroupMessageResponseHolder()
    {
    }

    public ReadGroupMessageResponseHolder(ReadGroupMessageResponse value)
    {
        super(value);
    }
}
