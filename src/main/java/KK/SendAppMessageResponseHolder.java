/*
 * Holds one SendAppMessageResponse in the inherited value field so a call can return it through a
 * parameter.
 */
package KK;

import Ice.Holder;

public final class SendAppMessageResponseHolder extends Holder<SendAppMessageResponse>
{
    public
    SendAppMessageResponseHolder()
    {
    }

    public
    SendAppMessageResponseHolder(SendAppMessageResponse value)
    {
        super(value);
    }
}
