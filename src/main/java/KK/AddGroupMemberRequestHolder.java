/*
 * Holds an AddGroupMemberRequest that an Ice call can fill as an out-parameter.
 */
package KK;

public final class AddGroupMemberRequestHolder extends Ice.Holder<AddGroupMemberRequest>
{
    public
    AddGroupMemberRequestHolder()
    {
    }

    public
    AddGroupMemberRequestHolder(AddGroupMemberRequest value)
    {
        super(value);
    }
}
