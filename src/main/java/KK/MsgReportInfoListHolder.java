/*
 * Wraps a MsgReportInfo array in an Ice.Holder for use as an out-parameter.
 */
package KK;

public final class MsgReportInfoListHolder extends Ice.Holder<MsgReportInfo[]>
{
    public MsgReportInfoListHolder()
    {
    }

    public MsgReportInfoListHolder(MsgReportInfo[] value)
    {
        super(value);
    }
}
