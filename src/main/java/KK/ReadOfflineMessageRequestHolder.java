/*
 * Wraps one ReadOfflineMessageRequest so an Ice operation can pass it back through a parameter.
 */
package KK;

public final class ReadOfflineMessageRequestHolder extends Ice.Holder<ReadOfflineMessageRequest>
{
    public ReadOfflineMessageRequestHolder()
    {
    }

    public ReadOfflineMessageRequestHolder(ReadOfflineMessageRequest value)
    {
        super(value);
    }
}
