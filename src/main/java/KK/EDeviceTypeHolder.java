/*
 * Ice holder carrying one EDeviceType, either unset or given at construction.
 */
package KK;

public final class EDeviceTypeHolder extends Ice.Holder<EDeviceType>
{
    public EDeviceTypeHolder()
    {
    }

    public EDeviceTypeHolder(EDeviceType value)
    {
        super(value);
    }
}
