/*
 * Wraps one DepartmentSummary6 in the Holder's value so an operation can return it as an out
 * parameter.
 */
package KK;

import Ice.Holder;

final public class DepartmentSummary6Holder extends Holder<DepartmentSummary6>
{
    public
    DepartmentSummary6Holder()
    {
    }

    public
    DepartmentSummary6Holder(DepartmentSummary6 value)
    {
        super(value);
    }
}
