/*
 * Wraps one GetKanMemberIdListRequest in an Ice Holder so that it can be passed back as an out
 * parameter.
 */
package KK;

public final class GetKanMemberIdListRequestHolder extends Ice.Holder<GetKanMemberIdListRequest>
{
    public
    GetKanMemberIdListRequestHolder()
    {
    }

    public
    GetKanMemberIdListRequestHolder(GetKanMemberIdListRequest value)
    {
        super(value);
    }
}
