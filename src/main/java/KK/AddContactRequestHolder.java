/*
 * Holds an AddContactRequest for use as an Ice out-parameter.
 */
package KK;

public final class AddContactRequestHolder extends Ice.Holder<AddContactRequest>
{
    public
    AddContactRequestHolder()
    {
    }

    public
    AddContactRequestHolder(AddContactRequest value)
    {
        super(value);
    }
}
