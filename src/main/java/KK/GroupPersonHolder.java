/*
 * Wraps one GroupPerson in an Ice.Holder for use as an out parameter.
 */
package KK;




public final class GroupPersonHolder extends Ice.Holder<KK.GroupPerson>
{
    public GroupPersonHolder()
    {
    }
    
    public GroupPersonHolder(KK.GroupPerson value)
    {
        super(value);
    }
}
