package KK;

/**
 * Holder for passing an UpRes6Request as an out parameter.
 */
public final class UpRes6RequestHolder extends Ice.Holder<UpRes6Request>
{
    public UpRes6RequestHolder()
    {
    }

    public UpRes6RequestHolder(UpRes6Request value)
    {
        super(value);
    }
}
