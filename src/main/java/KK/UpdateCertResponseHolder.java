package KK;

/**
 * Ice holder that carries an UpdateCertResponse through its value field.
 */
public final class UpdateCertResponseHolder extends Ice.Holder<UpdateCertResponse>
{
    public UpdateCertResponseHolder()
    {
    }

    public UpdateCertResponseHolder(UpdateCertResponse value)
    {
        super(value);
    }
}
