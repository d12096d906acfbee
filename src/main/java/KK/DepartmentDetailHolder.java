/*
 * Carries one DepartmentDetail in Ice.Holder's value field so it can be returned through an out
 * parameter.
 */
package KK;

public final class DepartmentDetailHolder extends Ice.Holder<DepartmentDetail>
{
    public DepartmentDetailHolder()
    {
    }

    public DepartmentDetailHolder(DepartmentDetail value)
    {
        super(value);
    }
}
