/*
 * Holds one AuthResponse in Ice's holder slot for out-parameter passing.
 */
package KK;

public final class AuthResponseHolder extends Ice.Holder<AuthResponse>
{
    public
    AuthResponseHolder()
    {
    }

    public
    AuthResponseHolder(AuthResponse value)
    {
        super(value);
    }
}
