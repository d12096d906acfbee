package KK;

/**
 * Ice holder that carries an UpRes6Response through its value field.
 */
public final class UpRes6ResponseHolder extends Ice.Holder<UpRes6Response>
{
    public UpRes6ResponseHolder()
    {
    }

    public UpRes6ResponseHolder(UpRes6Response value)
    {
        super(value);
    }
}
