/*
 * Wraps a GetUserDepartmentResponse in an Ice.Holder so a call can pass it back through a
 * parameter.
 */
package KK;

public final class GetUserDepartmentResponseHolder extends Ice.Holder<GetUserDepartmentResponse>
{
    public
    GetUserDepartmentResponseHolder()
    {
    }

    public
    GetUserDepartmentResponseHolder(GetUserDepartmentResponse value)
    {
        super(value);
    }
}
