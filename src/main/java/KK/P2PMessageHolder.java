/*
 * Holds a P2PMessage reference that Ice fills in later through patch, once the unmarshalled object
 * is known.
 */
package KK;

public final class P2PMessageHolder extends Ice.ObjectHolderBase<P2PMessage>
{
    public P2PMessageHolder()
    {
    }
    
    public P2PMessageHolder(P2PMessage value)
    {
        this.value = value;
    }
    
    @Override
    public void patch(Ice.Object v)
    {
        // Null counts as a valid value; any other type is rejected, naming the type that type()
        // expects.
        if(v == null || v instanceof P2PMessage)
        {
            value = (P2PMessage)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }
    
    @Override
    public String type()
    {
        return _P2PMessageDisp.ice_staticId();
    }
}
