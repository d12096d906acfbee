/*
 * Ice holder carrying one EMenuType, either unset or given at construction.
 */
package KK;

public final class EMenuTypeHolder extends Ice.Holder<EMenuType>
{
    public EMenuTypeHolder()
    {
    }

    public EMenuTypeHolder(EMenuType value)
    {
        super(value);
    }
}
