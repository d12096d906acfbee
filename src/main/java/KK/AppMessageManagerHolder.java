/*
 * Receives an AppMessageManager read from a stream and checks its type before storing it.
 */
package KK;

public final class AppMessageManagerHolder extends Ice.ObjectHolderBase<AppMessageManager>
{
    public AppMessageManagerHolder()
    {
    }

    public AppMessageManagerHolder(AppMessageManager value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        // Null is accepted. Any other type fails through throwUOE, named by type().
        if(v == null || v instanceof AppMessageManager)
        {
            value = (AppMessageManager)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String type()
    {
        return _AppMessageManagerDisp.ice_staticId();
    }
}
