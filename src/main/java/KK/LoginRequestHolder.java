/*
 * Wraps a LoginRequest in Ice.Holder, its value field empty or pre-filled.
 */
package KK;

import Ice.Holder;

public final class LoginRequestHolder extends Holder<LoginRequest >
{
    public
    LoginRequestHolder()
    {
    }

    public
    LoginRequestHolder(LoginRequest  value)
    {
        super(value);
    }
}
