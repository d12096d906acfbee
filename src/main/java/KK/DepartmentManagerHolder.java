/*
 * Ice holder for a DepartmentManager: the stream calls patch with the unmarshalled object, and the
 * holder keeps it only if it is null or a DepartmentManager.
 */
package KK;

public final class DepartmentManagerHolder extends Ice.ObjectHolderBase<DepartmentManager>
{
    public DepartmentManagerHolder()
    {
    }

    public DepartmentManagerHolder(DepartmentManager value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof DepartmentManager)
        {
            value = (DepartmentManager)v;
        }
        else
        {
            // Any other object type is reported through throwUOE, naming the type id that was
            // expected.
            IceInternal.Ex.throwUOE(type(), v);
        }
    }

    public String type()
    {
        // The expected type id comes from the dispatch class.
        return _DepartmentManagerDisp.ice_staticId();
    }
}
