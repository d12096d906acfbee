package KK;

/**
 * Mutable holder for a DenyApplyRequest value.
 **/
public final class DenyApplyRequestHolder extends Ice.Holder<DenyApplyRequest>
{
    /**
     * Value stays null until assigned.
     */
    public
    DenyApplyRequestHolder()
    {
    }

    /**
     * Stores the reference as given, without copying.
     */
    public
    DenyApplyRequestHolder(DenyApplyRequest value)
    {
        this.value = value;
    }
}
