/*
 * Wraps one DeleteKanCommentRequest in the inherited value field so an operation can return it as
 * an out-parameter.
 */
package KK;

/**
 * Mutable holder for a DeleteKanCommentRequest value.
 **/
public final class DeleteKanCommentRequestHolder extends Ice.Holder<DeleteKanCommentRequest>
{
    public
    DeleteKanCommentRequestHolder()
    {
    }

    public
    DeleteKanCommentRequestHolder(DeleteKanCommentRequest value)
    {
        this.value = value;
    }
}
