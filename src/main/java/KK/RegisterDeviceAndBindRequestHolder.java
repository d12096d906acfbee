/*
 * Ice holder that boxes one RegisterDeviceAndBindRequest, passed to the constructor or left unset.
 */
package KK;

public final class RegisterDeviceAndBindRequestHolder extends Ice.Holder<RegisterDeviceAndBindRequest>
{
    public RegisterDeviceAndBindRequestHolder()
    {
    }

    public RegisterDeviceAndBindRequestHolder(RegisterDeviceAndBindRequest value)
    {
        super(value);
    }
}
