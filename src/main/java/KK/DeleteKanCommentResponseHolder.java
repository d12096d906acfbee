package KK;

/**
 * Mutable holder for a DeleteKanCommentResponse value.
 **/
public final class DeleteKanCommentResponseHolder extends Ice.Holder<DeleteKanCommentResponse>
{
    /**
     * Value stays null until assigned.
     */
    public
    DeleteKanCommentResponseHolder()
    {
    }

    /**
     * Stores the reference as given, without copying.
     */
    public
    DeleteKanCommentResponseHolder(DeleteKanCommentResponse value)
    {
        this.value = value;
    }
}
