/*
 * Ice.Holder wrapper for a SessionInfo6e array, created empty or holding an initial array.
 */
package KK;

public final class SessionInfo6eListHolder extends Ice.Holder<SessionInfo6e[]>
{
    public SessionInfo6eListHolder()
    {
    }

    public SessionInfo6eListHolder(SessionInfo6e[] value)
    {
        super(value);
    }
}
