/*
 * Ice.Holder wrapper for a SessionInfo array, empty or holding a given array.
 */
package KK;

public final class SessionInfoListHolder extends Ice.Holder<SessionInfo[]>
{
    public SessionInfoListHolder()
    {
    }

    public SessionInfoListHolder(SessionInfo[] value)
    {
        super(value);
    }
}
