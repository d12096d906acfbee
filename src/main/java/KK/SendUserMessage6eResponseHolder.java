/*
 * Wraps one SendUserMessage6eResponse so a call can return it as an Ice out-parameter.
 */
package KK;

import Ice.Holder;

public final class SendUserMessage6eResponseHolder extends Holder<SendUserMessage6eResponse>
{
    public SendUserMessage6eResponseHolder()
    {
    }

    public SendUserMessage6eResponseHolder(SendUserMessage6eResponse value)
    {
        super(value);
    }
}
