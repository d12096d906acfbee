/*
 * Ice holder carrying one EGroupType, either unset or given at construction.
 */
package KK;

public final class EGroupTypeHolder extends Ice.Holder<EGroupType>
{
    public EGroupTypeHolder()
    {
    }

    public EGroupTypeHolder(EGroupType value)
    {
        super(value);
    }
}
