/*
 * Wraps one CreateResUpTask6Request in the value field inherited from Ice.Holder, for use as an
 * out parameter.
 */
package KK;

public final class CreateResUpTask6RequestHolder extends Ice.Holder<CreateResUpTask6Request>
{
    public CreateResUpTask6RequestHolder()
    {
    }

    public CreateResUpTask6RequestHolder(CreateResUpTask6Request value)
    {
        super(value);
    }
}
