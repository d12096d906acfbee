/*
 * Carries a DepartmentDetail6 array in Ice.Holder's value field for use as an out parameter.
 */
package KK;

public final class DepartmentDetailList6Holder extends Ice.Holder<KK.DepartmentDetail6[]>
{
    public DepartmentDetailList6Holder()
    {
    }

    public DepartmentDetailList6Holder(KK.DepartmentDetail6[] value)
    {
        super(value);
    }
}
