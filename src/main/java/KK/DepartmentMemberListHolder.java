/*
 * Wraps a DepartmentMember array in the Holder's value so an operation can return the whole list
 * as an out parameter.
 */
package KK;

import Ice.Holder;

final public class DepartmentMemberListHolder extends Holder<DepartmentMember[]>
{
    public
    DepartmentMemberListHolder()
    {
    }

    public
    DepartmentMemberListHolder(DepartmentMember[] value)
    {
        super(value);
    }
}
