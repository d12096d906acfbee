/*
 * Wraps one ReadSessionMessageResponse so an Ice operation can hand it back through a parameter.
 */
package KK;

public final class ReadSessionMessageResponseHolder extends Ice.Holder<ReadSessionMessageResponse>
{
    public ReadSessionMessageResponseHolder()
    {
    }

    public ReadSessionMessageResponseHolder(ReadSessionMessageResponse value)
    {
        super(value);
    }
}
