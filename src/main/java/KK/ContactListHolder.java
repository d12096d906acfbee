/*
 * Ice.Holder holding a Contact array as an out parameter.
 */
package KK;

public final class ContactListHolder extends Ice.Holder<Contact[]>
{
    public
    ContactListHolder()
    {
    }

    public
    ContactListHolder(Contact[] value)
    {
        super(value);
    }
}
