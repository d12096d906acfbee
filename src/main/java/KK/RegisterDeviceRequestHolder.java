/*
 * Ice holder that boxes one RegisterDeviceRequest, passed to the constructor or left unset.
 */
package KK;

public final class RegisterDeviceRequestHolder extends Ice.Holder<RegisterDeviceRequest>
{
    public RegisterDeviceRequestHolder()
    {
    }

    public RegisterDeviceRequestHolder(RegisterDeviceRequest value)
    {
        super(value);
    }
}
