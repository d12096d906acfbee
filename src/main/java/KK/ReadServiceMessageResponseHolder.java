/*
 * Wraps one ReadServiceMessageResponse so an Ice operation can hand it back through a parameter.
 */
package KK;

public final class ReadServiceMessageResponseHolder extends Ice.Holder<ReadServiceMessageResponse>
{
    public ReadServiceMessageResponseHolder()
    {
    }

    public ReadServiceMessageResponseHolder(ReadServiceMessageResponse value)
    {
        super(value);
    }
}
