package KK;

/**
 * Mutable holder for a DeleteGroupResponse value.
 **/
public final class DeleteGroupResponseHolder extends Ice.Holder<DeleteGroupResponse>
{
    /**
     * Value stays null until assigned.
     */
    public
    DeleteGroupResponseHolder()
    {
    }

    /**
     * Stores the reference as given, without copying.
     */
    public
    DeleteGroupResponseHolder(DeleteGroupResponse value)
    {
        this.value = value;
    }
}
