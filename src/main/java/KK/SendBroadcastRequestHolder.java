/*
 * Wraps a SendBroadcastRequest in the inherited value field so it can act as an out parameter.
 */
package KK;

import Ice.Holder;

public final class SendBroadcastRequestHolder extends Holder<SendBroadcastRequest>
{
    public
    SendBroadcastRequestHolder()
    {
    }

    public
    SendBroadcastRequestHolder(SendBroadcastRequest value)
    {
        super(value);
    }
}
