package KK;

/**
 * Ice holder that carries an UpdateLicenseResponse through its value field.
 */
public final class UpdateLicenseResponseHolder extends Ice.Holder<UpdateLicenseResponse>
{
    public UpdateLicenseResponseHolder()
    {
    }

    public UpdateLicenseResponseHolder(UpdateLicenseResponse value)
    {
        super(value);
    }
}
