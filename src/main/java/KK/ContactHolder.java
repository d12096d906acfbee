/*
 * Ice.Holder carrying one Contact for out-parameter use.
 */
package KK;

public final class ContactHolder extends Ice.Holder<Contact>
{
    public
    ContactHolder()
    {
    }

    public
    ContactHolder(Contact value)
    {
        super(value);
    }
}
