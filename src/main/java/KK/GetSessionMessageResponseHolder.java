/*
 * Wraps one GetSessionMessageResponse so a callee can hand it back through a parameter.
 */
package KK;

public final class GetSessionMessageResponseHolder extends Ice.Holder<GetSessionMessageResponse>
{
    public GetSessionMessageResponseHolder()
    {
    }

    public GetSessionMessageResponseHolder(GetSessionMessageResponse value)
    {
        super(value);
    }
}
