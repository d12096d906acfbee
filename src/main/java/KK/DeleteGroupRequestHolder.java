package KK;

/**
 * Mutable holder for a DeleteGroupRequest value.
 **/
public final class DeleteGroupRequestHolder extends Ice.Holder<DeleteGroupRequest>
{
    /**
     * Value stays null until assigned.
     */
    public
    DeleteGroupRequestHolder()
    {
    }

    /**
     * Stores the reference as given, without copying.
     */
    public
    DeleteGroupRequestHolder(DeleteGroupRequest value)
    {
        this.value = value;
    }
}
