/*
 * Mutable Ice.Holder box for one CorpUrl, created empty or around a value.
 */
package KK;

public final class CorpUrlHolder extends Ice.Holder<CorpUrl>
{
    public CorpUrlHolder()
    {
    }

    public CorpUrlHolder(CorpUrl value)
    {
        super(value);
    }
}
