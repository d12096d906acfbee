package KK;

/**
 * Wraps one CreateResUpTaskRequest in the value field inherited from Ice.Holder, for use as an out
 * parameter.
 */
public final class CreateResUpTaskRequestHolder extends Ice.Holder<CreateResUpTaskRequest>
{
    public CreateResUpTaskRequestHolder()
    {
    }

    public CreateResUpTaskRequestHolder(CreateResUpTaskRequest value)
    {
        super(value);
    }
}
