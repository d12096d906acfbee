/*
 * Ice.Holder box for an UnbindDeviceResponse; the constructor with an argument stores it at once.
 */
package KK;

public final class UnbindDeviceResponseHolder extends Ice.Holder<UnbindDeviceResponse>
{
    public UnbindDeviceResponseHolder()
    {
    }

    public UnbindDeviceResponseHolder(UnbindDeviceResponse value)
    {
        super(value);
    }
}
