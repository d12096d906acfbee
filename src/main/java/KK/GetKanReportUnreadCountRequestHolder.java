/*
 * Holder so Ice can pass a GetKanReportUnreadCountRequest back as an out parameter.
 */
package KK;

public final class GetKanReportUnreadCountRequestHolder extends Ice.Holder<GetKanReportUnreadCountRequest>
{
    public GetKanReportUnreadCountRequestHolder()
    {
    }

    public GetKanReportUnreadCountRequestHolder(GetKanReportUnreadCountRequest value)
    {
        super(value);
    }
}
