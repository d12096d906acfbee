/*
 * Wraps a GetUserDepartmentRequest in an Ice.Holder so a call can pass it back through a
 * parameter.
 */
package KK;

public final class GetUserDepartmentRequestHolder extends Ice.Holder<GetUserDepartmentRequest>
{
    public
    GetUserDepartmentRequestHolder()
    {
    }

    public
    GetUserDepartmentRequestHolder(GetUserDepartmentRequest value)
    {
        super(value);
    }
}
