/*
 * Wraps a MsgReportInfo in an Ice.Holder as an out-parameter.
 */
package KK;

public final class MsgReportInfoHolder extends Ice.Holder<MsgReportInfo>
{
    public MsgReportInfoHolder()
    {
    }

    public MsgReportInfoHolder(MsgReportInfo value)
    {
        super(value);
    }
}
