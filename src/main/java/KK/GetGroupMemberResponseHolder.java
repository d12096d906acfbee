/*
 * Wraps one GetGroupMemberResponse so an Ice call can return it as an out-parameter.
 */
package KK;

public final class GetGroupMemberResponseHolder extends Ice.Holder<GetGroupMemberResponse>
{
    public GetGroupMemberResponseHolder()
    {
    }

    public GetGroupMemberResponseHolder(GetGroupMemberResponse value)
    {
        super(value);
    }
}
