/*
 * Wraps a GetUserDepartmentResponse6 in an Ice.Holder so a call can pass it back through a
 * parameter.
 */
package KK;

public final class GetUserDepartmentResponse6Holder extends Ice.Holder<GetUserDepartmentResponse6>
{
    public
    GetUserDepartmentResponse6Holder()
    {
    }

    public
    GetUserDepartmentResponse6Holder(GetUserDepartmentResponse6 value)
    {
        super(value);
    }
}
