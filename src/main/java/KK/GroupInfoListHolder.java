/*
 * Wraps a GroupInfo array in an Ice.Holder for use as an out parameter.
 */
package KK;




public final class GroupInfoListHolder extends Ice.Holder<KK.GroupInfo[]>
{
    public GroupInfoListHolder()
    {
    }
    
    public GroupInfoListHolder(KK.GroupInfo[] value)
    {
        super(value);
    }
}
