/*
 * Holder that lets Ice hand back a GetKanReportUnreadCountResponse through an out parameter.
 */
package KK;

public final class GetKanReportUnreadCountResponseHolder extends Ice.Holder<GetKanReportUnreadCountResponse>
{
    public GetKanReportUnreadCountResponseHolder()
    {
    }

    public GetKanReportUnreadCountResponseHolder(GetKanReportUnreadCountResponse value)
    {
        super(value);
    }
}
