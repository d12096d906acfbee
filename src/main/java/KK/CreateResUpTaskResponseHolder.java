package KK;

/**
 * Wraps one CreateResUpTaskResponse in the value field inherited from Ice.Holder, for use as an
 * out parameter.
 */
public final class CreateResUpTaskResponseHolder extends Ice.Holder<CreateResUpTaskResponse>
{
    public CreateResUpTaskResponseHolder()
    {
    }

    public CreateResUpTaskResponseHolder(CreateResUpTaskResponse value)
    {
        super(value);
    }
}
