/*
 * Ice holder for one EMessageSessionType, unset by default or preset through the constructor.
 */
package KK;

public final class EMessageSessionTypeHolder extends Ice.Holder<EMessageSessionType>
{
    public EMessageSessionTypeHolder()
    {
    }

    public EMessageSessionTypeHolder(EMessageSessionType value)
    {
        super(value);
    }
}
