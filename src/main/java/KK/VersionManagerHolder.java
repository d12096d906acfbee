/*
 * Holds a VersionManager servant as an out-value, set directly or later through patch once an
 * object has been decoded.
 */
package KK;

public final class VersionManagerHolder extends Ice.ObjectHolderBase<VersionManager>
{
    public VersionManagerHolder()
    {
    }

    public VersionManagerHolder(VersionManager value)
    {
        this.value = value;
    }

    @Override
    public void patch(Ice.Object v)
    {
        // Accepts null or a VersionManager; anything else is rejected with an error that names
        // type().
        if(v == null || v instanceof VersionManager)
        {
            value = (VersionManager)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    @Override
    public String type()
    {
        return _VersionManagerDisp.ice_staticId();
    }
}
