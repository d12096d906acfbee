/*
 * Wraps one ReadGroupMessageRequest so an Ice operation can return it through a parameter.
 */
package KK;

public final class ReadGroupMessageRequestHolder extends Ice.Holder<ReadGroupMessageRequest>
{
    public ReadGroupMessageRequestHolder()
    {
    }

    public ReadGroupMessageRequestHolder(ReadGroupMessageRequest value)
    {
        super(value);
    }
}
