/*
 * Ice holder for a Kan object reference, filled in during unmarshalling through patch.
 */
package KK;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class KanHolder extends ObjectHolderBase<Kan>
{
    public KanHolder()
    {
    }

    public KanHolder(Kan value)
    {
        this.value = value;
    }

    @Override
    public void
    patch(Ice.Object v)
    {
        // Null or a Kan is stored; any other object raises an unexpected-object error naming the
        // type id that type() returns.
        if(v == null || v instanceof Kan)
        {
            value = (Kan)v;
        }
        else
        {
            Ex.throwUOE(type(), v);
        }
    }

    @Override
    public String
    type()
    {
        return _KanDisp.ice_staticId();
    }
}
