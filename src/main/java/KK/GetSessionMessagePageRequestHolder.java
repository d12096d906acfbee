/*
 * Wraps one GetSessionMessagePageRequest so a callee can hand it back through a parameter.
 */
package KK;

public final class GetSessionMessagePageRequestHolder extends Ice.Holder<GetSessionMessagePageRequest>
{
    public GetSessionMessagePageRequestHolder()
    {
    }

    public GetSessionMessagePageRequestHolder(GetSessionMessagePageRequest value)
    {
        super(value);
    }
}
