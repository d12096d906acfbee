/*
 * Wraps a GroupInfo6 array in an Ice.Holder for use as an out parameter.
 */
package KK;




public final class GroupInfo6ListHolder extends Ice.Holder<KK.GroupInfo6[]>
{
    public GroupInfo6ListHolder()
    {
    }
    
    public GroupInfo6ListHolder(KK.GroupInfo6[] value)
    {
        super(value);
    }
}
