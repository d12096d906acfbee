/*
 * Wraps an SsoToken in an Ice holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SsoTokenHolder extends Holder<SsoToken>
{
    public SsoTokenHolder()
    {
    }

    public SsoTokenHolder(SsoToken value)
    {
        super(value);
    }
}
