/*
 * Ice.Holder wrapper for one SessionInfo, created empty or holding a given value.
 */
package KK;

public final class SessionInfoHolder extends Ice.Holder<SessionInfo>
{
    public SessionInfoHolder()
    {
    }

    public SessionInfoHolder(SessionInfo value)
    {
        super(value);
    }
}
