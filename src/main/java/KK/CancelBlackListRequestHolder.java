/*
 * Mutable Ice holder box for one CancelBlackListRequest, created empty or with a value.
 */
package KK;

public final class CancelBlackListRequestHolder extends Ice.Holder<CancelBlackListRequest>
{
    public CancelBlackListRequestHolder()
    {
    }

    public CancelBlackListRequestHolder(CancelBlackListRequest value)
    {
        super(value);
    }
}
