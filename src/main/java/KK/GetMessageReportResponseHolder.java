/*
 * Ice.Holder wrapper that lets an operation return a GetMessageReportResponse through an out
 * parameter.
 */
package KK;

public final class GetMessageReportResponseHolder extends Ice.Holder<GetMessageReportResponse>
{
    public
    GetMessageReportResponseHolder()
    {
    }

    public
    GetMessageReportResponseHolder(GetMessageReportResponse value)
    {
        super(value);
    }
}
