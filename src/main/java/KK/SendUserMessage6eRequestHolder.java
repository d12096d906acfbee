/*
 * Wraps one SendUserMessage6eRequest so it can be passed as an Ice out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendUserMessage6eRequestHolder extends Holder<SendUserMessage6eRequest>
{
    public SendUserMessage6eRequestHolder()
    {
    }

    public SendUserMessage6eRequestHolder(SendUserMessage6eRequest value)
    {
        super(value);
    }
}
