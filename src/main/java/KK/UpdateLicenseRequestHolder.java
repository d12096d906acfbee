package KK;

/**
 * Ice holder that carries an UpdateLicenseRequest through its value field.
 */
public final class UpdateLicenseRequestHolder extends Ice.Holder<UpdateLicenseRequest>
{
    public UpdateLicenseRequestHolder()
    {
    }

    public UpdateLicenseRequestHolder(UpdateLicenseRequest value)
    {
        super(value);
    }
}
