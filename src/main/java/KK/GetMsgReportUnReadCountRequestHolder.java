/*
 * Ice.Holder wrapper that lets an operation return a GetMsgReportUnReadCountRequest through an out
 * parameter.
 */
package KK;

public final class GetMsgReportUnReadCountRequestHolder extends Ice.Holder<GetMsgReportUnReadCountRequest>
{
    public
    GetMsgReportUnReadCountRequestHolder()
    {
    }

    public
    GetMsgReportUnReadCountRequestHolder(GetMsgReportUnReadCountRequest value)
    {
        super(value);
    }
}
