/*
 * Wraps one GetGroupInfoByBizRequest so an Ice call can pass it back as an out-parameter.
 */
package KK;

public final class GetGroupInfoByBizRequestHolder extends Ice.Holder<GetGroupInfoByBizRequest>
{
    public GetGroupInfoByBizRequestHolder()
    {
    }

    public GetGroupInfoByBizRequestHolder(GetGroupInfoByBizRequest value)
    {
        super(value);
    }
}
