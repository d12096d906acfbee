package KK;

import Ice.Holder;

/**
 * Wraps a ReadBroadcastResponse in an Ice Holder so it can be returned as an out value.
 */
public final class ReadBroadcastResponseHolder extends Holder<ReadBroadcastResponse>
{
    public ReadBroadcastResponseHolder()
    {
    }

    public ReadBroadcastResponseHolder(ReadBroadcastResponse value)
    {
        super(value);
    }
}
