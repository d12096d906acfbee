/*
 * Wraps one SessionInfo2 in an Ice Holder, for passing it as an out value.
 */
package KK;

import Ice.Holder;

/**
 * 会话信息（扩展）的持有者
 */
public final class SessionInfo2Holder extends Holder<SessionInfo2>
{
    public SessionInfo2Holder()
    {
    }

    public SessionInfo2Holder(SessionInfo2 value)
    {
        super(value);
    }
}
