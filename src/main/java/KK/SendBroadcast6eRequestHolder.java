/*
 * Wraps a SendBroadcast6eRequest in Ice.Holder's value field for use as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SendBroadcast6eRequestHolder extends Holder<SendBroadcast6eRequest>
{
    public
    SendBroadcast6eRequestHolder()
    {
    }

    public
    SendBroadcast6eRequestHolder(SendBroadcast6eRequest value)
    {
        super(value);
    }
}
