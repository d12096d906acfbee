/*
 * Wraps one GetGroupInfoResponse so an Ice call can return it through an out-parameter.
 */
package KK;

public final class GetGroupInfoResponseHolder extends Ice.Holder<GetGroupInfoResponse>
{
    public GetGroupInfoResponseHolder()
    {
    }

    public GetGroupInfoResponseHolder(GetGroupInfoResponse value)
    {
        super(value);
    }
}
