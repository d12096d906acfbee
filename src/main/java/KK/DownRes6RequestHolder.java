/*
 * Ice Holder that wraps one DownRes6Request so a call can return it through an argument.
 */
package KK;

import Ice.Holder;

public final class DownRes6RequestHolder extends Holder<DownRes6Request>
{
    public DownRes6RequestHolder()
    {
    }

    public DownRes6RequestHolder(DownRes6Request value)
    {
        super(value);
    }
}
