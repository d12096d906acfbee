/*
 * Ice Holder carrying one KeepAliveRequest for an out parameter.
 */
package KK;

import Ice.Holder;

public final class KeepAliveRequestHolder extends Holder<KeepAliveRequest>
{
    public KeepAliveRequestHolder()
    {
    }

    public KeepAliveRequestHolder(KeepAliveRequest value)
    {
        super(value);
    }
}
