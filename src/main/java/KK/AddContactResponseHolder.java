/*
 * Holds an AddContactResponse for use as an Ice out-parameter.
 */
package KK;

public final class AddContactResponseHolder extends Ice.Holder<AddContactResponse>
{
    public
    AddContactResponseHolder()
    {
    }

    public
    AddContactResponseHolder(AddContactResponse value)
    {
        super(value);
    }
}
