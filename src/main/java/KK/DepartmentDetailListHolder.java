/*
 * Carries a DepartmentDetail array in Ice.Holder's value field for use as an out parameter.
 */
package KK;

public final class DepartmentDetailListHolder extends Ice.Holder<KK.DepartmentDetail[]>
{
    public DepartmentDetailListHolder()
    {
    }

    public DepartmentDetailListHolder(KK.DepartmentDetail[] value)
    {
        super(value);
    }
}
