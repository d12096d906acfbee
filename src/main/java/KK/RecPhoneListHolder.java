/*
 * Ice holder that wraps a single String array value.
 */
package KK;

public final class RecPhoneListHolder extends Ice.Holder<String[]>
{
    public RecPhoneListHolder()
    {
    }

    public RecPhoneListHolder(String[] value)
    {
        super(value);
    }
}
