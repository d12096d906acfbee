/*
 * Wraps one GetAppListRequest6 in an Ice.Holder, optionally set through the constructor.
 */
package KK;

public final class GetAppListRequest6Holder extends Ice.Holder<GetAppListRequest6>
{
    public GetAppListRequest6Holder()
    {
    }

    public GetAppListRequest6Holder(GetAppListRequest6 value)
    {
        super(value);
    }
}
