/*
 * Holds a ResourceTransfer object that can be filled in later through patch once the stream
 * delivers it.
 */
package KK;

public final class ResourceTransferHolder extends Ice.ObjectHolderBase<ResourceTransfer>
{
    public
    ResourceTransferHolder()
    {
    }

    public
    ResourceTransferHolder(ResourceTransfer value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null and any ResourceTransfer are stored, while any other object type throws through
        // throwUOE, which is named with type().
        if(v == null || v instanceof ResourceTransfer)
        {
            value = (ResourceTransfer)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String
    type()
    {
        return _ResourceTransferDisp.ice_staticId();
    }
}
