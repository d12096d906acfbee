/*
 * Wraps one GetServiceSessionListResponse in an Ice holder so it can be passed as an out
 * parameter.
 */
package KK;

public final class GetServiceSessionListResponseHolder extends Ice.Holder<GetServiceSessionListResponse>
{
    public GetServiceSessionListResponseHolder()
    {
    }

    public GetServiceSessionListResponseHolder(GetServiceSessionListResponse value)
    {
        super(value);
    }
}
