/*
 * Wraps an AddGroupAdminRequest so an Ice call can pass it as an out-parameter.
 */
package KK;

public final class AddGroupAdminRequestHolder extends Ice.Holder<AddGroupAdminRequest>
{
    public
    AddGroupAdminRequestHolder()
    {
    }

    public
    AddGroupAdminRequestHolder(AddGroupAdminRequest value)
    {
        super(value);
    }
}
