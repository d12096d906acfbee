/*
 * Mutable Ice.Holder box for a CorpUrl array, created empty or around a value.
 */
package KK;

public final class CorpUrlListHolder extends Ice.Holder<CorpUrl[]>
{
    public CorpUrlListHolder()
    {
    }

    public CorpUrlListHolder(CorpUrl[] value)
    {
        super(value);
    }
}
