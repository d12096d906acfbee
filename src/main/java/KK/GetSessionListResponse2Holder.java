/*
 * Wraps one GetSessionListResponse2 value so a callee can hand it back through a parameter.
 */
package KK;

public final class GetSessionListResponse2Holder extends Ice.Holder<GetSessionListResponse2>
{
    public GetSessionListResponse2Holder()
    {
    }

    public GetSessionListResponse2Holder(GetSessionListResponse2 value)
    {
        super(value);
    }
}
