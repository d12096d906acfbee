/*
 * Holds one GetKanCommentListRequest inside an Ice Holder so that it can be passed as an out
 * parameter.
 */
package KK;

public final class GetKanCommentListRequestHolder extends Ice.Holder<GetKanCommentListRequest>
{
    public
    GetKanCommentListRequestHolder()
    {
    }

    public
    GetKanCommentListRequestHolder(GetKanCommentListRequest value)
    {
        super(value);
    }
}
