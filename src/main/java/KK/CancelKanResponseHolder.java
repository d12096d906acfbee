/*
 * Mutable Ice holder box for one CancelKanResponse, created empty or with a value.
 */
package KK;

public final class CancelKanResponseHolder extends Ice.Holder<CancelKanResponse>
{
    public CancelKanResponseHolder()
    {
    }

    public CancelKanResponseHolder(CancelKanResponse value)
    {
        super(value);
    }
}
