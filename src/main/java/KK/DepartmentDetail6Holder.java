/*
 * Carries one DepartmentDetail6 in Ice.Holder's value field so it can be returned through an out
 * parameter.
 */
package KK;

public final class DepartmentDetail6Holder extends Ice.Holder<DepartmentDetail6>
{
    public DepartmentDetail6Holder()
    {
    }

    public DepartmentDetail6Holder(DepartmentDetail6 value)
    {
        super(value);
    }
}
