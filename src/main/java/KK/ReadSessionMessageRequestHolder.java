/*
 * Wraps one ReadSessionMessageRequest so an Ice operation can hand it back through a parameter.
 */
package KK;

public final class ReadSessionMessageRequestHolder extends Ice.Holder<ReadSessionMessageRequest>
{
    public ReadSessionMessageRequestHolder()
    {
    }

    public ReadSessionMessageRequestHolder(ReadSessionMessageRequest value)
    {
        super(value);
    }
}
