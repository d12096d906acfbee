/*
 * Ice holder around a single EAuthType, null until set or passed in.
 */
package KK;

public final class EAuthTypeHolder extends Ice.Holder<EAuthType>
{
    public EAuthTypeHolder()
    {
    }

    public EAuthTypeHolder(EAuthType value)
    {
        super(value);
    }
}
