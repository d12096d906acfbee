/*
 * Wraps one GetSessionListResponse value so a callee can hand it back through a parameter.
 */
package KK;

public final class GetSessionListResponseHolder extends Ice.Holder<GetSessionListResponse>
{
    public GetSessionListResponseHolder()
    {
    }

    public GetSessionListResponseHolder(GetSessionListResponse value)
    {
        super(value);
    }
}
