/*
 * Mutable Ice.Holder box for passing a MessageReport6 array out through a parameter.
 */
package KK;

public final class MessageReportList6Holder extends Ice.Holder<MessageReport6[]>
{
    public MessageReportList6Holder()
    {
    }

    public MessageReportList6Holder(MessageReport6[] value)
    {
        super(value);
    }
}
