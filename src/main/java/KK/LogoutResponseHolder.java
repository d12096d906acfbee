/*
 * Wraps a LogoutResponse in Ice.Holder, its value field empty or pre-filled.
 */
package KK;

import Ice.Holder;

public final class LogoutResponseHolder extends Holder<LogoutResponse >
{
    public
    LogoutResponseHolder()
    {
    }

    public
    LogoutResponseHolder(LogoutResponse  value)
    {
        super(value);
    }
}
