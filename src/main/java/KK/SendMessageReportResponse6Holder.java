/*
 * Wraps one SendMessageReportResponse6 in the value field of Ice.Holder, so it can be passed out
 * of an operation.
 */
package KK;

public final class SendMessageReportResponse6Holder extends Ice.Holder<SendMessageReportResponse6>
{
    public
    SendMessageReportResponse6Holder()
    {
    }

    public
    SendMessageReportResponse6Holder(SendMessageReportResponse6 value)
    {
        super(value);
    }
}
