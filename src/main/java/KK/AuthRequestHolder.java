/*
 * Holds one AuthRequest in Ice's holder slot for out-parameter passing.
 */
package KK;

public final class AuthRequestHolder extends Ice.Holder<AuthRequest>
{
    public
    AuthRequestHolder()
    {
    }

    public
    AuthRequestHolder(AuthRequest value)
    {
        super(value);
    }
}
