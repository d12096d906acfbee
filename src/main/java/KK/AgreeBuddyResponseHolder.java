/*
 * Ice.Holder wrapping an AgreeBuddyResponse as an out parameter.
 */
package KK;

public final class AgreeBuddyResponseHolder extends Ice.Holder<AgreeBuddyResponse>
{
    public AgreeBuddyResponseHolder()
    {
    }

    public AgreeBuddyResponseHolder(AgreeBuddyResponse value)
    {
        super(value);
    }
}
