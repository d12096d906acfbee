/*
 * Ice.Holder box for a GetUserUnreadKanCommentListResponse, built empty or around an existing
 * value.
 */
package KK;

public final class GetUserUnreadKanCommentListResponseHolder extends Ice.Holder<GetUserUnreadKanCommentListResponse>
{
    public GetUserUnreadKanCommentListResponseHolder()
    {
    }

    public GetUserUnreadKanCommentListResponseHolder(GetUserUnreadKanCommentListResponse value)
    {
        super(value);
    }
}
