/*
 * Wraps an AddUserActionLogRequest in an Ice.Holder so an operation can pass one back through an
 * out parameter.
 */
package KK;

public final class AddUserActionLogRequestHolder extends Ice.Holder<AddUserActionLogRequest>
{
    public AddUserActionLogRequestHolder()
    {
    }

    public AddUserActionLogRequestHolder(AddUserActionLogRequest value)
    {
        super(value);
    }
}
