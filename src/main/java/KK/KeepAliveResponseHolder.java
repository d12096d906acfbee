/*
 * Ice Holder carrying one KeepAliveResponse so a call can return it through an out parameter.
 */
package KK;

import Ice.Holder;

public final class KeepAliveResponseHolder extends Holder<KeepAliveResponse>
{
    public KeepAliveResponseHolder()
    {
    }

    public KeepAliveResponseHolder(KeepAliveResponse value)
    {
        super(value);
    }
}
