/*
 * Holds an AppManager reference that Ice sets through patch once an incoming object is decoded.
 */
package KK;

public final class AppManagerHolder extends Ice.ObjectHolderBase<AppManager>
{
    public
    AppManagerHolder()
    {
    }

    public
    AppManagerHolder(AppManager value)
    {
        this.value = value;
    }

    @Override
    public void
    patch(Ice.Object v)
    {
        // Null is accepted; any other object that is not an AppManager goes to throwUOE with the
        // type id from type().
        if(v == null || v instanceof AppManager)
        {
            value = (AppManager)v;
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
        return _AppManagerDisp.ice_staticId();
    }
}
