/*
 * Holds one SendBroadcastResponse in Ice.Holder's value field for return through a parameter.
 */
package KK;

import Ice.Holder;

public final class SendBroadcastResponseHolder extends Holder<SendBroadcastResponse>
{
    public
    SendBroadcastResponseHolder()
    {
    }

    public
    SendBroadcastResponseHolder(SendBroadcastResponse value)
    {
        super(value);
    }
}
