/*
 * Mutable Ice.Holder box for passing a MessageReport out through a parameter.
 */
package KK;

public final class MessageReportHolder extends Ice.Holder<MessageReport>
{
    public MessageReportHolder()
    {
    }

    public MessageReportHolder(MessageReport value)
    {
        super(value);
    }
}
