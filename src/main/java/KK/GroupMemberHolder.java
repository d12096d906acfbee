/*
 * Wraps one GroupMember in an Ice.Holder for use as an out parameter.
 */
package KK;




public final class GroupMemberHolder extends Ice.Holder<KK.GroupMember>
{
    public GroupMemberHolder()
    {
    }
    
    public GroupMemberHolder(KK.GroupMember value)
    {
        super(value);
    }
}
