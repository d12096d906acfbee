package KK;

/**
 * Mutable holder for a DepartmentCategory value.
 **/
public final class DepartmentCategoryHolder extends Ice.Holder<DepartmentCategory>
{
    /**
     * Value stays null until assigned.
     */
    public
    DepartmentCategoryHolder()
    {
    }

    /**
     * Stores the reference as given, without copying.
     */
    public
    DepartmentCategoryHolder(DepartmentCategory value)
    {
        this.value = value;
    }
}
