/*
 * Mutable Ice holder box for one CancelGroupAdminRequest, created empty or with a value.
 */
package KK;

public final class CancelGroupAdminRequestHolder extends Ice.Holder<CancelGroupAdminRequest>
{
    public CancelGroupAdminRequestHolder()
    {
    }

    public CancelGroupAdminRequestHolder(CancelGroupAdminRequest value)
    {
        super(value);
    }
}
