/*
 * Wraps one ReadSmsMessageResponse so an Ice operation can return it through a parameter.
 */
package KK;

public final class ReadSmsMessageResponseHolder extends Ice.Holder<ReadSmsMessageResponse>
{
    public ReadSmsMessageResponseHolder()
    {
    }

    public ReadSmsMessageResponseHolder(ReadSmsMessageResponse value)
    {
        super(value);
    }
}
