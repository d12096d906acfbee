/*
 * Wraps one SendAppMessageNewResponse in the value field of Ice.Holder, so a call can pass it back
 * through an out parameter.
 */
package KK;

import Ice.Holder;

public final class SendAppMessageNewResponseHolder extends Holder<SendAppMessageNewResponse>
{
    public
    SendAppMessageNewResponseHolder()
    {
    }

    public
    SendAppMessageNewResponseHolder(SendAppMessageNewResponse value)
    {
        super(value);
    }
}
