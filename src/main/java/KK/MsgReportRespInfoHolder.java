/*
 * Wraps a MsgReportRespInfo in an Ice.Holder for use as an out-parameter.
 */
package KK;

public final class MsgReportRespInfoHolder extends Ice.Holder<MsgReportRespInfo>
{
    public MsgReportRespInfoHolder()
    {
    }

    public MsgReportRespInfoHolder(MsgReportRespInfo value)
    {
        super(value);
    }
}
