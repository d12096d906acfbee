/*
 * Wraps one GetAppListResponse6 in an Ice.Holder, optionally set through the constructor.
 */
package KK;

public final class GetAppListResponse6Holder extends Ice.Holder<GetAppListResponse6>
{
    public GetAppListResponse6Holder()
    {
    }

    public GetAppListResponse6Holder(GetAppListResponse6 value)
    {
        super(value);
    }
}
