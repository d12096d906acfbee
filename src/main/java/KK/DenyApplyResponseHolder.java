package KK;

/**
 * Mutable holder for a DenyApplyResponse value.
 **/
public final class DenyApplyResponseHolder extends Ice.Holder<DenyApplyResponse>
{
    /**
     * Value stays null until assigned.
     */
    public
    DenyApplyResponseHolder()
    {
    }

    /**
     * Stores the reference as given, without copying.
     */
    public
    DenyApplyResponseHolder(DenyApplyResponse value)
    {
        this.value = value;
    }
}
