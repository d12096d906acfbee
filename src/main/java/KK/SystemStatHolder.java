/*
 * Holds a SystemStat reference that the Ice stream fills through patch after decoding a class
 * instance; null is accepted, and any other type raises an exception naming type().
 */
package KK;

import Ice.ObjectHolderBase;

public final class SystemStatHolder extends ObjectHolderBase<SystemStat>
{
    public SystemStatHolder()
    {
    }

    public SystemStatHolder(SystemStat value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof SystemStat)
        {
            value = (SystemStat)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String type()
    {
        return _SystemStatDisp.ice_staticId();
    }
}
