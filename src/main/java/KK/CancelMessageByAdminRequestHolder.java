/*
 * Mutable Ice holder box for one CancelMessageByAdminRequest, created empty or with a value.
 */
package KK;

public final class CancelMessageByAdminRequestHolder extends Ice.Holder<CancelMessageByAdminRequest>
{
    public CancelMessageByAdminRequestHolder()
    {
    }

    public CancelMessageByAdminRequestHolder(CancelMessageByAdminRequest value)
    {
        super(value);
    }
}
