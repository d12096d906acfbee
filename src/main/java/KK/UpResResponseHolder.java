package KK;

/**
 * Ice holder that carries an UpResResponse through its value field.
 */
public final class UpResResponseHolder extends Ice.Holder<UpResResponse>
{
    public UpResResponseHolder()
    {
    }

    public UpResResponseHolder(UpResResponse value)
    {
        super(value);
    }
}
