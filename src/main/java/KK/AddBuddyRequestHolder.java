/*
 * Out-parameter box for an AddBuddyRequest in Ice calls.
 */
package KK;

public final class AddBuddyRequestHolder extends Ice.Holder<AddBuddyRequest>
{
    public
    AddBuddyRequestHolder()
    {
    }

    public
    AddBuddyRequestHolder(AddBuddyRequest value)
    {
        super(value);
    }
}
