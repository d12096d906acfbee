/*
 * Wraps a SessionMessage6e array so an Ice operation can return it through an out parameter.
 */
package KK;

public final class SessionMessage6eListHolder extends Ice.Holder<SessionMessage6e[]>
{
    public SessionMessage6eListHolder()
    {
    }

    public SessionMessage6eListHolder(SessionMessage6e[] value)
    {
        super(value);
    }
}
