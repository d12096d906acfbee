/*
 * Wraps one GetSessionMessage6eRequest so a callee can hand it back through a parameter.
 */
package KK;

public final class GetSessionMessage6eRequestHolder extends Ice.Holder<GetSessionMessage6eRequest>
{
    public GetSessionMessage6eRequestHolder()
    {
    }

    public GetSessionMessage6eRequestHolder(GetSessionMessage6eRequest value)
    {
        super(value);
    }
}
