/*
 * Ice.Holder for an AddUserActionLogResponse, letting an operation hand that value back through an
 * out parameter.
 */
package KK;

public final class AddUserActionLogResponseHolder extends Ice.Holder<AddUserActionLogResponse>
{
    public AddUserActionLogResponseHolder()
    {
    }

    public AddUserActionLogResponseHolder(AddUserActionLogResponse value)
    {
        super(value);
    }
}
