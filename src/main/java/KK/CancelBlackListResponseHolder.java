/*
 * Mutable Ice holder box for one CancelBlackListResponse, created empty or with a value.
 */
package KK;

public final class CancelBlackListResponseHolder extends Ice.Holder<CancelBlackListResponse>
{
    public CancelBlackListResponseHolder()
    {
    }

    public CancelBlackListResponseHolder(CancelBlackListResponse value)
    {
        super(value);
    }
}
