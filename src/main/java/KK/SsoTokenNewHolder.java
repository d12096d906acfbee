/*
 * Wraps an SsoTokenNew in an Ice holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SsoTokenNewHolder extends Holder<SsoTokenNew>
{
    public SsoTokenNewHolder()
    {
    }

    public SsoTokenNewHolder(SsoTokenNew value)
    {
        super(value);
    }
}
