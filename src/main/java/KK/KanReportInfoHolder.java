/*
 * Ice Holder carrying one KanReportInfo for an out parameter.
 */
package KK;

import Ice.Holder;

public final class KanReportInfoHolder extends Holder<KanReportInfo>
{
    public KanReportInfoHolder()
    {
    }

    public KanReportInfoHolder(KanReportInfo value)
    {
        super(value);
    }
}
