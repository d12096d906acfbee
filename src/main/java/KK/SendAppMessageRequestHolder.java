/*
 * Holds one SendAppMessageRequest in Ice.Holder's value field, so it can travel as an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class SendAppMessageRequestHolder extends Holder<SendAppMessageRequest>
{
    public
    SendAppMessageRequestHolder()
    {
    }

    public
    SendAppMessageRequestHolder(SendAppMessageRequest value)
    {
        super(value);
    }
}
