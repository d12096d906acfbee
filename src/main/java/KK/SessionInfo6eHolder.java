/*
 * Ice.Holder wrapper for one SessionInfo6e, created empty or with an initial value.
 */
package KK;

public final class SessionInfo6eHolder extends Ice.Holder<SessionInfo6e>
{
    public SessionInfo6eHolder()
    {
    }

    public SessionInfo6eHolder(SessionInfo6e value)
    {
        super(value);
    }
}
