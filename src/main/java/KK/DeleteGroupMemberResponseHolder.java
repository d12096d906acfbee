/*
 * Wraps one DeleteGroupMemberResponse in the inherited value field so an operation can return it
 * as an out-parameter.
 */
package KK;

/**
 * Mutable holder for a DeleteGroupMemberResponse value.
 **/
public final class DeleteGroupMemberResponseHolder extends Ice.Holder<DeleteGroupMemberResponse>
{
    public
    DeleteGroupMemberResponseHolder()
    {
    }

    public
    DeleteGroupMemberResponseHolder(DeleteGroupMemberResponse value)
    {
        this.value = value;
    }
}
