/*
 * Ice Holder that wraps one DownResResponse so a call can return it through an argument.
 */
package KK;

import Ice.Holder;

public final class DownResResponseHolder extends Holder<DownResResponse>
{
    public DownResResponseHolder()
    {
    }

    public DownResResponseHolder(DownResResponse value)
    {
        super(value);
    }
}
