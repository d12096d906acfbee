/*
 * Wraps one GetGroupInfo6Request so an Ice call can return it through an out-parameter.
 */
package KK;

public final class GetGroupInfo6RequestHolder extends Ice.Holder<GetGroupInfo6Request>
{
    public GetGroupInfo6RequestHolder()
    {
    }

    public GetGroupInfo6RequestHolder(GetGroupInfo6Request value)
    {
        super(value);
    }
}
