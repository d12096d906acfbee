/*
 * Wraps one ReadOfflineMessageResponse so an Ice operation can pass it back through a parameter.
 */
package KK;

public final class ReadOfflineMessageResponseHolder extends Ice.Holder<ReadOfflineMessageResponse>
{
    public ReadOfflineMessageResponseHolder()
    {
    }

    public ReadOfflineMessageResponseHolder(ReadOfflineMessageResponse value)
    {
        super(value);
    }
}
