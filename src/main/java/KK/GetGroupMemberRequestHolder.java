/*
 * Wraps one GetGroupMemberRequest so an Ice call can return it as an out-parameter.
 */
package KK;

public final class GetGroupMemberRequestHolder extends Ice.Holder<GetGroupMemberRequest>
{
    public GetGroupMemberRequestHolder()
    {
    }

    public GetGroupMemberRequestHolder(GetGroupMemberRequest value)
    {
        super(value);
    }
}
