package KK;

/**
 * Holds one DelContactResponse in Ice.Holder's value field, for use as an out parameter.
 */
public final class DelContactResponseHolder extends Ice.Holder<DelContactResponse>
{
    public DelContactResponseHolder()
    {
    }

    public DelContactResponseHolder(DelContactResponse value)
    {
        super(value);
    }
}
