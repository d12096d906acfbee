/*
 * Wraps an SsoLoginResponse in an Ice holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SsoLoginResponseHolder extends Holder<SsoLoginResponse>
{
    public SsoLoginResponseHolder()
    {
    }

    public SsoLoginResponseHolder(SsoLoginResponse value)
    {
        super(value);
    }
}
