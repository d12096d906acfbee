/*
 * Wraps a MsgReportRespInfo array in an Ice.Holder so it can serve as an out-parameter.
 */
package KK;

public final class MsgReportRespInfoListHolder extends Ice.Holder<MsgReportRespInfo[]>
{
    public MsgReportRespInfoListHolder()
    {
    }

    public MsgReportRespInfoListHolder(MsgReportRespInfo[] value)
    {
        super(value);
    }
}
