/*
 * Wraps one DepartmentSummary in the Holder's value so an operation can return it as an out
 * parameter.
 */
package KK;

import Ice.Holder;

final public class DepartmentSummaryHolder extends Holder<DepartmentSummary>
{
    public
    DepartmentSummaryHolder()
    {
    }

    public
    DepartmentSummaryHolder(DepartmentSummary value)
    {
        super(value);
    }
}
