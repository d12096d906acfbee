/*
 * Mutable Ice.Holder box for one CreateGroup6Request, created empty or around a value.
 */
package KK;

public final class CreateGroup6RequestHolder extends Ice.Holder<CreateGroup6Request>
{
    public CreateGroup6RequestHolder()
    {
    }

    public CreateGroup6RequestHolder(CreateGroup6Request value)
    {
        super(value);
    }
}
