/*
 * Wraps one GetAppListResponse in an Ice.Holder, optionally set through the constructor.
 */
package KK;

public final class GetAppListResponseHolder extends Ice.Holder<GetAppListResponse>
{
    public GetAppListResponseHolder()
    {
    }

    public GetAppListResponseHolder(GetAppListResponse value)
    {
        super(value);
    }
}
