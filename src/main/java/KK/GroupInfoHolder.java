/*
 * Wraps one GroupInfo in an Ice.Holder for use as an out parameter.
 */
package KK;




public final class GroupInfoHolder extends Ice.Holder<KK.GroupInfo>
{
    public GroupInfoHolder()
    {
    }
    
    public GroupInfoHolder(KK.GroupInfo value)
    {
        super(value);
    }
}
