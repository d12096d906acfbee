/*
 * Holds one SendBroadcast6eResponse in Ice.Holder's value field so a call can hand it back through
 * a parameter.
 */
package KK;

import Ice.Holder;

public final class SendBroadcast6eResponseHolder extends Holder<SendBroadcast6eResponse>
{
    public
    SendBroadcast6eResponseHolder()
    {
    }

    public
    SendBroadcast6eResponseHolder(SendBroadcast6eResponse value)
    {
        super(value);
    }
}
