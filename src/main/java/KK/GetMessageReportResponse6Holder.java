/*
 * Ice.Holder wrapper that lets an operation return a GetMessageReportResponse6 through an out
 * parameter.
 */
package KK;

public final class GetMessageReportResponse6Holder extends Ice.Holder<GetMessageReportResponse6>
{
    public
    GetMessageReportResponse6Holder()
    {
    }

    public
    GetMessageReportResponse6Holder(GetMessageReportResponse6 value)
    {
        super(value);
    }
}
