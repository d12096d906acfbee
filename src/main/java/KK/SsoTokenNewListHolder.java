/*
 * Wraps an SsoTokenNew array in an Ice holder for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SsoTokenNewListHolder extends Holder<SsoTokenNew[]>
{
    public SsoTokenNewListHolder()
    {
    }

    public SsoTokenNewListHolder(SsoTokenNew[] value)
    {
        super(value);
    }
}
