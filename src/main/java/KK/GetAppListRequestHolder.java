/*
 * Wraps one GetAppListRequest in an Ice.Holder, optionally set through the constructor.
 */
package KK;

public final class GetAppListRequestHolder extends Ice.Holder<GetAppListRequest>
{
    public GetAppListRequestHolder()
    {
    }

    public GetAppListRequestHolder(GetAppListRequest value)
    {
        super(value);
    }
}
