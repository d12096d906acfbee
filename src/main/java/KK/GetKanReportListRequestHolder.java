/*
 * Holder so Ice can hand a GetKanReportListRequest back through an out parameter.
 */
package KK;

public final class GetKanReportListRequestHolder extends Ice.Holder<GetKanReportListRequest>
{
    public GetKanReportListRequestHolder()
    {
    }

    public GetKanReportListRequestHolder(GetKanReportListRequest value)
    {
        super(value);
    }
}
