/*
 * Holds an AddGroupMemberResponse that an Ice call can fill as an out-parameter.
 */
package KK;

public final class AddGroupMemberResponseHolder extends Ice.Holder<AddGroupMemberResponse>
{
    public
    AddGroupMemberResponseHolder()
    {
    }

    public
    AddGroupMemberResponseHolder(AddGroupMemberResponse value)
    {
        super(value);
    }
}
