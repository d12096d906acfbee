/*
 * Ice holder that boxes one RegisterDeviceResponse, passed to the constructor or left unset.
 */
package KK;

public final class RegisterDeviceResponseHolder extends Ice.Holder<RegisterDeviceResponse>
{
    public RegisterDeviceResponseHolder()
    {
    }

    public RegisterDeviceResponseHolder(RegisterDeviceResponse value)
    {
        super(value);
    }
}
