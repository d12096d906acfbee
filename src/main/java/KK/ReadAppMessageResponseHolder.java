package KK;

import Ice.Holder;

/**
 * Wraps a ReadAppMessageResponse in an Ice Holder so it can be returned as an out value.
 */
public final class ReadAppMessageResponseHolder extends Holder<ReadAppMessageResponse>
{
    public ReadAppMessageResponseHolder()
    {
    }

    public ReadAppMessageResponseHolder(ReadAppMessageResponse value)
    {
        super(value);
    }
}
