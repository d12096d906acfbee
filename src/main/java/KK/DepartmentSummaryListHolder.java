/*
 * Wraps a DepartmentSummary array in the Holder's value so an operation can return the whole list
 * as an out parameter.
 */
package KK;

import Ice.Holder;

final public class DepartmentSummaryListHolder extends Holder<DepartmentSummary[]>
{
    public
    DepartmentSummaryListHolder()
    {
    }

    public
    DepartmentSummaryListHolder(DepartmentSummary[] value)
    {
        super(value);
    }
}
