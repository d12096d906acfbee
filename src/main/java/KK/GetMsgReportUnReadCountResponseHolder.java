/*
 * Boxes a GetMsgReportUnReadCountResponse in an Ice.Holder so callers can receive one through an
 * out-parameter.
 */
package KK;

public final class GetMsgReportUnReadCountResponseHolder extends Ice.Holder<GetMsgReportUnReadCountResponse>
{
    public GetMsgReportUnReadCountResponseHolder()
    {
    }

    public GetMsgReportUnReadCountResponseHolder(GetMsgReportUnReadCountResponse value)
    {
        super(value);
    }
}
