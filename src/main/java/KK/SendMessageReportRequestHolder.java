/*
 * Wraps one SendMessageReportRequest in the value field of Ice.Holder, so it can be passed out of
 * an operation.
 */
package KK;

public final class SendMessageReportRequestHolder extends Ice.Holder<SendMessageReportRequest>
{
    public
    SendMessageReportRequestHolder()
    {
    }

    public
    SendMessageReportRequestHolder(SendMessageReportRequest value)
    {
        super(value);
    }
}
