/*
 * Wraps one ReadSmsMessageRequest so an Ice operation can return it through a parameter.
 */
package KK;

public final class ReadSmsMessageRequestHolder extends Ice.Holder<ReadSmsMessageRequest>
{
    public ReadSmsMessageRequestHolder()
    {
    }

    public ReadSmsMessageRequestHolder(ReadSmsMessageRequest value)
    {
        super(value);
    }
}
