/*
 * Ice.Holder wrapping an AgreeBuddyRequest for use as an out parameter.
 */
package KK;

public final class AgreeBuddyRequestHolder extends Ice.Holder<AgreeBuddyRequest>
{
    public AgreeBuddyRequestHolder()
    {
    }

    public AgreeBuddyRequestHolder(AgreeBuddyRequest value)
    {
        super(value);
    }
}
