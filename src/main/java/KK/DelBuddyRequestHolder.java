package KK;

/**
 * Holds one DelBuddyRequest in Ice.Holder's value field, for use as an out parameter.
 */
public final class DelBuddyRequestHolder extends Ice.Holder<DelBuddyRequest>
{
    public DelBuddyRequestHolder()
    {
    }

    public DelBuddyRequestHolder(DelBuddyRequest value)
    {
        super(value);
    }
}
