/*
 * Wraps one GroupUser6 in an Ice.Holder for use as an out parameter.
 */
package KK;




public final class GroupUser6Holder extends Ice.Holder<KK.GroupUser6>
{
    public GroupUser6Holder()
    {
    }
    
    public GroupUser6Holder(KK.GroupUser6 value)
    {
        super(value);
    }
}
