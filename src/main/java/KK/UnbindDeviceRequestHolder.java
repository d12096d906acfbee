/*
 * Ice.Holder box carrying one UnbindDeviceRequest in its inherited value field.
 */
package KK;

public final class UnbindDeviceRequestHolder extends Ice.Holder<UnbindDeviceRequest>
{
    public UnbindDeviceRequestHolder()
    {
    }

    public UnbindDeviceRequestHolder(UnbindDeviceRequest value)
    {
        super(value);
    }
}
