/*
 * Wraps an SsoToken array in an Ice holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SsoTokenListHolder extends Holder<SsoToken[]>
{
    public SsoTokenListHolder()
    {
    }

    public SsoTokenListHolder(SsoToken[] value)
    {
        super(value);
    }
}
