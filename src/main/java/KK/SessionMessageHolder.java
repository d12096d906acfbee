/*
 * Wraps one SessionMessage so an Ice operation can return it as an out parameter.
 */
package KK;

public final class SessionMessageHolder extends Ice.Holder<SessionMessage>
{
    public SessionMessageHolder()
    {
    }

    public SessionMessageHolder(SessionMessage value)
    {
        super(value);
    }
}
