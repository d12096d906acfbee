/*
 * Wraps an SsoLoginRequest in an Ice holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SsoLoginRequestHolder extends Holder<SsoLoginRequest>
{
    public SsoLoginRequestHolder()
    {
    }

    public SsoLoginRequestHolder(SsoLoginRequest value)
    {
        super(value);
    }
}
