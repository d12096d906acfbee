/*
 * Wraps a SessionMessage array so an Ice operation can hand it back through an out parameter.
 */
package KK;

public final class SessionMessageListHolder extends Ice.Holder<SessionMessage[]>
{
    public SessionMessageListHolder()
    {
    }

    public SessionMessageListHolder(SessionMessage[] value)
    {
        super(value);
    }
}
