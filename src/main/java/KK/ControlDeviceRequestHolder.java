/*
 * Ice.Holder around one ControlDeviceRequest, used for out parameters.
 */
package KK;

public final class ControlDeviceRequestHolder extends Ice.Holder<ControlDeviceRequest>
{
    public
    ControlDeviceRequestHolder()
    {
    }

    public
    ControlDeviceRequestHolder(ControlDeviceRequest value)
    {
        super(value);
    }
}
