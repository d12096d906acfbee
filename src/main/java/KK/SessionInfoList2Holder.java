/*
 * Ice.Holder wrapper for a SessionInfo2 array, created empty or holding an initial array.
 */
package KK;

public final class SessionInfoList2Holder extends Ice.Holder<SessionInfo2[]>
{
    public SessionInfoList2Holder()
    {
    }

    public SessionInfoList2Holder(SessionInfo2[] value)
    {
        super(value);
    }
}
