/*
 * Ice holder that boxes one RegisterDeviceAndBindResponse, passed to the constructor or left
 * unset.
 */
package KK;

public final class RegisterDeviceAndBindResponseHolder extends Ice.Holder<RegisterDeviceAndBindResponse>
{
    public RegisterDeviceAndBindResponseHolder()
    {
    }

    public RegisterDeviceAndBindResponseHolder(RegisterDeviceAndBindResponse value)
    {
        super(value);
    }
}
