package KK;

/**
 * Out-parameter holder for a CorpConfig array.
 */
public final class CorpConfigListHolder extends Ice.Holder<CorpConfig[]>
{
    public CorpConfigListHolder()
    {
    }

    public CorpConfigListHolder(CorpConfig[] value)
    {
        super(value);
    }
}
