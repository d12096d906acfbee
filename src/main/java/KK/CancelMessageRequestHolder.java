/*
 * Mutable Ice holder box for one CancelMessageRequest, created empty or with a value.
 */
package KK;

public final class CancelMessageRequestHolder extends Ice.Holder<CancelMessageRequest>
{
    public CancelMessageRequestHolder()
    {
    }

    public CancelMessageRequestHolder(CancelMessageRequest value)
    {
        super(value);
    }
}
