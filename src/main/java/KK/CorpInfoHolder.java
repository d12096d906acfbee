/*
 * Mutable Ice.Holder box for one CorpInfo, created empty or around a value.
 */
package KK;

public final class CorpInfoHolder extends Ice.Holder<CorpInfo>
{
    public CorpInfoHolder()
    {
    }

    public CorpInfoHolder(CorpInfo value)
    {
        super(value);
    }
}
