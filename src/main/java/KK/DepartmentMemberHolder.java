/*
 * Wraps one DepartmentMember in the Holder's value so an operation can return it as an out
 * parameter.
 */
package KK;

import Ice.Holder;

final public class DepartmentMemberHolder extends Holder<DepartmentMember>
{
    public
    DepartmentMemberHolder()
    {
    }

    public
    DepartmentMemberHolder(DepartmentMember value)
    {
        super(value);
    }
}
