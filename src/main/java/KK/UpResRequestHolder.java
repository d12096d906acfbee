package KK;

/**
 * Ice holder that carries an UpResRequest through its value field.
 */
public final class UpResRequestHolder extends Ice.Holder<UpResRequest>
{
    public UpResRequestHolder()
    {
    }

    public UpResRequestHolder(UpResRequest value)
    {
        super(value);
    }
}
