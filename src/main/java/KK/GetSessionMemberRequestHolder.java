/*
 * Wraps one GetSessionMemberRequest so a callee can hand it back through a parameter.
 */
package KK;

public final class GetSessionMemberRequestHolder extends Ice.Holder<GetSessionMemberRequest>
{
    public GetSessionMemberRequestHolder()
    {
    }

    public GetSessionMemberRequestHolder(GetSessionMemberRequest value)
    {
        super(value);
    }
}
