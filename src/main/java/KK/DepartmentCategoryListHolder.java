/*
 * Carries a DepartmentCategory array in Ice.Holder's value field so an operation can return one
 * through an out parameter.
 */
package KK;

public final class DepartmentCategoryListHolder extends Ice.Holder<KK.DepartmentCategory[]>
{
    public DepartmentCategoryListHolder()
    {
    }

    public DepartmentCategoryListHolder(KK.DepartmentCategory[] value)
    {
        super(value);
    }
}
