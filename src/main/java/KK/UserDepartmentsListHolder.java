/*
 * Ice.Holder wrapper that lets a UserDepartments array be returned through a parameter.
 */
package KK;

public final class UserDepartmentsListHolder extends Ice.Holder<UserDepartments[]>
{
    public
    UserDepartmentsListHolder()
    {
    }

    public
    UserDepartmentsListHolder(UserDepartments[] value)
    {
        super(value);
    }
}
