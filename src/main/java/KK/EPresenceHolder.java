/*
 * Ice holder carrying one EPresence, either unset or given at construction.
 */
package KK;

public final class EPresenceHolder extends Ice.Holder<EPresence>
{
    public EPresenceHolder()
    {
    }

    public EPresenceHolder(EPresence value)
    {
        super(value);
    }
}
