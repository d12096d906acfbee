/*
 * Ice holder carrying one EControlType, either unset or given at construction.
 */
package KK;

public final class EControlTypeHolder extends Ice.Holder<EControlType>
{
    public EControlTypeHolder()
    {
    }

    public EControlTypeHolder(EControlType value)
    {
        super(value);
    }
}
