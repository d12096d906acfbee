/*
 * Mutable out-parameter box that holds an array of GroupUser6 values for Ice calls.
 */
package KK;

public final class GroupUserListHolder extends Ice.Holder<GroupUser6[]>
{
    public GroupUserListHolder()
    {
    }

    public GroupUserListHolder(GroupUser6[] __v)
    {
        super(__v);
    }
}
