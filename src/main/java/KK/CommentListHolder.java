/*
 * Ice.Holder for a KanCommentInfo array, used as an out parameter.
 */
package KK;

public final class CommentListHolder extends Ice.Holder<KanCommentInfo[]>
{
    public
    CommentListHolder()
    {
    }

    public
    CommentListHolder(KanCommentInfo[] value)
    {
        super(value);
    }
}
