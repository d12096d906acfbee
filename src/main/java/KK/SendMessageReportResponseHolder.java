/*
 * Wraps one SendMessageReportResponse in the value field of Ice.Holder, so it can be passed out of
 * an operation.
 */
package KK;

public final class SendMessageReportResponseHolder extends Ice.Holder<SendMessageReportResponse>
{
    public
    SendMessageReportResponseHolder()
    {
    }

    public
    SendMessageReportResponseHolder(SendMessageReportResponse value)
    {
        super(value);
    }
}
