/*
 * Wraps a LoginResponse in Ice.Holder, its value field empty or pre-filled.
 */
package KK;

import Ice.Holder;

public final class LoginResponseHolder extends Holder<LoginResponse >
{
    public
    LoginResponseHolder()
    {
    }

    public
    LoginResponseHolder(LoginResponse  value)
    {
        super(value);
    }
}
