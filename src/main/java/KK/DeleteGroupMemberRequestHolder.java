/*
 * Wraps one DeleteGroupMemberRequest in the inherited value field so an operation can return it as
 * an out-parameter.
 */
package KK;

/**
 * Mutable holder for a DeleteGroupMemberRequest value.
 **/
public final class DeleteGroupMemberRequestHolder extends Ice.Holder<DeleteGroupMemberRequest>
{
    public
    DeleteGroupMemberRequestHolder()
    {
    }

    public
    DeleteGroupMemberRequestHolder(DeleteGroupMemberRequest value)
    {
        this.value = value;
    }
}
