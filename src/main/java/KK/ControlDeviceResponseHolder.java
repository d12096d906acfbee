package KK;

/**
 * Ice.Holder that carries one ControlDeviceResponse as an out parameter.
 */
public final class ControlDeviceResponseHolder extends Ice.Holder<ControlDeviceResponse>
{
    public
    ControlDeviceResponseHolder()
    {
    }

    public
    ControlDeviceResponseHolder(ControlDeviceResponse value)
    {
        super(value);
    }
}
