/*
 * Wraps one ExpRegisterDeviceResponse in an Ice.Holder, optionally set through the constructor.
 */
package KK;

public final class ExpRegisterDeviceResponseHolder extends Ice.Holder<ExpRegisterDeviceResponse>
{
    public ExpRegisterDeviceResponseHolder()
    {
    }

    public ExpRegisterDeviceResponseHolder(ExpRegisterDeviceResponse value)
    {
        super(value);
    }
}
