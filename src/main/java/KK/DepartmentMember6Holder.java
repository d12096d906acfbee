/*
 * Wraps one DepartmentMember6 in the Holder's value so an operation can return it as an out
 * parameter.
 */
package KK;

import Ice.Holder;

final public class DepartmentMember6Holder extends Holder<DepartmentMember6>
{
    public
    DepartmentMember6Holder()
    {
    }

    public
    DepartmentMember6Holder(DepartmentMember6 value)
    {
        super(value);
    }
}
