/*
 * Wraps a GroupMember array in an Ice.Holder for use as an out parameter.
 */
package KK;




public final class GroupMemberListHolder extends Ice.Holder<KK.GroupMember[]>
{
    public GroupMemberListHolder()
    {
    }
    
    public GroupMemberListHolder(KK.GroupMember[] value)
    {
        super(value);
    }
}
