/*
 * Ice.Holder wrapper that lets an operation return a GetMessageReportRequest6 through an out
 * parameter.
 */
package KK;

public final class GetMessageReportRequest6Holder extends Ice.Holder<GetMessageReportRequest6>
{
    public
    GetMessageReportRequest6Holder()
    {
    }

    public
    GetMessageReportRequest6Holder(GetMessageReportRequest6 value)
    {
        super(value);
    }
}
