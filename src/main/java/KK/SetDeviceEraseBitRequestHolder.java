/*
 * Wraps one SetDeviceEraseBitRequest so an Ice operation can return it through an out parameter.
 */
package KK;

public final class SetDeviceEraseBitRequestHolder extends Ice.Holder<SetDeviceEraseBitRequest>
{
    public SetDeviceEraseBitRequestHolder()
    {
    }

    public SetDeviceEraseBitRequestHolder(SetDeviceEraseBitRequest value)
    {
        super(value);
    }
}
