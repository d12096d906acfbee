/*
 * Wraps a DepartmentMember6 array in the Holder's value so an operation can return the whole list
 * as an out parameter.
 */
package KK;

import Ice.Holder;

final public class DepartmentMemberList6Holder extends Holder<DepartmentMember6[]>
{
    public
    DepartmentMemberList6Holder()
    {
    }

    public
    DepartmentMemberList6Holder(DepartmentMember6[] value)
    {
        super(value);
    }
}
