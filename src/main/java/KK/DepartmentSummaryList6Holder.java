/*
 * Wraps a DepartmentSummary6 array in the Holder's value so an operation can return the whole list
 * as an out parameter.
 */
package KK;

import Ice.Holder;

final public class DepartmentSummaryList6Holder extends Holder<DepartmentSummary6[]>
{
    public
    DepartmentSummaryList6Holder()
    {
    }

    public
    DepartmentSummaryList6Holder(DepartmentSummary6[] value)
    {
        super(value);
    }
}
