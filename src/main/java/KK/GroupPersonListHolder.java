/*
 * Wraps a GroupPerson array in an Ice.Holder for use as an out parameter.
 */
package KK;




public final class GroupPersonListHolder extends Ice.Holder<KK.GroupPerson[]>
{
    public GroupPersonListHolder()
    {
    }
    
    public GroupPersonListHolder(KK.GroupPerson[] value)
    {
        super(value);
    }
}
