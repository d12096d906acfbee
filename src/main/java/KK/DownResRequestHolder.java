/*
 * Ice Holder that wraps one DownResRequest so a call can return it through an argument.
 */
package KK;

import Ice.Holder;

public final class DownResRequestHolder extends Holder<DownResRequest>
{
    public DownResRequestHolder()
    {
    }

    public DownResRequestHolder(DownResRequest value)
    {
        super(value);
    }
}
