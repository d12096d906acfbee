/*
 * Wraps an AddGroupAdminResponse so an Ice call can hand it back as an out-parameter.
 */
package KK;

public final class AddGroupAdminResponseHolder extends Ice.Holder<AddGroupAdminResponse>
{
    public
    AddGroupAdminResponseHolder()
    {
    }

    public
    AddGroupAdminResponseHolder(AddGroupAdminResponse value)
    {
        super(value);
    }
}
