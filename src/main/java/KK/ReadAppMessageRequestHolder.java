package KK;

import Ice.Holder;

/**
 * Wraps a ReadAppMessageRequest in an Ice Holder for use as an out value.
 */
public final class ReadAppMessageRequestHolder extends Holder<ReadAppMessageRequest>
{
    public ReadAppMessageRequestHolder()
    {
    }

    public ReadAppMessageRequestHolder(ReadAppMessageRequest value)
    {
        super(value);
    }
}
