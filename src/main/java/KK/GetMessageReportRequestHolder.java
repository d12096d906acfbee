/*
 * Ice.Holder wrapper that lets an operation return a GetMessageReportRequest through an out
 * parameter.
 */
package KK;

public final class GetMessageReportRequestHolder extends Ice.Holder<GetMessageReportRequest>
{
    public
    GetMessageReportRequestHolder()
    {
    }

    public
    GetMessageReportRequestHolder(GetMessageReportRequest value)
    {
        super(value);
    }
}
