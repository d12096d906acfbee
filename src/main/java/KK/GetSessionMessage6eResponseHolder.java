/*
 * Wraps one GetSessionMessage6eResponse so a callee can hand it back through a parameter.
 */
package KK;

public final class GetSessionMessage6eResponseHolder extends Ice.Holder<GetSessionMessage6eResponse>
{
    public GetSessionMessage6eResponseHolder()
    {
    }

    public GetSessionMessage6eResponseHolder(GetSessionMessage6eResponse value)
    {
        super(value);
    }
}
