/*
 * Mutable Ice holder box for one CancelMessageResponse, created empty or with a value.
 */
package KK;

public final class CancelMessageResponseHolder extends Ice.Holder<CancelMessageResponse>
{
    public CancelMessageResponseHolder()
    {
    }

    public CancelMessageResponseHolder(CancelMessageResponse value)
    {
        super(value);
    }
}
