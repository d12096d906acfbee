/*
 * Mutable Ice.Holder box for one CorpConfig, created empty or around a value.
 */
package KK;

public final class CorpConfigHolder extends Ice.Holder<CorpConfig>
{
    public CorpConfigHolder()
    {
    }

    public CorpConfigHolder(CorpConfig value)
    {
        super(value);
    }
}
