/*
 * Ice holder for one EAppUseType; the no-arg constructor leaves its value unset.
 */
package KK;

public final class EAppUseTypeHolder extends Ice.Holder<EAppUseType>
{
    public EAppUseTypeHolder()
    {
    }

    public EAppUseTypeHolder(EAppUseType value)
    {
        super(value);
    }
}
