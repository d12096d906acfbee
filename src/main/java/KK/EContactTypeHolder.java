/*
 * Ice holder carrying one EContactType, either unset or given at construction.
 */
package KK;

public final class EContactTypeHolder extends Ice.Holder<EContactType>
{
    public EContactTypeHolder()
    {
    }

    public EContactTypeHolder(EContactType value)
    {
        super(value);
    }
}
