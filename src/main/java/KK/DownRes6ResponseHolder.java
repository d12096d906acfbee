/*
 * Ice Holder that wraps one DownRes6Response so a call can return it through an argument.
 */
package KK;

import Ice.Holder;

public final class DownRes6ResponseHolder extends Holder<DownRes6Response>
{
    public DownRes6ResponseHolder()
    {
    }

    public DownRes6ResponseHolder(DownRes6Response value)
    {
        super(value);
    }
}
