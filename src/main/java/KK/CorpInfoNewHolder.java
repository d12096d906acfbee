/*
 * Mutable Ice.Holder box for one CorpInfoNew, created empty or around a value.
 */
package KK;

public final class CorpInfoNewHolder extends Ice.Holder<CorpInfoNew>
{
    public CorpInfoNewHolder()
    {
    }

    public CorpInfoNewHolder(CorpInfoNew value)
    {
        super(value);
    }
}
