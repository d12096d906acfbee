package KK;

/**
 * Ice holder that carries an UpdateCertRequest through its value field.
 */
public final class UpdateCertRequestHolder extends Ice.Holder<UpdateCertRequest>
{
    public UpdateCertRequestHolder()
    {
    }

    public UpdateCertRequestHolder(UpdateCertRequest value)
    {
        super(value);
    }
}
