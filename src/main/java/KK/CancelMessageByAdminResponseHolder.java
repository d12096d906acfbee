/*
 * Mutable Ice holder box for one CancelMessageByAdminResponse, created empty or with a value.
 */
package KK;

public final class CancelMessageByAdminResponseHolder extends Ice.Holder<CancelMessageByAdminResponse>
{
    public CancelMessageByAdminResponseHolder()
    {
    }

    public CancelMessageByAdminResponseHolder(CancelMessageByAdminResponse value)
    {
        super(value);
    }
}
