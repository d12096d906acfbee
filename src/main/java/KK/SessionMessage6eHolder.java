/*
 * Wraps one SessionMessage6e so an Ice operation can return it through an out parameter.
 */
package KK;

public final class SessionMessage6eHolder extends Ice.Holder<SessionMessage6e>
{
    public SessionMessage6eHolder()
    {
    }

    public SessionMessage6eHolder(SessionMessage6e value)
    {
        super(value);
    }
}
