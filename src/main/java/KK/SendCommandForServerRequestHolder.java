/*
 * Wraps a SendCommandForServerRequest in the inherited value field so a call can return it through
 * a parameter.
 */
package KK;

import Ice.Holder;

public final class SendCommandForServerRequestHolder extends Holder<SendCommandForServerRequest>
{
    public
    SendCommandForServerRequestHolder()
    {
    }

    public
    SendCommandForServerRequestHolder(SendCommandForServerRequest value)
    {
        super(value);
    }
}
