/*
 * Mutable Ice.Holder box for passing a MessageReport array out through a parameter.
 */
package KK;

public final class MessageReportListHolder extends Ice.Holder<MessageReport[]>
{
    public MessageReportListHolder()
    {
    }

    public MessageReportListHolder(MessageReport[] value)
    {
        super(value);
    }
}
