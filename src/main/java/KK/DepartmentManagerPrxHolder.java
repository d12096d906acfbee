/*
 * Mutable box for a DepartmentManagerPrx in a public value field, used for out parameters.
 */
package KK;

public final class DepartmentManagerPrxHolder
{
    public DepartmentManagerPrxHolder()
    {
    }

    public DepartmentManagerPrxHolder(DepartmentManagerPrx value)
    {
        this.value = value;
    }

    public DepartmentManagerPrx value;
}
