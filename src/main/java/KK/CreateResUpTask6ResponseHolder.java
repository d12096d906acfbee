package KK;

/**
 * Wraps one CreateResUpTask6Response in the value field inherited from Ice.Holder, for use as an
 * out parameter.
 */
public final class CreateResUpTask6ResponseHolder extends Ice.Holder<CreateResUpTask6Response>
{
    public CreateResUpTask6ResponseHolder()
    {
    }

    public CreateResUpTask6ResponseHolder(CreateResUpTask6Response value)
    {
        super(value);
    }
}
