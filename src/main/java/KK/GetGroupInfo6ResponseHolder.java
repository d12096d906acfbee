/*
 * Wraps one GetGroupInfo6Response so an Ice call can hand it back as an out-parameter.
 */
package KK;

public final class GetGroupInfo6ResponseHolder extends Ice.Holder<GetGroupInfo6Response>
{
    public GetGroupInfo6ResponseHolder()
    {
    }

    public GetGroupInfo6ResponseHolder(GetGroupInfo6Response value)
    {
        super(value);
    }
}
