/*
 * Ice.Holder wrapper carrying one UserDepartments value through an out parameter.
 */
package KK;

public final class UserDepartmentsHolder extends Ice.Holder<UserDepartments>
{
    public
    UserDepartmentsHolder()
    {
    }

    public
    UserDepartmentsHolder(UserDepartments value)
    {
        super(value);
    }
}
