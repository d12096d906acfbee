/*
 * Wraps a LogoutRequest in Ice.Holder, its value field empty or pre-filled.
 */
package KK;

import Ice.Holder;

public final class LogoutRequestHolder extends Holder<LogoutRequest >
{
    public
    LogoutRequestHolder()
    {
    }

    public
    LogoutRequestHolder(LogoutRequest  value)
    {
        super(value);
    }
}
