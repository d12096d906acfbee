/*
 * Wraps one GetGroupMessagePageResponse so an Ice call can return it as an out-parameter.
 */
package KK;

public final class GetGroupMessagePageResponseHolder extends Ice.Holder<GetGroupMessagePageResponse>
{
    public GetGroupMessagePageResponseHolder()
    {
    }

    public GetGroupMessagePageResponseHolder(GetGroupMessagePageResponse value)
    {
        super(value);
    }
}
