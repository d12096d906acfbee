/*
 * Mutable Ice holder box for one CancelGroupAdminResponse, created empty or with a value.
 */
package KK;

public final class CancelGroupAdminResponseHolder extends Ice.Holder<CancelGroupAdminResponse>
{
    public CancelGroupAdminResponseHolder()
    {
    }

    public CancelGroupAdminResponseHolder(CancelGroupAdminResponse value)
    {
        super(value);
    }
}
