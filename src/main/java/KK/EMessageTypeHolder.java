/*
 * Ice holder carrying one EMessageType, either unset or given at construction.
 */
package KK;

public final class EMessageTypeHolder extends Ice.Holder<EMessageType>
{
    public EMessageTypeHolder()
    {
    }

    public EMessageTypeHolder(EMessageType value)
    {
        super(value);
    }
}
