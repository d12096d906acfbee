package KK;

/**
 * Holds one DelContactRequest in Ice.Holder's value field, for use as an out parameter.
 */
public final class DelContactRequestHolder extends Ice.Holder<DelContactRequest>
{
    public DelContactRequestHolder()
    {
    }

    public DelContactRequestHolder(DelContactRequest value)
    {
        super(value);
    }
}
