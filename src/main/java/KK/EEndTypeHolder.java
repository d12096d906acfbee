/*
 * Ice holder carrying one EEndType, either unset or given at construction.
 */
package KK;

public final class EEndTypeHolder extends Ice.Holder<EEndType>
{
    public EEndTypeHolder()
    {
    }

    public EEndTypeHolder(EEndType value)
    {
        super(value);
    }
}
