package KK;

import Ice.Holder;

/**
 * Wraps a ReadBroadcastRequest in an Ice Holder for use as an out value.
 */
public final class ReadBroadcastRequestHolder extends Holder<ReadBroadcastRequest>
{
    public ReadBroadcastRequestHolder()
    {
    }

    public ReadBroadcastRequestHolder(ReadBroadcastRequest value)
    {
        super(value);
    }
}
