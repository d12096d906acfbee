/*
 * Wraps one SetDeviceEraseBitResponse so an Ice operation can return it through an out parameter.
 */
package KK;

public final class SetDeviceEraseBitResponseHolder extends Ice.Holder<SetDeviceEraseBitResponse>
{
    public SetDeviceEraseBitResponseHolder()
    {
    }

    public SetDeviceEraseBitResponseHolder(SetDeviceEraseBitResponse value)
    {
        super(value);
    }
}
