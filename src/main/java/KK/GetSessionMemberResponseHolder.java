/*
 * Wraps one GetSessionMemberResponse so a callee can hand it back through a parameter.
 */
package KK;

public final class GetSessionMemberResponseHolder extends Ice.Holder<GetSessionMemberResponse>
{
    public GetSessionMemberResponseHolder()
    {
    }

    public GetSessionMemberResponseHolder(GetSessionMemberResponse value)
    {
        super(value);
    }
}
