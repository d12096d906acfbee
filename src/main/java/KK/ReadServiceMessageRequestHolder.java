/*
 * Wraps one ReadServiceMessageRequest so an Ice operation can hand it back through a parameter.
 */
package KK;

public final class ReadServiceMessageRequestHolder extends Ice.Holder<ReadServiceMessageRequest>
{
    public ReadServiceMessageRequestHolder()
    {
    }

    public ReadServiceMessageRequestHolder(ReadServiceMessageRequest value)
    {
        super(value);
    }
}
