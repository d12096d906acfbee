/*
 * Wraps a GetKanCommentListResponse in an Ice Holder so that operations can return it through an
 * out parameter.
 */
package KK;

public final class GetKanCommentListResponseHolder extends Ice.Holder<GetKanCommentListResponse>
{
    public
    GetKanCommentListResponseHolder()
    {
    }

    public
    GetKanCommentListResponseHolder(GetKanCommentListResponse value)
    {
        super(value);
    }
}
