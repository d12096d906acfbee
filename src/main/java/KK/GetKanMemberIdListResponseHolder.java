/*
 * Holder for a GetKanMemberIdListResponse that lets Ice operations pass it back as an out
 * parameter.
 */
package KK;

public final class GetKanMemberIdListResponseHolder extends Ice.Holder<GetKanMemberIdListResponse>
{
    public GetKanMemberIdListResponseHolder()
    {
    }

    public GetKanMemberIdListResponseHolder(GetKanMemberIdListResponse value)
    {
        super(value);
    }
}
