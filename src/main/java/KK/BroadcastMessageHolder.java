/*
 * Holds a BroadcastMessage reference that Ice fills in through patch after unmarshalling, and
 * accepts the object only if it has that type.
 */
package KK;

public final class BroadcastMessageHolder extends Ice.ObjectHolderBase<BroadcastMessage>
{
    public
    BroadcastMessageHolder()
    {
    }

    public
    BroadcastMessageHolder(BroadcastMessage value)
    {
        this.value = value;
    }

    @Override
    public void
    patch(Ice.Object v)
    {
        // A null object is accepted and clears the slot; any other type is reported through
        // throwUOE together with the expected type id.
        if(v == null || v instanceof BroadcastMessage)
        {
            value = (BroadcastMessage)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    @Override
    public String
    type()
    {
        return _BroadcastMessageDisp.ice_staticId();
    }
}
