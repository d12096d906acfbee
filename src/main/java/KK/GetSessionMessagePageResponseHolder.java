/*
 * Wraps one GetSessionMessagePageResponse so a callee can hand it back through a parameter.
 */
package KK;

public final class GetSessionMessagePageResponseHolder extends Ice.Holder<GetSessionMessagePageResponse>
{
    public GetSessionMessagePageResponseHolder()
    {
    }

    public GetSessionMessagePageResponseHolder(GetSessionMessagePageResponse value)
    {
        super(value);
    }
}
