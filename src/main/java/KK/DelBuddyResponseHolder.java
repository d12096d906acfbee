package KK;

/**
 * Holds one DelBuddyResponse in Ice.Holder's value field, for use as an out parameter.
 */
public final class DelBuddyResponseHolder extends Ice.Holder<DelBuddyResponse>
{
    public DelBuddyResponseHolder()
    {
    }

    public DelBuddyResponseHolder(DelBuddyResponse value)
    {
        super(value);
    }
}
