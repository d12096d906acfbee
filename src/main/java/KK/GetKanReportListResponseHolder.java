/*
 * Holder so Ice can return a GetKanReportListResponse through an out parameter.
 */
package KK;

public final class GetKanReportListResponseHolder extends Ice.Holder<GetKanReportListResponse>
{
    public GetKanReportListResponseHolder()
    {
    }

    public GetKanReportListResponseHolder(GetKanReportListResponse value)
    {
        super(value);
    }
}
