/*
 * Mutable Ice holder box for one CancelKanRequest, created empty or with a value.
 */
package KK;

public final class CancelKanRequestHolder extends Ice.Holder<CancelKanRequest>
{
    public CancelKanRequestHolder()
    {
    }

    public CancelKanRequestHolder(CancelKanRequest value)
    {
        super(value);
    }
}
