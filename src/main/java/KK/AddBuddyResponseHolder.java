/*
 * Out-parameter box for an AddBuddyResponse in Ice calls.
 */
package KK;

public final class AddBuddyResponseHolder extends Ice.Holder<AddBuddyResponse>
{
    public
    AddBuddyResponseHolder()
    {
    }

    public
    AddBuddyResponseHolder(AddBuddyResponse value)
    {
        super(value);
    }
}
