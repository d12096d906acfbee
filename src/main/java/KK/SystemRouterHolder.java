/*
 * Holds a SystemRouter reference that the Ice stream fills in through patch once a class instance
 * has been decoded.
 */
package KK;

import Ice.ObjectHolderBase;

public final class SystemRouterHolder extends ObjectHolderBase<SystemRouter>
{
    public SystemRouterHolder()
    {
    }

    public SystemRouterHolder(SystemRouter value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof SystemRouter)
        {
            value = (SystemRouter)v;
        }
        else
        {
            // Any other type is refused with an exception naming the expected type id from type().
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String type()
    {
        return _SystemRouterDisp.ice_staticId();
    }
}
