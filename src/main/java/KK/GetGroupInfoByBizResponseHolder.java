/*
 * Wraps one GetGroupInfoByBizResponse so an Ice call can return it as an out-parameter.
 */
package KK;

public final class GetGroupInfoByBizResponseHolder extends Ice.Holder<GetGroupInfoByBizResponse>
{
    public GetGroupInfoByBizResponseHolder()
    {
    }

    public GetGroupInfoByBizResponseHolder(GetGroupInfoByBizResponse value)
    {
        super(value);
    }
}
